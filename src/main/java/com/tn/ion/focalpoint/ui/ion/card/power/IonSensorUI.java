/*
 * Shows one sensor of a power supply as a Swing detail panel, with live readings (fan speeds and
 * modes, or value, status and relay) above a threshold table that has an edit row. The constructor
 * works out whether the parent is an AL supply, builds the widgets, and then binds them in
 * initForms to SNMP cells through PropertiesForm and TableForm objects, so widgets must exist
 * before they are bound. The fetch methods read device values into the forms' caches, and the
 * updateUI methods copy those caches into the widgets. Selecting a table row fetches that
 * threshold into the edit row; doEdit saves it and refetches the table, then reselects the same
 * row. The layout and bindings branch on fan versus other sensors, on an AL supply, on the parent
 * name IONPS-A-R1 and on the chassis model ION106.
 */
package com.tn.ion.focalpoint.ui.ion.card.power;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.form.TabelRowBuilder;
import com.tn.refactoring.form.TableForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mib.MibTableDefExt;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOFan;
import com.tn.refactoring.mo.MOPowerSupply;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnIntField;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class IonSensorUI extends IonCardAbstractSensorUI {
	
	private static final long serialVersionUID = 7581858113314237903L;
	/**
	 * The table and its model are filled by tableForm and turned into rows by the TabelRowBuilder
	 * in initForms; the model rejects direct cell edits.
	 */
	private JTable table;
	private DefaultTableModel tableModel;
	
	/**
	 * Final because the tab-change listener added in initComponents holds onto this pane.
	 */
	private final FPTabbedPane tabbedPane = new FPTabbedPane();
	/**
	 * Kept so refresh(int) can tell whether the tab being opened contains it; stays null if
	 * building it threw.
	 */
	private JPanel mainPanel;
	
	/**
	 * These two areas are validated separately, by checkValuesToSave for the top panel and by
	 * checkValuesToEdit for the threshold area.
	 */
	protected JPanel tablePanel;
	protected JPanel powerSettingPanel;
	
	/**
	 * Many of the widgets below are created only on some branches of getPowerSettingPanel: the
	 * sensor value and status fields only for non-fan sensors, and cmbRelayEnabled only when the
	 * parent is not IONPS-A-R1, the chassis is not ION106 and the supply is not AL.
	 */
	private TnTextField tfSensorValue;
	private TnTextField tfSensorStatus;
	private TnComboBox<TrueFalseEnum> cmbRelayEnabled;
	
	private TnTextField tfFan1Speed;
	private TnTextField tfFan1Status;
	private TnComboBox<TrueFalseEnum> cmbFan1RelayEnabled;
	
	private TnTextField tfFan2Speed;
	private TnTextField tfFan2Status;
	private TnComboBox<TrueFalseEnum> cmbFan2RelayEnabled;
	
	/**
	 * The speed field and mode combo exist only for a fan sensor on an AL supply; tfR1CtrlMode
	 * exists only for a fan sensor whose parent is IONPS-A-R1.
	 */
	private TnIntField tfPsAlFanSpeed;
	private TnTextField tfR1CtrlMode;
	private TnComboBox<PsAlFanSpeedCtrlModeEnum> cmbPsAlCtrlMode;

	private TnIntField tfThresholdIndex;
	private TnComboBox<SensorThresholdSeverityEnum> cmbThresholdSeverity;
	private TnComboBox<SensorThresholdRelationEnum> cmbThresholdRelation;
	private TnIntField tfThresholdValue;
	private TnComboBox<EnableDisableEnum> cmbThresholdNotification;

	/**
	 * sensorName decides isFanSensor and the value labels; sensorUnit is set while the non-fan
	 * layout is built and is appended to the value in updateUIValues.
	 */
	private String sensorName = "";
	private String sensorUnit = "";
	
	/**
	 * Disabled after each table refresh and enabled only once the selected row's values have
	 * loaded into the edit row.
	 */
	private JButton btnEdit;

	/**
	 * propForm binds the live readings, rowForm binds the edit row for one threshold, and
	 * tableForm fills the threshold table.
	 */
	protected PropertiesForm propForm;
	protected PropertiesForm rowForm;
	protected TableForm tableForm;
	
	/**
	 * Created only for a fan sensor on an AL supply or under an IONPS-A-R1 parent; for any other
	 * sensor it stays null.
	 */
	protected PropertiesForm psAlFanCfgTableForm;

	/**
	 * Holds the key "physicalIndex.thresholdIndex" of the selected threshold row, or null when no
	 * row is selected; fetchTableValues clears it.
	 */
	protected String selectedRowIndex;
	protected boolean isPowerAL;

	/**
	 * sensorName and isPowerAL must be set before initComponents, because the layout branches read
	 * them, and initForms must run last because it binds the widgets built there.
	 */
	public IonSensorUI(MO sensorMO) {
		super(sensorMO);
		sensorName = sensorMO.getPhysicalName();
		// Only true when the parent is an MOPowerSupply that reports isAL; the instanceof test
		// keeps the cast from failing for other parents.
		isPowerAL = (sensorMO.getParent() instanceof MOPowerSupply)
				&& ((MOPowerSupply)sensorMO.getParent()).isAL();
		initComponents();
		initForms();
	}

	private void initComponents() {
		this.setLayout(new BorderLayout());
		this.add(tabbedPane, BorderLayout.CENTER);

		// add tabbed pane
		try {
			// On any exception an empty MAIN tab is shown instead, and mainPanel stays null, so
			// refresh(int) then never triggers a refresh.
			mainPanel = getMainPanel();
			tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		} catch (Exception e1) {
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
		}

		// add tab changed listener
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {

			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				// Runs before the switch with the target tab's index, so the tab's values are
				// reloaded as it opens.
				refresh(e.getTargetIndex());
			}
		});
	}

	protected void refresh(int tabIndex) {
		// The tab component may be a wrapper around the panel, for example a scroll pane, so
		// containment is tested with isAncestorOf rather than identity.
		Container container = (Container) tabbedPane.getComponentAt(tabIndex);
		if (mainPanel != null && container.isAncestorOf(mainPanel)) {
			refresh();
		}
	}

	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		// Stacks the current-settings panel above the threshold area.
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
	
		powerSettingPanel = getPowerSettingPanel();
		mainPanel.add(powerSettingPanel);
		
		tablePanel = getTablePanel();
		mainPanel.add(tablePanel);

		return mainPanel;
	}

	private JPanel getPowerSettingPanel() {
		JPanel itemsPanel = new BorderedPanel("");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

		// get model
		MO parentMO = sensorMO.getParent();
		String psmodel = parentMO.getPhysicalName();
		// Walks three levels up from the sensor to read the chassis model, so the sensor must have
		// at least three ancestors.
		String chassisModel = sensorMO.getParent().getParent().getParent().getPhysicalModel();
		
		if (isFanSensor()) {
			// An AL supply gets an extra first row with the mode combo and a speed field; the
			// speed field starts read-only and is unlocked only for software mode.
			if (isPowerAL) {
				JPanel line1 = Utils.createFixedHeightJPanel();
				line1.setLayout(new GridLayout2(0, 2));
				
				JPanel pnlFanCtrolMode = new BorderedPanel("Fan Ctrol Mode");
				cmbPsAlCtrlMode = new TnComboBox<PsAlFanSpeedCtrlModeEnum>();
				cmbPsAlCtrlMode.addItem(PsAlFanSpeedCtrlModeEnum.auto);
				cmbPsAlCtrlMode.addItem(PsAlFanSpeedCtrlModeEnum.software);
				cmbPsAlCtrlMode.setPreferredSize(new Dimension(80, 25));
				cmbPsAlCtrlMode.addItemListener(new ItemListener() {
					@Override
					public void itemStateChanged(ItemEvent e) {
						// Changing a selection fires a DESELECTED event and then a SELECTED one,
						// so the handler is skipped for the first and runs once per change.
						if (e.getStateChange() != ItemEvent.SELECTED) {
							return;
						}
						itemStateChanged_PsAlCtrlMode();
					}
				});
				
				pnlFanCtrolMode.add(cmbPsAlCtrlMode);
				line1.add(pnlFanCtrolMode);

				JPanel pnlFanSpeed = new BorderedPanel("Fan Speed");
				tfPsAlFanSpeed = new TnIntField(2700, 8300);
				tfPsAlFanSpeed.setEditable(false);
				pnlFanSpeed.add(tfPsAlFanSpeed);
				pnlFanSpeed.add(new JLabel(" RPM"));
				line1.add(pnlFanSpeed);
				
				itemsPanel.add(line1);
				
			}
			 
			// For supplies other than IONPS-A-R1 this row holds the fan-1 speed, status and relay;
			// for IONPS-A-R1 it holds the control mode and fan speed.
			JPanel line1 = Utils.createFixedHeightJPanel();
			line1.setLayout(new GridLayout2(0, 3));
			if (!psmodel.equals("IONPS-A-R1")) {
				 
				JPanel pnlFan1Speed = new BorderedPanel("Fan-1 Speed");
				tfFan1Speed = new TnTextField();
				tfFan1Speed.setEditable(false);
				pnlFan1Speed.add(tfFan1Speed);
				line1.add(pnlFan1Speed);
				
				JPanel pnlFan1Status = new BorderedPanel("Fan-1 Status");
				tfFan1Status = new TnTextField();
				tfFan1Status.setEditable(false);
				tfFan1Status.setEnumClass(SensorStatusEnum.class);
				pnlFan1Status.add(tfFan1Status);
				line1.add(pnlFan1Status);
				
				// The fan-1 relay combo is left out on an ION106 chassis.
				if (!psmodel.equals("IONPS-A-R1") && !chassisModel.equals("ION106")) {
					JPanel pnlFan1RelayEnabled = new BorderedPanel("Fan-1 Relay Enabled");
					cmbFan1RelayEnabled = new TnComboBox<TrueFalseEnum>();
					cmbFan1RelayEnabled.addItem(TrueFalseEnum.TRUE);
					cmbFan1RelayEnabled.addItem(TrueFalseEnum.FALSE);
					cmbFan1RelayEnabled.setPreferredSize(new Dimension(80, 25));
					pnlFan1RelayEnabled.add(cmbFan1RelayEnabled);
					line1.add(pnlFan1RelayEnabled);
				}
				itemsPanel.add(line1);
				
				JPanel line2 = Utils.createFixedHeightJPanel();
				line2.setLayout(new GridLayout2(0, 3));
				// The fan-2 widgets are created even when they are not shown, so initForms can
				// bind them and updateUIValues can append " RPM" to tfFan2Speed without null
				// checks; on other chassis models they are replaced by the displayed widgets
				// below.
				tfFan2Speed = new TnTextField();
				tfFan2Status = new TnTextField();
				cmbFan2RelayEnabled = new TnComboBox<TrueFalseEnum>();
				if (!chassisModel.equals("ION106")) {
					JPanel pnlFan2Speed = new BorderedPanel("Fan-2 Speed");
					tfFan2Speed = new TnTextField();
					tfFan2Speed.setEditable(false);
					pnlFan2Speed.add(tfFan2Speed);
					line2.add(pnlFan2Speed);
					
					JPanel pnlFan2Status = new BorderedPanel("Fan-2 Status");
					tfFan2Status = new TnTextField();
					tfFan2Status.setEditable(false);
					tfFan2Status.setEnumClass(SensorStatusEnum.class);
					pnlFan2Status.add(tfFan2Status);
					line2.add(pnlFan2Status);
					
					JPanel pnlFan2RelayEnabled = new BorderedPanel("Fan-2 Relay Enabled");
					cmbFan2RelayEnabled = new TnComboBox<TrueFalseEnum>();
					cmbFan2RelayEnabled.addItem(TrueFalseEnum.TRUE);
					cmbFan2RelayEnabled.addItem(TrueFalseEnum.FALSE);
					cmbFan2RelayEnabled.setPreferredSize(new Dimension(80, 25));
					pnlFan2RelayEnabled.add(cmbFan2RelayEnabled);
					line2.add(pnlFan2RelayEnabled);
				}
				itemsPanel.add(line2);
				
			} else {
				
				// An IONPS-A-R1 shows its control mode and fan speed as read-only text;
				// updateUIValues fills them through direct SNMP reads.
				JPanel pnlFanCtrolMode = new BorderedPanel("Control Mode");
				tfR1CtrlMode = new TnTextField();
				tfR1CtrlMode.setEditable(false);
				pnlFanCtrolMode.add(tfR1CtrlMode);
				line1.add(pnlFanCtrolMode);
				
				itemsPanel.add(line1);
				
				
				JPanel pnlFan1Speed = new BorderedPanel("Fan Speed");
				tfFan1Speed = new TnTextField();
				tfFan1Speed.setEditable(false);
				pnlFan1Speed.add(tfFan1Speed);
				line1.add(pnlFan1Speed);
				itemsPanel.add(line1);
				
			}
			
		} else {
			JPanel line1 = Utils.createFixedHeightJPanel();
			line1.setLayout(new GridLayout2(0, 3));
			JPanel pnlSensorValue = new BorderedPanel("Sensor Value");
			JPanel pnlSensorStatus = new BorderedPanel("Temperature Status");
			// The label and unit come from the first match among temperature, voltage and power,
			// tested in that order and ignoring case. For example, the name "PS Power Voltage"
			// matches voltage first and gets " milliVolts".
			if (sensorName.toLowerCase().contains("temperature")) {
				pnlSensorValue = new BorderedPanel("Temperature");
				pnlSensorStatus = new BorderedPanel("Temperature Status");
				sensorUnit = " °C";
			} else if (sensorName.toLowerCase().contains("voltage")) {
				pnlSensorValue = new BorderedPanel("Voltage");
				pnlSensorStatus = new BorderedPanel("Voltage Status");
				sensorUnit = " milliVolts";
			} else if (sensorName.toLowerCase().contains("power")) {
				pnlSensorValue = new BorderedPanel("Power");
				pnlSensorStatus = new BorderedPanel("Power Status");
				sensorUnit = " Watts";
			} else {
				pnlSensorValue = new BorderedPanel("Sensor Value");
				pnlSensorStatus = new BorderedPanel("Sensor Status");
				sensorUnit = "";
			}
			
			tfSensorValue = new TnTextField();
			tfSensorValue.setEditable(false);
			pnlSensorValue.add(tfSensorValue);
			line1.add(pnlSensorValue);


			tfSensorStatus = new TnTextField();
			tfSensorStatus.setEditable(false);
			tfSensorStatus.setEnumClass(SensorStatusEnum.class);
			pnlSensorStatus.add(tfSensorStatus);
			line1.add(pnlSensorStatus);
			
			// some non-fan sensors don't support to detect relay state.
			if (!psmodel.equals("IONPS-A-R1") && !chassisModel.equals("ION106") && !isPowerAL) {
				JPanel pnlRelayEnabled = new BorderedPanel("Relay Enabled");
				cmbRelayEnabled = new TnComboBox<TrueFalseEnum>();
				cmbRelayEnabled.addItem(TrueFalseEnum.TRUE);
				cmbRelayEnabled.addItem(TrueFalseEnum.FALSE);
				cmbRelayEnabled.setPreferredSize(new Dimension(80, 25));
				pnlRelayEnabled.add(cmbRelayEnabled);
				line1.add(pnlRelayEnabled);
			}
			itemsPanel.add(line1);
		}
		
		// button panel
		JPanel buttonPanel = new TnButtonPanel();
		buttonPanel.add(btnRefresh);
		// Save is shown for every fan sensor and for non-fan sensors on supplies that are not AL;
		// a non-fan sensor on an AL supply has no editable relay combo, so it has nothing to save.
		if(isFanSensor() || !isPowerAL) {
			buttonPanel.add(btnSave);
		}
		buttonPanel.add(btnHelp);
		itemsPanel.add(buttonPanel);
		
		JPanel panel = Utils.createFixedHeightJPanel();
		// Inside a fixed-height panel, the leading flow layout keeps the bordered panel at its
		// preferred size against the leading edge.
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(itemsPanel);
		
		return panel;
	}

	private JPanel getTablePanel() {
		JPanel tableBorderedPanel = new BorderedPanel("Threshold Settings");
		tableBorderedPanel.setLayout(new BoxLayout(tableBorderedPanel, BoxLayout.Y_AXIS));
		
		// table panel
		String[] columnNames = { "Index", "Severity", "Relation", "Value", "Notification", "Last Evaluation" };
		// Cells are read-only; threshold changes go through the edit row and the Edit button.
		tableModel = new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		tableModel.setColumnIdentifiers(columnNames);
		table = new JTable(tableModel);
		table.getTableHeader().setReorderingAllowed(false);
		table.setDragEnabled(false);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.clearSelection();
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				// Also fires when the selection is cleared; tableSelected returns early when no
				// row is selected.
				tableSelected();
			}
		});
		
		Dimension vps = table.getPreferredScrollableViewportSize();
		// Shows about nine rows, 700 pixels wide, before scrolling.
		vps.height = table.getRowHeight() * 9;
		vps.width = 700;
		table.setPreferredScrollableViewportSize(vps);
		
		JScrollPane thePanel = new JScrollPane(table);
		tableBorderedPanel.add(thePanel);

		// table edit panel
		JPanel editPanel = Utils.createFixedHeightJPanel();
		editPanel.setLayout(new GridLayout2(0, 4));
		
		// Threshold Index
		JPanel borderedPanel = null;
		borderedPanel = new BorderedPanel("Index");
		tfThresholdIndex = new TnIntField();
		// Read-only; updateTableRowUI fills it from the selected row's key.
		tfThresholdIndex.setEditable(false);
		borderedPanel.add(tfThresholdIndex);
		editPanel.add(borderedPanel);
		
		// Severity
		borderedPanel = new BorderedPanel("Severity");
		cmbThresholdSeverity = new TnComboBox<SensorThresholdSeverityEnum>();
		cmbThresholdSeverity.addItem(SensorThresholdSeverityEnum.other);
		cmbThresholdSeverity.addItem(SensorThresholdSeverityEnum.minor);
		cmbThresholdSeverity.addItem(SensorThresholdSeverityEnum.major);
		cmbThresholdSeverity.addItem(SensorThresholdSeverityEnum.critical);
		borderedPanel.add(cmbThresholdSeverity);
		editPanel.add(borderedPanel);
		
		// Relation
		borderedPanel = new BorderedPanel("Relation");
		cmbThresholdRelation = new TnComboBox<SensorThresholdRelationEnum>();
		cmbThresholdRelation.addItem(SensorThresholdRelationEnum.lessThan);
		cmbThresholdRelation.addItem(SensorThresholdRelationEnum.lessOrEqual);
		cmbThresholdRelation.addItem(SensorThresholdRelationEnum.greaterThan);
		cmbThresholdRelation.addItem(SensorThresholdRelationEnum.greaterOrEqual);
		cmbThresholdRelation.addItem(SensorThresholdRelationEnum.equalTo);
		cmbThresholdRelation.addItem(SensorThresholdRelationEnum.notEqualTo);
		borderedPanel.add(cmbThresholdRelation);
		editPanel.add(borderedPanel);
		
		// Value
		borderedPanel = new BorderedPanel("Value");
		tfThresholdValue = new TnIntField();
		// Values below zero are refused for the threshold value.
		tfThresholdValue.setMin(0);
		borderedPanel.add(tfThresholdValue);
		editPanel.add(borderedPanel);
		
		// Notification
		borderedPanel = new BorderedPanel("Notification");
		cmbThresholdNotification = new TnComboBox<EnableDisableEnum>();
		cmbThresholdNotification.addItem(EnableDisableEnum.ENABLED);
		cmbThresholdNotification.addItem(EnableDisableEnum.DISABLED);
		borderedPanel.add(cmbThresholdNotification);
		editPanel.add(borderedPanel);
		
		tableBorderedPanel.add(editPanel);

		// button
		TnButtonPanel buttonPanel = new TnButtonPanel();
		// button refresh
		TnButton btnRefreshTable = new TnButton("Refresh");
		btnRefreshTable.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The fetch runs through executeLongTimeAction by name, and its LongTimeAction
				// annotation names updateTableUIValues as the finishing function.
				executeLongTimeAction("fetchTableValues");
			}
		});
		buttonPanel.add(btnRefreshTable);
		// button edit
		btnEdit = new TnButton("Edit");
		btnEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Validates only the threshold area before the save runs.
				if (checkValuesToEdit() == false) {
					return;
				}
				executeLongTimeAction("doEdit");
			}
		});
		buttonPanel.add(btnEdit);
		tableBorderedPanel.add(buttonPanel);
		
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(tableBorderedPanel);

		return panel;
	}

	protected void initForms() {
		propForm = new PropertiesForm(IP);
		MO parentMO = sensorMO.getParent();
		// Starts as the sensor's own index; for a fan sensor not on an AL or IONPS-A-R1 supply,
		// the fan-1 loop below replaces it, and the result goes to the threshold table.
		String rowIndex = sensorMO.getPhysicalIndex();
		String psmodel = parentMO.getPhysicalName();
		sensorMO.getParent().getParent().getParent().getPhysicalModel();
		String context = getSnmpContext();
		
		if(isFanSensor()) {
			if (isPowerAL) {
				psAlFanCfgTableForm = new PropertiesForm(IP);
				// The fan-config cells are addressed by the parent's physical index with ".3"
				// appended; for example, parent index "5" gives row "5.3".
				psAlFanCfgTableForm.bindProperty(
						MibTableDefExt.ionPsAlFanSpeedCtlMode, parentMO.getPhysicalIndex() + ".3",
						context, cmbPsAlCtrlMode);
				
				psAlFanCfgTableForm.bindProperty(
						MibTableDefExt.ionPsAlFanSpeedValue, parentMO.getPhysicalIndex() + ".3",
						context, tfPsAlFanSpeed);
				
			} else if (psmodel.equals("IONPS-A-R1")) {
				psAlFanCfgTableForm = new PropertiesForm(IP);
				psAlFanCfgTableForm.bindProperty(
						MibTableDefExt.ionPsAlFanSpeedCtlMode, parentMO.getPhysicalIndex() + ".3",
						context, tfR1CtrlMode);
				
				psAlFanCfgTableForm.bindProperty(
						MibTableDefExt.ionPsAlFanSpeedValue, parentMO.getPhysicalIndex() + ".3",
						context, tfFan1Speed);
			} 
			else {
				// Walks the supply's children and skips any that are not MOFan; fan number 1 binds
				// to the fan-1 widgets and sets rowIndex, and any other number binds to the fan-2
				// widgets.
				for (MO eachMO : parentMO.getChildren()) {
					String eachIndex = eachMO.getPhysicalIndex();
					if (!(eachMO instanceof MOFan)) {
						continue;
					}
					MOFan fanMO = (MOFan) eachMO;
					if (1 == fanMO.getFanNumber()) {
						propForm.bindProperty(MibTableDef.entPhySensorValue, eachIndex, context, tfFan1Speed);
						propForm.bindProperty(MibTableDef.entPhySensorOperStatus, eachIndex, context, tfFan1Status);
						propForm.bindProperty(MibTableDef.ionEntSensorExtRelayEnabled, eachIndex, context, cmbFan1RelayEnabled);
						rowIndex = eachIndex;
					} else if (!psmodel.equals("IONPS-A-R1")) {
						propForm.bindProperty(MibTableDef.entPhySensorValue, eachIndex, context, tfFan2Speed);
						propForm.bindProperty(MibTableDef.entPhySensorOperStatus, eachIndex, context, tfFan2Status);
						propForm.bindProperty(MibTableDef.ionEntSensorExtRelayEnabled, eachIndex, context, cmbFan2RelayEnabled);
					} else if (psmodel.equals("IONPS-A-R1")) {
						propForm.bindProperty(MibTableDef.entPhySensorValue, eachIndex, context, tfFan1Speed);
						if (psmodel.equals("IONPS-A-R1")) {
							propForm.bindProperty(MibTableDefExt.ionPsAlFanSpeedCtlMode, parentMO.getPhysicalIndex() + ".3", context, tfR1CtrlMode);
						} 
					}
				}
			}
		}
		else {
			// A non-fan sensor binds its value, status and (if not AL) relay at its own physical
			// index.
			propForm.bindProperty(MibTableDef.entPhySensorValue, rowIndex, context, tfSensorValue);
			propForm.bindProperty(MibTableDef.entPhySensorOperStatus, rowIndex, context, tfSensorStatus);
			// some non-fan sensors don't support to detect relay state.
			if (!isPowerAL) {
				propForm.bindProperty(MibTableDef.ionEntSensorExtRelayEnabled, rowIndex, context, cmbRelayEnabled);
			}
		}
		
		rowForm = new PropertiesForm(IP);
		// Bound with a null row index; tableSelected sets the real index through updateRowIndex
		// before the row is fetched.
		rowForm.bindProperty(MibTableDef.ionEntSensorThresholdSeverity, null, context, cmbThresholdSeverity);
		rowForm.bindProperty(MibTableDef.ionEntSensorThresholdRelation, null, context, cmbThresholdRelation);
		rowForm.bindProperty(MibTableDef.ionEntSensorThresholdValue, null, context, tfThresholdValue);
		rowForm.bindProperty(MibTableDef.ionEntSensorThresholdNotificationEnable, null, context, cmbThresholdNotification);
		
		// Binds five threshold columns per SNMP row; the builder below picks out and orders what
		// the table shows.
		tableForm = new TableForm(IP, tableModel);
		tableForm.bindColumn(MibTableDef.ionEntSensorThresholdSeverity, context);
		tableForm.bindColumn(MibTableDef.ionEntSensorThresholdRelation, context);
		tableForm.bindColumn(MibTableDef.ionEntSensorThresholdValue, context);
		tableForm.bindColumn(MibTableDef.ionEntSensorThresholdEvaluation, context);
		tableForm.bindColumn(MibTableDef.ionEntSensorThresholdNotificationEnable, context);
		tableForm.setAmbiguousIndex(rowIndex);
		tableForm.setTabelRowBuilder(new TabelRowBuilder() {
			
			@Override
			public Vector<Object> buildTableModelRow(String snmpRowIndex, Map<MibDef, JavaValue> rowCacheMap) {
				// The SNMP row index has the form "physicalIndex.thresholdIndex". For example,
				// "12.3" gives physical index "12" and threshold index "3", and only the threshold
				// index is shown.
				String[] indexElements = snmpRowIndex.split("\\.");
				String physicalIndex = indexElements[0];
				String thresholdIndex = indexElements[1];
				
				Vector<Object> rowVec = new Vector<Object>();
				
				JavaValue jvSeverity = rowCacheMap.get(MibTableDef.ionEntSensorThresholdSeverity);
				JavaValue jvRelation = rowCacheMap.get(MibTableDef.ionEntSensorThresholdRelation);
				JavaValue jvValue = rowCacheMap.get(MibTableDef.ionEntSensorThresholdValue);
				JavaValue jvEvaluation = rowCacheMap.get(MibTableDef.ionEntSensorThresholdEvaluation);
				JavaValue jvNotification = rowCacheMap.get(MibTableDef.ionEntSensorThresholdNotificationEnable);
				
				// A code with no matching enum constant becomes null, which the lines below show
				// as an empty cell.
				SensorThresholdSeverityEnum severity = SensorThresholdSeverityEnum.fromInteger(jvSeverity.toInt());
				SensorThresholdRelationEnum relation = SensorThresholdRelationEnum.fromInteger(jvRelation.toInt());
				TrueFalseEnum evaluation = TrueFalseEnum.fromInteger(jvEvaluation.toInt());
				EnableDisableEnum notification = EnableDisableEnum.fromInteger(jvNotification.toInt());
				
				// The order follows the table's columns, so the evaluation flag goes last under
				// "Last Evaluation" even though it is bound fourth.
				rowVec.add(thresholdIndex);
				rowVec.add(severity==null ? "" : severity.getName());
				rowVec.add(relation==null ? "" : relation.getName());
				rowVec.add(jvValue==null ? "" : jvValue.toString());
				rowVec.add(notification==null ? "" : notification.getName());
				rowVec.add(evaluation==null ? "" : evaluation.getName());
				
				return rowVec;
			}
		});
	}
	
	@Override
	protected void startHelpViewer() {
		// Opens the AL help page for AL supplies and the A page for all others.
		Utils.startHelpViewer(isPowerAL ? "IONPS-AL.html" : "IONPS-A.html");
	}
	
	/**
	 * In auto mode the speed is cleared and locked; any other mode unlocks it for entry. Returns
	 * at once for supplies that are not AL, because the combo exists only on AL supplies.
	 */
	private void itemStateChanged_PsAlCtrlMode() {
		if (!isPowerAL) {
			return;
		}

		PsAlFanSpeedCtrlModeEnum selectedMode = (PsAlFanSpeedCtrlModeEnum)cmbPsAlCtrlMode.getSelectedItem();
		if (selectedMode == null) {
			return;
		}
		
		if (PsAlFanSpeedCtrlModeEnum.auto.equals(selectedMode)) {
			tfPsAlFanSpeed.setText("");
			tfPsAlFanSpeed.setEditable(false);
		} else {
			tfPsAlFanSpeed.setEditable(true);
		}
	}
	
	private boolean isFanSensor() {
		// A case-insensitive "fan" anywhere in the physical name makes this a fan sensor.
		return sensorName != null && sensorName.toLowerCase().contains("fan");
	}

	@Override
	protected void fetchAll() {
		fetchValues();
		fetchTableValues();
	}

	@Override
	protected void updateUIAll() {
		updateUIValues();
		updateTableUIValues();
	}

	@Override
	protected void fetchValues() {
		// propForm is always fetched; the fan-config form is fetched here only for AL fans,
		// because an IONPS-A-R1 fan reads its mode and speed live in updateUIValues.
		propForm.fetch();
		if (isPowerAL && isFanSensor()) {
			psAlFanCfgTableForm.fetch();
		}
	}

	@Override
	protected void updateUIValues() {
		MO parentMO = sensorMO.getParent();
		String psmodel = parentMO.getPhysicalName();
		
		if (isPowerAL && isFanSensor()) {
			
			psAlFanCfgTableForm.updateUI();
			
			PsAlFanSpeedCtrlModeEnum selectedMode = (PsAlFanSpeedCtrlModeEnum)cmbPsAlCtrlMode.getSelectedItem();
			// Applies the same software-only editing rule as the combo listener once the loaded
			// mode is in place.
			tfPsAlFanSpeed.setEditable(PsAlFanSpeedCtrlModeEnum.software.equals(selectedMode));
			
			return;
		} 
		
		if (psmodel.equals("IONPS-A-R1") && isFanSensor()) {
			
			psAlFanCfgTableForm.updateUI();
			
			String rowIndex = sensorMO.getPhysicalIndex();
			String context = getSnmpContext();

			JavaValue jvCtrlMode = null;
			JavaValue jvFanSpeed = null;

			rowIndex = context;
			// With no SNMP executer for this address the fields keep whatever updateUI put there.
			SnmpExecuter snmpExe = SnmpClientService.getInstance().getSnmpExecuter(IP);
			if (snmpExe == null) {
				return;
			}

			try {
				
				// Both cells are read at the SNMP context with ".3" appended, in the same context.
				jvCtrlMode = snmpExe.getTableCell(MibTableDefExt.ionPsAlFanSpeedCtlMode,
						rowIndex + ".3", context);
				if(jvCtrlMode != null) {
					// Turns the numeric mode into text: the software code shows "Software", the
					// auto code "Auto", and any other code "Unknown"; a null cell leaves the field
					// unchanged.
					if (jvCtrlMode.toInt() == PsAlFanSpeedCtrlModeEnum.software.getValue()) 
						tfR1CtrlMode.setText("Software");
					else if (jvCtrlMode.toInt() == PsAlFanSpeedCtrlModeEnum.auto.getValue()) { 
						tfR1CtrlMode.setText("Auto");
					} else { 
						tfR1CtrlMode.setText("Unknown");
					}
				}
				
				jvFanSpeed = snmpExe.getTableCell(MibTableDefExt.ionPsAlFanSpeedValue,
						context + ".3", context);
				
				if(jvFanSpeed != null) {
					// For example, a speed of 4200 shows as "4200 RPM".
					tfFan1Speed.setText(jvFanSpeed.toString() + " RPM" );
				}
				
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			
			return;
		}

		propForm.updateUI();
		String rowIndex = sensorMO.getPhysicalIndex();
		String context = getSnmpContext();
		
		// Units are added only when the sensor's own value is cached, so nothing is appended when
		// that read did not succeed.
		JavaValue jvValue = propForm.getCachedValue(MibTableDef.entPhySensorValue, rowIndex, context);
		if (jvValue != null) {
			if (isFanSensor()) {
				tfFan1Speed.setText(tfFan1Speed.getText() + " RPM" );
				tfFan2Speed.setText(tfFan2Speed.getText() + " RPM" );
			}
			else
				tfSensorValue.setText(tfSensorValue.getText() + " " + sensorUnit );

		}
		
	}

	@Override
	public boolean checkValuesToSave() {
		// Validates only the settings panel, so the threshold fields cannot block saving the
		// current settings.
		if (!super.checkValuesToSave(powerSettingPanel)) {
			return false;
		}
		return true;
	}
 
	@Override
	public void setValues() {
		 
		try {
			
			MO parentMO = sensorMO.getParent();
			String psmodel = parentMO.getPhysicalName(); 
			
			if (isPowerAL && isFanSensor()) {
				PsAlFanSpeedCtrlModeEnum selectedMode = (PsAlFanSpeedCtrlModeEnum)cmbPsAlCtrlMode.getSelectedItem();
				String rowIndex = parentMO.getPhysicalIndex() + ".3";
				String context = parentMO.getPhysicalIndex();
				// In auto mode the speed binding is dropped so the save writes only the mode;
				// afterwards it is bound again so later fetches still fill the speed field.
				if (PsAlFanSpeedCtrlModeEnum.auto.equals(selectedMode)) {
					psAlFanCfgTableForm.unbindProperty(MibTableDefExt.ionPsAlFanSpeedValue, rowIndex, context);
				}
				// If the save throws, the rebinding below is skipped and the error dialog is
				// shown.
				psAlFanCfgTableForm.save(true);
				
				psAlFanCfgTableForm.bindProperty(MibTableDefExt.ionPsAlFanSpeedValue, 
						rowIndex, context, tfPsAlFanSpeed);
			}
			else if (psmodel.equals("IONPS-A-R1") && isFanSensor()) {
				// The mode combo is built for AL supplies only; an IONPS-A-R1 shows its mode as text.
				PsAlFanSpeedCtrlModeEnum selectedMode = cmbPsAlCtrlMode == null ? null
						: (PsAlFanSpeedCtrlModeEnum)cmbPsAlCtrlMode.getSelectedItem();
				String rowIndex = parentMO.getPhysicalIndex() + ".3";
				String context = parentMO.getPhysicalIndex();
				if (PsAlFanSpeedCtrlModeEnum.auto.equals(selectedMode)) {
					psAlFanCfgTableForm.unbindProperty(MibTableDefExt.ionPsAlFanSpeedValue, rowIndex, context);
				}
				psAlFanCfgTableForm.save(true);
				
				psAlFanCfgTableForm.bindProperty(MibTableDefExt.ionPsAlFanSpeedValue, 
						rowIndex, context, tfFan1Speed);
				
			}
			else {
				propForm.save(true);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			// On failure the dialog is shown and the values are not refetched; on success only the
			// values are fetched, not the UI.
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		fetchValues();
	}

	 
	@LongTimeAction(timeoutSeconds = 20, finishedFunctionName = "updateTableUIValues")
	protected void fetchTableValues() {
		tableForm.fetch();
		// Drops the cached edit row and the selection, so after a refresh Edit stays disabled
		// until a row is selected again.
		rowForm.cleanCache();
		selectedRowIndex = null;
	}

	protected void updateTableUIValues() {
		tableForm.updateUI();
		// Reselecting a row fires the selection listener, which fetches that row again and, in
		// updateTableRowUI, enables Edit.
		btnEdit.setEnabled(false);
		
		if (selectedRowIndex != null) {
			selectTableByRowIndex(selectedRowIndex);
		}
	}

	protected void tableSelected() {
		int selectedRow = table.getSelectedRow();
		if (selectedRow < 0) {
			return;
		}
		
		// Builds the row key from the sensor's physical index and the threshold index in column 0;
		// for example, index "12" and threshold "3" give "12.3".
		String thresholdIndex = tableModel.getValueAt(selectedRow, 0).toString();
		String rowIndex = sensorMO.getPhysicalIndex() + "." + thresholdIndex;
		rowForm.updateRowIndex(rowIndex);
		selectedRowIndex = rowIndex;
		
		// Fetches the row off the UI thread; updateTableRowUI then fills the edit row.
		executeLongTimeAction("fetchTableRowValues");
	}
	
	@LongTimeAction(timeoutSeconds = 20, finishedFunctionName = "updateTableRowUI")
	protected void fetchTableRowValues() {
		rowForm.fetch();
	}
	
	protected void updateTableRowUI() {
		// selected row may be removed. eg: delete sensor threshold
		if (selectedRowIndex == null)
			return;
		
		rowForm.updateUI();
		String[] indexElements = selectedRowIndex.split("\\.");
		// The threshold index is the second part of the key, for example "3" from "12.3".
		String thresholdIndex = indexElements[1];
		tfThresholdIndex.setText(thresholdIndex);
		btnEdit.setEnabled(true);
	}
	
	protected void selectTableByRowIndex(String rowIndex) {
		int rowCount = table.getRowCount();
		// A linear search by rebuilt key; if no row matches, the selection is left as it is.
		for (int i = 0; i < rowCount; i++) {
			String thresholdIndex = tableModel.getValueAt(i, 0).toString();
			String eachIndex = sensorMO.getPhysicalIndex() + "." + thresholdIndex;
			if(eachIndex.equals(rowIndex)) {
				table.setRowSelectionInterval(i, i);
				return;
			}
		}
	}
	
	
	protected boolean checkValuesToEdit() {
		// Validates only the threshold area, so errors in the settings panel do not block an edit.
		if (!checkValuesToSave(tablePanel)) {
			return false;
		}
		return true;
	}
	
	@LongTimeAction(timeoutSeconds = 20, finishedFunctionName = "updateTableUIValues")
	public void doEdit() {
		// fetchTableValues clears selectedRowIndex, so it is saved here and restored afterwards so
		// that updateTableUIValues can reselect the edited row.
		String rowIndexBackup = selectedRowIndex;
		try {
			rowForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Edit Threshold Settings failed!",
					"Error", JOptionPane.ERROR_MESSAGE);
			// On failure it returns before refetching, so the table and the selection stay as they
			// were.
			return;
		}
		fetchTableValues();
		selectedRowIndex = rowIndexBackup;
	}
}
