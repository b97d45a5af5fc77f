/*
 * Builds the Swing detail view for one power-supply managed object and keeps it in step with the
 * device over SNMP. The constructor lays out one MAIN tab and then binds SNMP forms to the widgets
 * it created. That tab holds read-only model fields, gauge meters with status boxes, and a
 * miscellaneous section whose fields depend on whether the unit is AL or has a particular physical
 * name. fetchValues loads the forms' caches, and updateUIValues copies cached rows into meters,
 * boxes and text fields by matching sensor child objects by name. setValues writes the operation
 * mode back, refusing to make both paired units slave. The same AL-or-model test picks the save
 * button, the miscellaneous fields, the form fetched, the values shown and whether anything is
 * saved, so these must change together.
 */
package com.tn.ion.focalpoint.ui.ion.card.power;

import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.JMeter;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.form.TableForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mib.MibTableDefExt;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOPowerSupply;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class IonCardPowerSupplyUI extends IonCardAbstractPowerSupplyUI {

    private static final long serialVersionUID = 7350921027299284550L;

    /**
     * One radius is passed to every JMeter, so all gauges in the row are drawn at the same size.
     */
    private static final int RADIUS = 70;

    private TnTextField tfSerialNumber;
    private TnTextField tfModel;
    private TnTextField tfSoftwareRevision;
    private TnTextField tfHardwareRevision;
    private TnTextField tfBootloaderRevision;
    private TnTextField tfModuleType;
    private TnTextField tfMasterSlave;
    private TnTextField tfRelayInstalled;
    private TnComboBox<IonCardAbstractPowerSupplyUI.SensorOperationalModeEnum> cmbPsAlOperMode;
    private TnTextField tfPsAlCfgMode;

    private LabeledStateBox boxVoltageStatus;
    private LabeledStateBox boxPowerStatus;
    private LabeledStateBox boxTempStatus;
    private LabeledStateBox boxFan1Status;
    private LabeledStateBox boxFan2Status;
    private JMeter _powerMeter;
    private JMeter _voltageMeter;
    private JMeter _tempMeter;
    private JMeter _fan1Meter;
    private JMeter _fan2Meter;

    private final FPTabbedPane tabbedPane = new FPTabbedPane();
    private JPanel mainPanel;

    protected PropertiesForm propForm;
    protected TableForm sensorTableForm;
    protected TableForm sensorExtTableForm;
    protected PropertiesForm psAlCfgTableForm;

    /**
     * Maps a sensor operational-status code to the background of a LabeledStateBox: code 1 is
     * green and codes 0, 2 and 3 are gray. Every status box shares this one map.
     */
    private final HashMap<Integer, Color> stateColorMap = new HashMap<Integer, Color>();

    /**
     * Order matters: initForms binds properties to text fields and the combo box, which exist only
     * after initComponents has built the panels; binding first would hand the forms null widgets.
     */
    public IonCardPowerSupplyUI(MOPowerSupply powerMO){
        super(powerMO);
        stateColorMap.put(0, Color.gray);
        stateColorMap.put(1, Color.green);
        stateColorMap.put(2, Color.gray);
        stateColorMap.put(3, Color.gray);
        initComponents();
        initForms();
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);
        // If building the main panel throws, an empty MAIN tab is added so the pane still has a
        // tab; mainPanel then stays null, so refresh(int) never reloads data.
        try {
            mainPanel = getMainPanel();
            tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
        } catch (Exception e1) {
            e1.printStackTrace();
            tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
        }

        // Fires before the selection moves, with the index of the tab about to be shown, so data
        // is reloaded as the main tab comes into view.
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
            public void tabWillChange(TabChangeEvent e)
                    throws TabChangeVetoException {
                refresh(e.getTargetIndex());
            }
        });
    }

    /**
     * Reloads only when the target tab contains mainPanel; isAncestorOf also matches when the tab
     * holds mainPanel inside a wrapper rather than as the tab component itself, and any other tab
     * is left alone.
     */
    protected void refresh(int tabIndex) {
        Container container = (Container)tabbedPane.getComponentAt(tabIndex);
        if (mainPanel != null && container.isAncestorOf(mainPanel)) {
            refresh();
        }
    }

    /**
     * Stacks the model-info, meters and miscellaneous sections vertically, then a button row; Save
     * is offered only for AL units or the one model name tested here, the only case in which
     * setValues writes anything.
     */
    private JPanel getMainPanel(){
        JPanel mainPanel = new JPanel();
        String psmodel = powerMO.getPhysicalName();

        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        mainPanel.add(getCardInfoPanel());
        mainPanel.add(getPowerArgumentsPanel());
        mainPanel.add(getMiscellaneousPanel());

        TnButtonPanel buttonPanel = new TnButtonPanel();
        buttonPanel.add(btnRefresh);
        if(powerMO.isAL() || psmodel.equals("IONPS-A-R1") )
            buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);

        mainPanel.add(buttonPanel);
        return mainPanel;
    }

    /**
     * Creates five read-only fields for serial number, model and three revisions; their text comes
     * from the propForm bindings made in initForms, not from this method.
     */
    protected JPanel getCardInfoPanel(){
        JPanel borderedPanel = null;
        JPanel itemsPanel = new BorderedPanel("Model Information");
        itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));
        JPanel line1 = Utils.createFixedHeightJPanel();
        line1.setLayout(new GridLayout2(0, 4));

        borderedPanel = new BorderedPanel("Serial Number");
        tfSerialNumber = new TnTextField();
        tfSerialNumber.setEditable(false);
        borderedPanel.add(tfSerialNumber);
        line1.add(borderedPanel);

        borderedPanel = new BorderedPanel("Model");
        tfModel = new TnTextField();
        tfModel.setEditable(false);
        borderedPanel.add(tfModel);
        line1.add(borderedPanel);

        borderedPanel = new BorderedPanel("Software Revision");
        tfSoftwareRevision = new TnTextField();
        tfSoftwareRevision.setEditable(false);
        borderedPanel.add(tfSoftwareRevision);
        line1.add(borderedPanel);

        borderedPanel = new BorderedPanel("Hardware Revision");
        tfHardwareRevision = new TnTextField();
        tfHardwareRevision.setEditable(false);
        borderedPanel.add(tfHardwareRevision);
        line1.add(borderedPanel);

        borderedPanel = new BorderedPanel("Bootloader Revision");
        tfBootloaderRevision = new TnTextField();
        tfBootloaderRevision.setEditable(false);
        borderedPanel.add(tfBootloaderRevision);
        line1.add(borderedPanel);

        itemsPanel.add(line1);

        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING));
        panel.add(itemsPanel);
        return panel;
    }

    /**
     * Lays out gauges left to right as power, temperature, voltage and then fans, each meter above
     * its status box inside a top-aligned panel so the boxes line up.
     */
    protected JPanel getPowerArgumentsPanel()
    {
        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel metersPanel = new JPanel();
        metersPanel.setLayout(new BoxLayout(metersPanel, BoxLayout.X_AXIS));

        JPanel pnlPower = new JPanel(new BorderLayout());
        pnlPower.setAlignmentY(JPanel.TOP_ALIGNMENT);

        JPanel pnlTemperature = new JPanel(new BorderLayout());
        pnlTemperature.setAlignmentY(JPanel.TOP_ALIGNMENT);

        JPanel pnlFan1 = new JPanel(new BorderLayout());
        pnlFan1.setAlignmentY(JPanel.TOP_ALIGNMENT);

        JPanel pnlFan2 = new JPanel(new BorderLayout());
        pnlFan2.setAlignmentY(JPanel.TOP_ALIGNMENT);

        JPanel pnlVoltage = new JPanel(new BorderLayout());
        pnlVoltage.setAlignmentY(JPanel.TOP_ALIGNMENT);

        String label = "Power Delivered (Watts)"; // power label
        _powerMeter = new JMeter(180, 270, RADIUS,
                120, 30, 100, 110, label);
        JPanel powerMeterPanel = getMeterPanel(label, _powerMeter);
        // The power gauge shows 90 until updateUIValues sets the first fetched reading.
        _powerMeter.getModel().setValue(90);
        pnlPower.add(powerMeterPanel, BorderLayout.NORTH);
        boxPowerStatus = new LabeledStateBox("Power Status");
        boxPowerStatus.setStateColorMap(stateColorMap);
        pnlPower.add(boxPowerStatus, BorderLayout.CENTER);
        metersPanel.add(pnlPower);

        String label1 = "Chassis Temperature (°C)"; // temperature label
        _tempMeter = new JMeter(180, 270, RADIUS,
                70, 14, 50, 60, label1);
        JPanel tempMeterPanel = getMeterPanel(label1, _tempMeter);
        pnlTemperature.add(tempMeterPanel, BorderLayout.NORTH);
        boxTempStatus = new LabeledStateBox("Temperature Status");
        boxTempStatus.setStateColorMap(stateColorMap);
        pnlTemperature.add(boxTempStatus, BorderLayout.CENTER);
        metersPanel.add(pnlTemperature);

        String label2 = "Voltage Supplied (milliVolts)"; // power voltage label
        _voltageMeter = new JMeter(180, 270, RADIUS,
                15000, 3000, 13000, 14000, label2);
        JPanel voltageMeterPanel = getMeterPanel(label2, _voltageMeter);
        pnlVoltage.add(voltageMeterPanel, BorderLayout.NORTH);
        boxVoltageStatus = new LabeledStateBox("Voltage Status");
        boxVoltageStatus.setStateColorMap(stateColorMap);
        pnlVoltage.add(boxVoltageStatus, BorderLayout.CENTER);
        metersPanel.add(pnlVoltage);

        // AL units get a single fan gauge labelled without a number; other units get Fan 1 and,
        // unless excluded below, Fan 2.
        if(powerMO.isAL())
        {
            String label3 = "Fan Speed (RPM)"; // fan label
            _fan1Meter = new JMeter(180, 270, RADIUS,
                    9000, 2000, 9000, 9000, label3);
            JPanel fan1MeterPanel = getMeterPanel(label3, _fan1Meter);
            pnlFan1.add(fan1MeterPanel, BorderLayout.NORTH);
            boxFan1Status = new LabeledStateBox("Fan Status");
            boxFan1Status.setStateColorMap(stateColorMap);
            pnlFan1.add(boxFan1Status, BorderLayout.CENTER);
            metersPanel.add(pnlFan1);
        }
        else
        {
            String label3 = "Fan 1 Speed (RPM)"; // powerSupply 1 fan label
            _fan1Meter = new JMeter(180, 270, RADIUS,
                    9000, 2000, 9000, 9000, label3);
            JPanel fan1MeterPanel = getMeterPanel(label3, _fan1Meter);
            pnlFan1.add(fan1MeterPanel, BorderLayout.NORTH);
            boxFan1Status = new LabeledStateBox("Fan-1 Status");
            boxFan1Status.setStateColorMap(stateColorMap);
            pnlFan1.add(boxFan1Status, BorderLayout.CENTER);
            metersPanel.add(pnlFan1);

            // The chassis model comes from the grandparent managed object, power supply to parent
            // to parent.
            String chassisModel = powerMO.getParent().getParent().getPhysicalModel();
            String psmodel = powerMO.getPhysicalName();
            // When either the physical name or the chassis model matches, _fan2Meter and
            // boxFan2Status stay null and no second fan panel is shown.
            if( !psmodel.equals("IONPS-A-R1") && !chassisModel.equals("ION106"))
            {
                label3 = "Fan 2 Speed (RPM)"; // powerSupply 2 fan label
                _fan2Meter = new JMeter(180, 270, RADIUS,
                        9000, 2000, 9000, 9000, label3);
                JPanel fan2MeterPanel = getMeterPanel(label3, _fan2Meter);
                pnlFan2.add(fan2MeterPanel, BorderLayout.NORTH);
                boxFan2Status = new LabeledStateBox("Fan-2 Status");
                boxFan2Status.setStateColorMap(stateColorMap);
                pnlFan2.add(boxFan2Status, BorderLayout.CENTER);
                metersPanel.add(pnlFan2);
            }
        }
        panel.add(metersPanel);
        return panel;
    }

    /**
     * Builds a two-row GridBag cell: the label, right-aligned and anchored to the top in row 0,
     * and the meter centred in row 1 with a 1-pixel right inset.
     */
    private JPanel getMeterPanel(String label, JMeter _meter)
    {
        JPanel labelPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING, 0, 0));
        labelPanel.add(new JLabel(label));

        JPanel panel = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        panel.setLayout(gridbag);
        // Sizes the panel to the meter's preferred size; a parent layout manager may still resize
        // it later.
        panel.setSize(_meter.getPreferredSize());

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.insets = new Insets(0, 0, 0, 1);

        gridbag.setConstraints(labelPanel, constraints);
        panel.add(labelPanel);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.gridy = 1;
        gbc.weighty = 0;
        gbc.insets = new Insets(0, 0, 0, 1);

        gridbag.setConstraints(_meter, gbc);
        panel.add(_meter);
        return panel;

    }

    /**
     * Builds one of two field sets. AL units and the tested model get an operation-mode combo
     * (master or slave) and a read-only configuration mode. All others get read-only module type
     * and master/slave fields, plus a relay field unless the name is in the excluded list. Fields
     * not created in the chosen branch stay null.
     */
    protected JPanel getMiscellaneousPanel(){
        JPanel pnlMiscellaneousContainer = Utils.createFixedHeightJPanel();
        pnlMiscellaneousContainer.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel pnlMiscellaneous = new BorderedPanel("Miscellaneous");
        pnlMiscellaneous.setLayout(new FlowLayout(FlowLayout.LEFT));
        pnlMiscellaneousContainer.add(pnlMiscellaneous);
        String psmodel = powerMO.getPhysicalName();
        if(powerMO.isAL() || psmodel.equals("IONPS-A-R1") )
        {
            JPanel pnlOperMode = new BorderedPanel("Operation Mode");
            cmbPsAlOperMode = new TnComboBox<IonCardAbstractPowerSupplyUI.SensorOperationalModeEnum>();
            cmbPsAlOperMode.addItem(SensorOperationalModeEnum.master);
            cmbPsAlOperMode.addItem(SensorOperationalModeEnum.slave);
            pnlOperMode.add(cmbPsAlOperMode);
            pnlMiscellaneous.add(pnlOperMode);

            // 2. Configuration Mode
            JPanel pnlConfigMode = new BorderedPanel("Configuration Mode");
            tfPsAlCfgMode = new TnTextField();
            tfPsAlCfgMode.setEditable(false);
            // The enum class registered here matches the one whose getName() text updateUIValues
            // writes into this field.
            tfPsAlCfgMode.setEnumClass(IonCardAbstractPowerSupplyUI.SensorOperationalModeEnum.class);
            pnlConfigMode.add(tfPsAlCfgMode);
            pnlMiscellaneous.add(pnlConfigMode);

        }
        else
        {
            // 1. Module Type
            JPanel pnlModuleType = new BorderedPanel("Module Type");
            tfModuleType = new TnTextField();
            tfModuleType.setEditable(false);
            tfModuleType.setEnumClass(IonCardAbstractPowerSupplyUI.SensorModuleTypeEnum.class);
            pnlModuleType.add(tfModuleType);
            pnlMiscellaneous.add(pnlModuleType);

            // 2. Master/Slave
            JPanel pnlMasterSlaveMode = new BorderedPanel(Utils.getResourceString("GUI_CPSMP100_GROUPBOX_MASTER_SLAVE"));
            tfMasterSlave = new TnTextField();
            tfMasterSlave.setEditable(false);
            tfMasterSlave.setEnumClass(IonCardAbstractPowerSupplyUI.SensorOperationalModeEnum.class);
            pnlMasterSlaveMode.add(tfMasterSlave);
            pnlMiscellaneous.add(pnlMasterSlaveMode);

            // This empty branch is what leaves tfRelayInstalled null for these names;
            // updateUIValues tests that null before writing.
            if(psmodel.equals("IONPS-A-R1") || psmodel.equals("IONPS6-A") || psmodel.equals("IONPS6-D"))
            {
                // No "Relay Installed" option for these modules.
            }
            else
            {
                // 3. Relay Installed
                JPanel pnlRelayInstalled = new BorderedPanel("Relay Installed");
                tfRelayInstalled = new TnTextField();
                tfRelayInstalled.setEditable(false);
                tfRelayInstalled.setEnumClass(IonAbstractDetailUI.EnableDisableEnum.class);
                pnlRelayInstalled.add(tfRelayInstalled);
                pnlMiscellaneous.add(pnlRelayInstalled);
            }
        }
        return pnlMiscellaneousContainer;
    }

    /**
     * Creates four forms against the device IP. Entity properties are read at cardIndex with no
     * SNMP context; the two sensor tables and the AL configuration use the context from
     * getSnmpContext().
     */
    protected void initForms(){
        String context = getSnmpContext();

        // ION Module Information Group (PropertiesForm-cached Values)
        propForm = new PropertiesForm(this.IP);
        propForm.bindProperty(MibTableDef.entPhysicalSoftwareRev, cardIndex, null, tfSoftwareRevision);
        propForm.bindProperty(MibTableDef.entPhysicalHardwareRev, cardIndex, null, tfHardwareRevision);
        propForm.bindProperty(MibTableDef.entPhysicalSerialNum, cardIndex, null, tfSerialNumber);
        propForm.bindProperty(MibTableDef.entPhysicalModelName, cardIndex, null, tfModel);
        propForm.bindProperty(MibTableDef.entPhysicalFirmwareRev, cardIndex, null, tfBootloaderRevision);

        // Sensor Table (Table-cached Values)
        sensorTableForm = new TableForm(this.IP);
        sensorTableForm.bindColumn(MibTableDef.entPhySensorType, context);
        sensorTableForm.bindColumn(MibTableDef.entPhySensorScale, context);
        sensorTableForm.bindColumn(MibTableDef.entPhySensorPrecision, context);
        sensorTableForm.bindColumn(MibTableDef.entPhySensorValue, context);
        sensorTableForm.bindColumn(MibTableDef.entPhySensorOperStatus, context);
        sensorTableForm.bindColumn(MibTableDef.entPhySensorUnitsDisplay, context);
        sensorTableForm.bindColumn(MibTableDef.entPhySensorValueTimeStamp, context);
        sensorTableForm.bindColumn(MibTableDef.entSensorValueUpdateRate, context);

        // Sensor Extension Table (Table-cached Values)
        sensorExtTableForm = new TableForm(this.IP);
        sensorExtTableForm.bindColumn(MibTableDef.ionEntSensorExtRelayInstalled, context);
        sensorExtTableForm.bindColumn(MibTableDef.ionEntSensorExtRelayEnabled, context);
        sensorExtTableForm.bindColumn(MibTableDef.ionEntSensorExtModuleType, context);
        sensorExtTableForm.bindColumn(MibTableDef.ionEntSensorExtOperMode, context);

        // Ion-a-l Configuration (PropertiesForm-cached Values)
        psAlCfgTableForm = new PropertiesForm(this.IP);
        psAlCfgTableForm.bindProperty(MibTableDefExt.ionPsAlOperMode, cardIndex, context, cmbPsAlOperMode);
        psAlCfgTableForm.bindProperty(MibTableDefExt.ionPsAlCfgOperMode, cardIndex, context, tfPsAlCfgMode);
    }

    @Override
    protected void startHelpViewer() {
        // Opens the AL help page only when powerMO is non-null and AL; any other case gets the
        // general power-supply page.
        Utils.startHelpViewer((powerMO!=null && powerMO.isAL())?"IONPS-AL.html":"IONPS-A.html");
    }

    /**
     * Entity properties and sensor rows are always fetched; then exactly one of the AL
     * configuration form and the sensor extension table is fetched, by the same test that chose
     * which miscellaneous widgets exist.
     */
    @Override
    protected void fetchValues() {
        propForm.fetch();
        sensorTableForm.fetch();

        String psmodel = powerMO.getPhysicalName();

        if( powerMO.isAL() || psmodel.equals("IONPS-A-R1") ){
            psAlCfgTableForm.fetch();
        }else{
            sensorExtTableForm.fetch();
        }
    }

    @Override
    public void updateUIValues() {
        propForm.updateUI();

        String powerIndex = null;
        // Each key is a sensor row index, which also serves as the physical index used to look up
        // that sensor's managed object in the topology.
        Map<String, LinkedHashMap<MibDef, JavaValue>> sensorData = sensorTableForm.getCachedRows();
        for (String eachRowIndex : sensorData.keySet()) {
            MO moSensor = TopologyManager.getInstance().getMO(this.IP, eachRowIndex);
            // Rows with no known managed object, no physical name, or a parent other than this
            // power supply are skipped, so sensors of other cards never move these gauges.
            if(moSensor==null||moSensor.getPhysicalName()==null)
                continue;
            if(!moSensor.getParent().getPhysicalIndex().equals(powerMO.getPhysicalIndex()))
                continue;

            // Sensors are classified by lower-cased name substrings tested in the order power,
            // voltage, temperature, fan, and the first match wins. For example "PS Fan-2 Speed"
            // becomes "ps fan-2 speed", which reaches the fan branch and, because it contains
            // "fan-2", updates Fan 2 on a non-AL unit but Fan 1 on an AL unit.
            String sensorName = moSensor.getPhysicalName().toLowerCase();
            LinkedHashMap<MibDef, JavaValue> rowMap = sensorData.get(eachRowIndex);

            JavaValue jvSensorValue = rowMap.get(MibTableDef.entPhySensorValue);
            int sensorValue = jvSensorValue.toInt();

            JavaValue jvSensorType = rowMap.get(MibTableDef.entPhySensorType);
            jvSensorType.toInt();

            if (sensorName.contains("power")) {
                // Remembers the power sensor's row index; the non-AL relay, module-type and
                // master/slave values are read from this same row of the extension table further
                // down.
                powerIndex = eachRowIndex;

                // Power (boxPowerStatus and meterPowerSupply)
                JavaValue jvOperStatus = rowMap.get(MibTableDef.entPhySensorOperStatus);
                // The status code picks a color through stateColorMap, and the raw reading drives
                // both the needle and the text shown on the gauge.
                boxPowerStatus.setBackground(jvOperStatus.toInt());
                _powerMeter.setValue(sensorValue, String.valueOf(sensorValue));

            } else if (sensorName.contains("voltage")) {
                // Voltage (boxVoltageStatus and meterVoltage)
                JavaValue jvOperStatus = rowMap.get(MibTableDef.entPhySensorOperStatus);
                boxVoltageStatus.setBackground(jvOperStatus.toInt());
                _voltageMeter.setValue(sensorValue, String.valueOf(sensorValue));

            } else if (sensorName.contains("temperature")) {
                // Chassis Temperature (boxTempStatus and meterTeperature)
                JavaValue jvOperStatus = rowMap.get(MibTableDef.entPhySensorOperStatus);
                boxTempStatus.setBackground(jvOperStatus.toInt());
                _tempMeter.setValue(sensorValue, String.valueOf(sensorValue));

            } else if (sensorName.contains("fan")) {
                // Fan (boxFan1Status/boxFan2Status and meterFan1Speed/meterFan2Speed)
                if (sensorName.contains("fan-2") && !powerMO.isAL()) {
                    // Fan 2
                    JavaValue jvOperStatus = rowMap.get(MibTableDef.entPhySensorOperStatus);
                    boxFan2Status.setBackground(jvOperStatus.toInt());
                    _fan2Meter.setValue(sensorValue, String.valueOf(sensorValue));

                } else {
                    // Fan 1 or AL Fan
                    JavaValue jvOperStatus = rowMap.get(MibTableDef.entPhySensorOperStatus);
                    boxFan1Status.setBackground(jvOperStatus.toInt());
                    _fan1Meter.setValue(sensorValue, String.valueOf(sensorValue));
                }
            }
        }
        String psmodel = powerMO.getPhysicalName();
        if (powerMO.isAL() || psmodel.equals("IONPS-A-R1") ){
            // The configuration values are scalars stored at the card's own index, so cardIndex is
            // passed as both index arguments.
            JavaValue jvOperMode = psAlCfgTableForm.getCachedValue(MibTableDefExt.ionPsAlOperMode, cardIndex, cardIndex);
            JavaValue jvCfgMode = psAlCfgTableForm.getCachedValue(MibTableDefExt.ionPsAlCfgOperMode, cardIndex, cardIndex);

            SensorOperationalModeEnum operMode = SensorOperationalModeEnum.fromInteger(jvOperMode.toInt());
            SensorOperationalModeEnum cfgMode = SensorOperationalModeEnum.fromInteger(jvCfgMode.toInt());

            cmbPsAlOperMode.setSelectedItem(operMode);
            // fromInteger can return null; the field is then cleared to an empty string rather
            // than keeping the previous text.
            tfPsAlCfgMode.setText(cfgMode == null ? "" : cfgMode.getName());
        }
        else
        {
            // If no power sensor row was found for this unit, the module type, master/slave and
            // relay fields keep whatever they showed before.
            if (powerIndex != null) {
                JavaValue jvRelayInstalled = sensorExtTableForm.getCachedCellValue(powerIndex, MibTableDef.ionEntSensorExtRelayInstalled);
                JavaValue jvModuleType = sensorExtTableForm.getCachedCellValue(powerIndex, MibTableDef.ionEntSensorExtModuleType);
                JavaValue jvOperMode = sensorExtTableForm.getCachedCellValue(powerIndex, MibTableDef.ionEntSensorExtOperMode);

                TrueFalseEnum relayInstalled = TrueFalseEnum.fromInteger(jvRelayInstalled.toInt());
                SensorModuleTypeEnum moduleType = SensorModuleTypeEnum.fromInteger(jvModuleType.toInt());
                SensorOperationalModeEnum operMode = SensorOperationalModeEnum.fromInteger(jvOperMode.toInt());

                String chassisModel = powerMO.getParent().getParent().getPhysicalModel();

                // Models built without the relay field (IONPS-A-R1, IONPS6-A, IONPS6-D) do not write it.
                if (tfRelayInstalled == null)
                {
                    // No "Relay Installed" option for these models
                }
                else
                {
                    tfRelayInstalled.setText(relayInstalled == null ? "" : relayInstalled.getName());
                }

                if(psmodel.equals("IONPS-A-R1") )
                {
                    tfPsAlCfgMode.setText(operMode == null ? "" : operMode.getName());
                }
                else
                {
                    // Module type and master/slave both come from the power sensor's row of the
                    // extension table; a value fromInteger cannot map shows as an empty string.
                    tfModuleType.setText(moduleType == null ? "" : moduleType.getName());
                    tfMasterSlave.setText(operMode == null ? "" : operMode.getName());
                }
            }
        }
    }

    /**
     * Writes only for AL units or the tested model. Choosing master is saved at once. Choosing
     * slave first reads the other unit's mode and refuses if it is already slave, so the pair
     * cannot both be slaves.
     */
    @Override
    public void setValues() {
        try {
            String psmodel = powerMO.getPhysicalName();

            if (powerMO.isAL() || psmodel.equals("IONPS-A-R1") ) {

                // save the cmbPsAlOperMode
                if (cmbPsAlOperMode.getSelectedItem().equals(SensorOperationalModeEnum.master))
                {
                    psAlCfgTableForm.save(true);
                }
                else
                {
                    // idea: MASTER can set itself to SLAVE, if the other AL unit is MASTER!!!
                    IonPhysicalIndexParser parser = new IonPhysicalIndexParser(cardIndex);

                    int chassisId = parser.getChassisId();
                    int slotId = parser.getSlotId();

                    int otherSlotId = (slotId == 0x16) ? 0x17 : 0x16;
                    String otherIndex = String.valueOf(IonPhysicalIndexParser.getCardPhysicalIndex(chassisId, otherSlotId));

                    // This throwaway form has no widget bound; it exists only to fetch the
                    // partner's operation mode without touching this view's cached values.
                    PropertiesForm propertiesForm = new PropertiesForm(this.IP);
                    propertiesForm.bindProperty(MibTableDefExt.ionPsAlOperMode, otherIndex, otherIndex, null);
                    propertiesForm.fetch();
                    JavaValue value = propertiesForm.getCachedValue(MibTableDefExt.ionPsAlOperMode, otherIndex, otherIndex);

                    if (SensorOperationalModeEnum.fromInteger(value.toInt()).equals(SensorOperationalModeEnum.slave))
                    {
                        JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The Operation Mode can not be set as Slave on both IONPS-ALs!", "Error", JOptionPane.ERROR_MESSAGE);
                        // Returning here skips both the save and the later fetchValues, so the
                        // device is left unchanged.
                        return;
                    }
                    psAlCfgTableForm.save(true);
                }
            }
        } catch (Exception e1) {
            // Any exception during parsing, fetching or saving shows a generic error and also
            // skips the refetch below.
            e1.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Re-reads the device after a successful save, or when nothing was saved, so the caches
        // reflect what the device now holds.
        fetchValues();// refresh
    }
}
