/*
 * Shows read-only diagnostics for one port's optical transceiver as a Swing panel, with one
 * editable receive-power threshold. The constructor first builds the stacked sub-panels, then
 * binds their fields to MIB columns through a PropertiesForm keyed by the port's physical index
 * and SNMP context. fetchValues reads from the device, and updateUIValues fills the bound fields.
 * It then overwrites some fields with values derived from the cached readings, hides every section
 * when the transceiver ID is not positive, and shows a red warning when receive power falls below
 * the threshold. setValues saves the form and fetches again.
 */
package com.tn.ion.focalpoint.ui.ion.port.dmi;

import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mib.MibTableDefExt;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnIntField;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.text.DecimalFormat;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class IonPortDmiUI extends IonPortAbstractDmiUI {
	private static final long serialVersionUID = 1L;

	/**
	 * Shared formatters: resultFormat prints dBm to three decimals (-3.0103 becomes "-3.010");
	 * resultFormatT pads the integer part to two digits with one decimal (5.0 becomes "05.0",
	 * 77.54 becomes "77.5").
	 */
	protected static final DecimalFormat resultFormat = new DecimalFormat("0.000");
	protected static final DecimalFormat resultFormatT = new DecimalFormat("00.0");

	protected TnTextField _DmiId;
	protected TnTextField _DmiConnectorType;
	protected TnTextField _DmiNomBitRate;
	protected TnTextField _DmiFibWaveLen;

	/**
	 * _DmiRxPower1 is bound directly to the receive power level; _DmiRxPower2 is never bound and
	 * is only filled by updateUIValues from the same cached value.
	 */
	protected TnTextField _DmiRxPower1;
	protected TnTextField _DmiRxPower2;
	protected TnTextField _DmiRxPowerAlarm;

	/**
	 * The only input not made read-only; it is bound to the receive-power preset column and
	 * limited to 0..65535 by its min and max.
	 */
	protected TnIntField _DmiRxPowerIntrusion;
	protected JLabel   lblAlarmWarning;

	protected TnTextField _DmiTempC;
	protected TnTextField _DmiTempF;
	protected TnTextField _DmiTempAlarm;

	protected TnTextField _DmiBiasCurr;
	protected TnTextField _DmiBiasAlarm;

	protected TnTextField _DmiTxPower1;
	protected TnTextField _DmiTxPower2;
	protected TnTextField _DmiTxPowerAlarm;

	protected TnTextField _LenSupp9125;
	protected TnTextField _LenSupp9125k;
	protected TnTextField _LenSupp50125;
	protected TnTextField _LenSupp625125;
	protected TnTextField _LenSuppCopper;

	protected TnTextField _LenVendorName;
	protected TnTextField _LenVendorPartNumber;
	protected TnTextField _LenSerialNumber;
	protected TnTextField _LenRevision;
	protected TnTextField _LenMFGDateCode;
	protected TnTextField _LenTransceiverType;
	protected TnTextField _LenVendorOUI;

	/**
	 * These section panels are created by getMainPanel and later shown or hidden by
	 * updateUIValues, so any override of the builders must still assign them.
	 */
	private JPanel notSupportPanel;
	private JPanel characteristicsPanel;
	private JPanel monitorPanel;
	private JPanel mediaLengthPanel;
	private JPanel mediaVendorSpecificPanel;
	private JPanel alarmWarningPanel;

	protected JPanel mainPanel;

	protected PropertiesForm propForm;

	/**
	 * initComponents must run before initForms: bindProperty receives the text fields, which only
	 * exist once getMainPanel has built the sections, so swapping the calls would bind null
	 * fields.
	 */
	public IonPortDmiUI(MOPort portMO) {
		super(portMO);
		initComponents();
		initForms();
	}


	private void initComponents() {
		setLayout(new BorderLayout());

		mainPanel = getMainPanel();
		add(mainPanel, BorderLayout.CENTER);
	}

	/**
	 * Child order here sets the top-to-bottom order of the sections; the not-supported notice sits
	 * first and is hidden whenever the DMI sections are visible.
	 */
	protected JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		notSupportPanel = getNotSupportedPanel();
		mainPanel.add(notSupportPanel);

		characteristicsPanel = getInterfaceCharacteristicsPanel();
		mainPanel.add(characteristicsPanel);

		monitorPanel = getDiagnosticMonitoringPanel();
		mainPanel.add(monitorPanel);

		mediaLengthPanel = getSupportedMediaLengthPanel();
		mainPanel.add(mediaLengthPanel);

		mediaVendorSpecificPanel = getVendorSpecificInformationPanel();
		mainPanel.add(mediaVendorSpecificPanel);

		mainPanel.add(getButtonPanel());

		return mainPanel;
	}

	/**
	 * Notice shown in place of all DMI sections when updateUIValues decides the port has no DMI
	 * support.
	 */
	protected JPanel getNotSupportedPanel() {
		JPanel itemsPanel;
		JLabel label;
		JPanel panel;
		JPanel line1;

		itemsPanel = new BorderedPanel("");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

		line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		label = new JLabel("The DMI feature is not supported on current port.");
		line1.add(label);

		itemsPanel.add(line1);

		panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(itemsPanel);
		return panel;
	}

	protected JPanel getInterfaceCharacteristicsPanel() {
		JPanel itemsPanel;
		JPanel borderedPanel = null;
		JPanel panel;
		JPanel line;

		itemsPanel = new BorderedPanel("Interface Characteristics");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

		line = Utils.createFixedHeightJPanel();
		line.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		// The ID field is rendered through DmiIDEnum, and its cached value also decides in
		// updateUIValues whether the DMI sections appear at all.
		borderedPanel = new BorderedPanel("DMI ID");
		_DmiId = new TnTextField();
		_DmiId.setEditable(false);
		_DmiId.setEnumClass(DmiIDEnum.class);
		borderedPanel.add(_DmiId);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("Connector Type");
		_DmiConnectorType = new TnTextField();
		_DmiConnectorType.setEditable(false);
		borderedPanel.add(_DmiConnectorType);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("Nominal Bit Rate (Mbps)");
		_DmiNomBitRate = new TnTextField();
		_DmiNomBitRate.setEditable(false);
		borderedPanel.add(_DmiNomBitRate);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("Fiber Interface Wavelength (nm)");
		_DmiFibWaveLen = new TnTextField();
		_DmiFibWaveLen.setEditable(false);
		borderedPanel.add(_DmiFibWaveLen);
		line.add(borderedPanel);

		itemsPanel.add(line);

		panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(itemsPanel);
		return panel;
	}

	protected JPanel getDiagnosticMonitoringPanel() {
		JPanel itemsPanel;
		JPanel borderedPanel = null;
		JPanel panel;
		JPanel line;
		JPanel line1;
		JPanel line2;
		JPanel line3;

		itemsPanel = new BorderedPanel("Diagnostic Monitoring");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

		line = Utils.createFixedHeightJPanel();
		line.setLayout(new GridLayout2(0, 4));

		borderedPanel = new BorderedPanel("Receive Power (" + "\u03BC" + "W)");
		_DmiRxPower1 = new TnTextField();
		_DmiRxPower1.setEditable(false);
		borderedPanel.add(_DmiRxPower1);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("Receive Power (dBM)");
		_DmiRxPower2 = new TnTextField();
		_DmiRxPower2.setEditable(false);
		borderedPanel.add(_DmiRxPower2);
		line.add(borderedPanel);


		borderedPanel = new BorderedPanel("Receive Power Alarm");
		_DmiRxPowerAlarm = new TnTextField();
		_DmiRxPowerAlarm.setEditable(false);
		_DmiRxPowerAlarm.setEnumClass(PowerAlarmLevelEnum.class);
		borderedPanel.add(_DmiRxPowerAlarm);
		line.add(borderedPanel);

		// Editable threshold compared against the receive power level in updateUIValues to raise
		// the intrusion warning.
		borderedPanel = new BorderedPanel("Rx Power Intrusion Threshold (" + "\u03BC" + "W)");
		_DmiRxPowerIntrusion = new TnIntField();
		_DmiRxPowerIntrusion.setMin(0);
		_DmiRxPowerIntrusion.setMax(65535);
		borderedPanel.add(_DmiRxPowerIntrusion);
		line.add(borderedPanel);

		itemsPanel.add(line);

		// Warning row starts hidden; updateUIValues resets it on each refresh and shows it only
		// while the alarm condition holds.
		alarmWarningPanel = Utils.createFixedHeightJPanel();
		alarmWarningPanel.setLayout(new GridLayout2(0, 4));
        lblAlarmWarning = new JLabel();
        // Copies the font of _DmiRxPowerIntrusion, so that field has to be created earlier in this
        // method.
        lblAlarmWarning.setFont(_DmiRxPowerIntrusion.getFont());
        lblAlarmWarning.setForeground(Color.RED);
        alarmWarningPanel.add(lblAlarmWarning);
        alarmWarningPanel.setVisible(false);
        itemsPanel.add(alarmWarningPanel);

		line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		borderedPanel = new BorderedPanel("Temperature (" + "\u00B0" + "C)");
		_DmiTempC = new TnTextField();
		_DmiTempC.setEditable(false);
		borderedPanel.add(_DmiTempC);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Temperature (" + "\u00B0" + "F)");
		_DmiTempF = new TnTextField();
		_DmiTempF.setEditable(false);
		borderedPanel.add(_DmiTempF);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Temperature Alarm");
		_DmiTempAlarm = new TnTextField();
		_DmiTempAlarm.setEditable(false);
		_DmiTempAlarm.setEnumClass(PowerAlarmLevelEnum.class);
		borderedPanel.add(_DmiTempAlarm);
		line1.add(borderedPanel);

		itemsPanel.add(line1);

		line2 = Utils.createFixedHeightJPanel();
		line2.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		borderedPanel = new BorderedPanel("Transmit Bias Current (" + "\u03BC" + "A)");
		_DmiBiasCurr = new TnTextField();
		_DmiBiasCurr.setEditable(false);
		borderedPanel.add(_DmiBiasCurr);
		line2.add(borderedPanel);

		borderedPanel = new BorderedPanel("Transmit Bias Alarm");
		_DmiBiasAlarm = new TnTextField();
		_DmiBiasAlarm.setEditable(false);
		_DmiBiasAlarm.setEnumClass(PowerAlarmLevelEnum.class);
		borderedPanel.add(_DmiBiasAlarm);
		line2.add(borderedPanel);

		itemsPanel.add(line2);

		line3 = Utils.createFixedHeightJPanel();
		line3.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		borderedPanel = new BorderedPanel("Transmit Power (" + "\u03BC" + "W)");
		_DmiTxPower1 = new TnTextField();
		_DmiTxPower1.setEditable(false);
		borderedPanel.add(_DmiTxPower1);
		line3.add(borderedPanel);

		borderedPanel = new BorderedPanel("Transmit Power (dBM)");
		_DmiTxPower2 = new TnTextField();
		_DmiTxPower2.setEditable(false);
		borderedPanel.add(_DmiTxPower2);
		line3.add(borderedPanel);

		borderedPanel = new BorderedPanel("Transmit Power Alarm");
		_DmiTxPowerAlarm = new TnTextField();
		_DmiTxPowerAlarm.setEditable(false);
		_DmiTxPowerAlarm.setEnumClass(PowerAlarmLevelEnum.class);
		borderedPanel.add(_DmiTxPowerAlarm);
		line3.add(borderedPanel);

		itemsPanel.add(line3);

		panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(itemsPanel);
		return panel;
	}

	protected JPanel getSupportedMediaLengthPanel() {
		JPanel itemsPanel;
		JPanel borderedPanel = null;
		JPanel panel;
		JPanel line;
		JPanel line1;

		itemsPanel = new BorderedPanel("Supported Media Length");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

		line = Utils.createFixedHeightJPanel();
		line.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		// The kilometre field is added before the metre field, so the on-screen order differs from
		// the declaration order of the fields.
		borderedPanel = new BorderedPanel("9/125u Singlemode Fiber (km)");
		_LenSupp9125k = new TnTextField();
		_LenSupp9125k.setEditable(false);
		borderedPanel.add(_LenSupp9125k);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("9/125u Singlemode Fiber (m)");
		_LenSupp9125 = new TnTextField();
		_LenSupp9125.setEditable(false);
		borderedPanel.add(_LenSupp9125);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("50/125u Multimode Fiber (m)");
		_LenSupp50125 = new TnTextField();
		_LenSupp50125.setEditable(false);
		borderedPanel.add(_LenSupp50125);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("62.5/125u Multimode Fiber (m)");
		_LenSupp625125 = new TnTextField();
		_LenSupp625125.setEditable(false);
		borderedPanel.add(_LenSupp625125);
		line.add(borderedPanel);

		itemsPanel.add(line);

		line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		borderedPanel = new BorderedPanel("Copper (m)");
		_LenSuppCopper = new TnTextField();
		_LenSuppCopper.setEditable(false);
		borderedPanel.add(_LenSuppCopper);
		line1.add(borderedPanel);

		itemsPanel.add(line1);

		panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(itemsPanel);
		return panel;
	}

	protected JPanel getVendorSpecificInformationPanel() {
		JPanel itemsPanel;
		JPanel borderedPanel = null;
		JPanel panel;
		JPanel line;
		JPanel line1;

		itemsPanel = new BorderedPanel("Vendor Specific Information");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

		line = Utils.createFixedHeightJPanel();
		line.setLayout(new GridLayout2(0, 4));

		borderedPanel = new BorderedPanel("Vendor Name");
		_LenVendorName = new TnTextField();
		_LenVendorName.setEditable(false);
		borderedPanel.add(_LenVendorName);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("Vendor Part Number");
		_LenVendorPartNumber = new TnTextField();
		_LenVendorPartNumber.setEditable(false);
		borderedPanel.add(_LenVendorPartNumber);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("Serial Number");
		_LenSerialNumber = new TnTextField();
		_LenSerialNumber.setEditable(false);
		borderedPanel.add(_LenSerialNumber);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("Revision");
		_LenRevision = new TnTextField();
		_LenRevision.setEditable(false);
		borderedPanel.add(_LenRevision);
		line.add(borderedPanel);

		itemsPanel.add(line);

		line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		borderedPanel = new BorderedPanel("MFG Date Code");
		_LenMFGDateCode = new TnTextField();
		_LenMFGDateCode.setEditable(false);
		borderedPanel.add(_LenMFGDateCode);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Transceiver Type");
		_LenTransceiverType = new TnTextField();
		_LenTransceiverType.setEditable(false);
		// Transceiver type is shown through the SFP mode enum of the port detail base class rather
		// than as a raw number.
		_LenTransceiverType.setEnumClass(IonAbstractPortDetailUI.SFPModeEnum.class);
		borderedPanel.add(_LenTransceiverType);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Vendor OUI");
		_LenVendorOUI = new TnTextField();
		_LenVendorOUI.setEditable(false);
		borderedPanel.add(_LenVendorOUI);
		line1.add(borderedPanel);

		itemsPanel.add(line1);

		panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(itemsPanel);
		return panel;
	}

	/**
	 * The buttons come from the parent class; btnSave is hidden by updateUIValues when DMI is not
	 * supported.
	 */
	protected JPanel getButtonPanel() {
		TnButtonPanel buttonPanel = new TnButtonPanel();

		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);

		return buttonPanel;
	}

	
	/**
	 * Every binding uses the same row index (the port's physical index) and SNMP context; the form
	 * then reads and writes these columns together on fetch, updateUI and save.
	 */
	protected void initForms() {
		String rowIndex = portMO.getPhysicalIndex();
		String context = getSnmpContext();

		propForm = new PropertiesForm(IP);
		// The connector-type, bit-rate, receive-power, transmit-power and media-length bindings
		// are still followed by manual text in updateUIValues, which overwrites or supplements the
		// bound display.
		propForm.bindProperty(MibTableDef.ionDMIId, rowIndex, context, _DmiId);
		propForm.bindProperty(MibTableDef.ionDMIConnectorType, rowIndex, context, _DmiConnectorType);
		propForm.bindProperty(MibTableDef.ionDMIBitRate, rowIndex, context, _DmiNomBitRate);
		propForm.bindProperty(MibTableDef.ionDMILaserWavelength, rowIndex, context,
				_DmiFibWaveLen);

		propForm.bindProperty(MibTableDef.ionDMIRxPowerLevel, rowIndex, context, _DmiRxPower1);
		propForm.bindProperty(MibTableDef.ionDMIRxPowerAlarm, rowIndex, context, _DmiRxPowerAlarm);
		propForm.bindProperty(MibTableDef.ionDMIRxPwrLvlPreset, rowIndex, context, _DmiRxPowerIntrusion);

		propForm.bindProperty(MibTableDef.ionDMITemperature, rowIndex, context, _DmiTempC);
		propForm.bindProperty(MibTableDef.ionDMITempAlarm, rowIndex, context, _DmiTempAlarm);

		propForm.bindProperty(MibTableDef.ionDMITxBiasCurrent, rowIndex, context, _DmiBiasCurr);
		propForm.bindProperty(MibTableDef.ionDMITxBiasAlarm, rowIndex, context, _DmiBiasAlarm);

		propForm.bindProperty(MibTableDef.ionDMITxPowerLevel, rowIndex, context, _DmiTxPower1);
		propForm.bindProperty(MibTableDef.ionDMITxPowerAlarm, rowIndex, context, _DmiTxPowerAlarm);

		propForm.bindProperty(MibTableDef.ionDMILenFor9x125um100M, rowIndex, context, _LenSupp9125);
		propForm.bindProperty(MibTableDef.ionDMILenFor9x125umKM, rowIndex, context, _LenSupp9125k);
		propForm.bindProperty(MibTableDef.ionDMILenFor50x125um10M, rowIndex, context, _LenSupp50125);
		propForm.bindProperty(MibTableDef.ionDMILenFor625x125um10M, rowIndex, context, _LenSupp625125);
		propForm.bindProperty(MibTableDef.ionDMILenForCopper, rowIndex, context, _LenSuppCopper);

		propForm.bindProperty(MibTableDefExt.ionDMIVendorName, rowIndex, context, _LenVendorName);
		propForm.bindProperty(MibTableDefExt.ionDMIVendorPartNumber, rowIndex, context, _LenVendorPartNumber);
		propForm.bindProperty(MibTableDefExt.ionDMIVendorSerialNumber, rowIndex, context, _LenSerialNumber);
		propForm.bindProperty(MibTableDefExt.ionDMIVendorRevision, rowIndex, context, _LenRevision);
		propForm.bindProperty(MibTableDefExt.ionDMIVendorDateCode, rowIndex, context, _LenMFGDateCode);
		propForm.bindProperty(MibTableDefExt.ionDMITransceiverType, rowIndex, context, _LenTransceiverType);
		propForm.bindProperty(MibTableDefExt.ionDMIVendorOui, rowIndex, context, _LenVendorOUI);
	}

	@Override
	public void fetchValues() {
		propForm.fetch();
	}

	@Override
	public void updateUIValues() {
		// The bound fields are filled first; every later step reads the same cached values again
		// and replaces or adds text, so it must come after this call.
		propForm.updateUI();

		String rowIndex = portMO.getPhysicalIndex();
		String context = getSnmpContext();
		// Starts as true, so if the ID lookup throws, the sections stay visible and the derived
		// values below are still computed.
		boolean supportDMI = true;

		try {
			// DMI ID should be greater than 0
			JavaValue jv = propForm.getCachedValue(MibTableDef.ionDMIId, rowIndex, context);
			// Support means an ID above zero; an ID of 0 or a negative ID hides the sections.
			supportDMI = jv.toInt() > 0;
		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {
			// The finally block runs for both the normal and the failing lookup, so visibility is
			// always brought in line with supportDMI before anything else happens.
			notSupportPanel.setVisible(!supportDMI);
			
			characteristicsPanel.setVisible(supportDMI);
			monitorPanel.setVisible(supportDMI);
			mediaLengthPanel.setVisible(supportDMI);
			mediaVendorSpecificPanel.setVisible(supportDMI);
			btnSave.setVisible(supportDMI);

			// Returning here skips every derived value and the alarm check when DMI is
			// unsupported; the hidden panels keep their old text.
			if( !supportDMI ) return;
		}

		// Connector Type
		try {
			JavaValue jv = propForm.getCachedValue(MibTableDef.ionDMIConnectorType, rowIndex, context);

			int connType = jv.toInt();
			// Replaces the bound raw code with a readable name from getConnectorType, for example
			// 7 becomes "LC".
			_DmiConnectorType.setText(getConnectorType(connType));
		} catch (Exception e) {
			e.printStackTrace();

			_DmiConnectorType.setText("");
		}

		// NominalBitRate (Mbps)
		try {
			JavaValue jv = propForm.getCachedValue(MibTableDef.ionDMIBitRate, rowIndex, context);

			// The cached rate is multiplied by 100 before display, for example a raw 10 is shown
			// as "1000" Mbps.
			int bitRate = jv.toInt() * 100;
			_DmiNomBitRate.setText(String.valueOf(bitRate));
		} catch (Exception e) {
			e.printStackTrace();

			_DmiNomBitRate.setText("");
		}

		// Receive Power
		try {
			JavaValue jv = propForm.getCachedValue(MibTableDef.ionDMIRxPowerLevel, rowIndex,
					context);
			int power = jv.toInt();

			// A zero reading shows an empty dBm field instead of a value. Any other value goes
			// through mW_to_dB, for example 500 gives 10*log10(0.5), which is shown as "-3.010".
			_DmiRxPower2.setText(power==0 ? "" : resultFormat.format(mW_to_dB(power)));
		} catch (Exception e) {
			e.printStackTrace();

			_DmiRxPower2.setText("");
		}

		// Temperature
		try {
			JavaValue jvTemp = propForm.getCachedValue(MibTableDef.ionDMITemperature, rowIndex,
					context);

			// The raw temperature is treated as tenths of a degree, for example 253 gives 25.3 C,
			// and cToF turns that into 77.54, shown as "77.5".
			double tempC = jvTemp.toInt() / 10.0;
			double tempF = cToF(tempC);
			_DmiTempC.setText(String.valueOf(tempC));
			_DmiTempF.setText(resultFormatT.format(tempF));
		} catch (Exception e) {
			e.printStackTrace();

			// Only the Fahrenheit field is cleared on failure; the Celsius field is not touched
			// here.
			_DmiTempF.setText("");
		}

		// Transmit Power
		try {
			JavaValue jv = propForm.getCachedValue(MibTableDef.ionDMITxPowerLevel, rowIndex,
					context);
			int power = jv.toInt() ;
			// Same zero-to-blank rule and dB conversion as for receive power.
			_DmiTxPower2.setText(power==0 ? "" : resultFormat.format(mW_to_dB(power)));
		} catch (Exception e) {
			e.printStackTrace();

			_DmiTxPower2.setText("");
		}

		// Media 9125 in meter
		try {
			JavaValue jv = propForm.getCachedValue(MibTableDef.ionDMILenFor9x125um100M, rowIndex,
					context);
			// The raw value is scaled by 100 to metres, for example 15 becomes "1500". The zero
			// check is made on the scaled text, and it is zero only when the raw value is zero,
			// which shows "N/A".
			String jvText = String.valueOf((jv.toInt() * 100));
			_LenSupp9125.setText("0".equals(jvText) ? "N/A" : jvText);
		} catch (Exception e) {
			e.printStackTrace();

			_LenSupp9125.setText("");
		}
		// Media 9125 in km
		try {
			JavaValue jv = propForm
					.getCachedValue(MibTableDef.ionDMILenFor9x125umKM, rowIndex, context);
			String jvText = String.valueOf(jv.toInt());
			// Shown unscaled in kilometres; 0 means "N/A".
			_LenSupp9125k.setText("0".equals(jvText) ? "N/A" : jvText);
		} catch (Exception e) {
			e.printStackTrace();

			_LenSupp9125k.setText("");
		}
		// Media 50/125u Multimode Fiber (meter)
		try {
			JavaValue jv = propForm.getCachedValue(MibTableDef.ionDMILenFor50x125um10M, rowIndex,
					context);
			// Scaled by 10 to metres, for example 30 becomes "300"; a raw 0 shows "N/A".
			String jvText = String.valueOf((jv.toInt() * 10));
			_LenSupp50125.setText("0".equals(jvText) ? "N/A" : jvText);
		} catch (Exception e) {
			e.printStackTrace();

			_LenSupp50125.setText("");
		}
		// Media 62.5/125u Multimode Fiber (meter)
		try {
			JavaValue jv = propForm.getCachedValue(MibTableDef.ionDMILenFor625x125um10M,
					rowIndex, context);
			// Same tenfold scaling and "N/A" rule as the 50/125 field.
			String jvText = String.valueOf((jv.toInt() * 10));
			_LenSupp625125.setText("0".equals(jvText) ? "N/A" : jvText);

		} catch (Exception e) {
			e.printStackTrace();

			_LenSupp625125.setText("");
		}
		// Media Copper (meter)
		try {
			JavaValue jv = propForm
					.getCachedValue(MibTableDef.ionDMILenForCopper, rowIndex, context);
			// Only the zero case is written here; a non-zero copper length keeps the text it had
			// after propForm.updateUI().
			if (jv.toInt() == 0) {
				_LenSuppCopper.setText("N/A");
			}
		} catch (Exception e) {
			e.printStackTrace();

			_LenSuppCopper.setText("");
		}

		// Rx Power alarm message
		try {
		    // Clearing and hiding first means an alarm from an earlier refresh disappears once
		    // power is back at or above the threshold. If either lookup throws, the warning stays
		    // hidden.
		    lblAlarmWarning.setText("");
		    alarmWarningPanel.setVisible(false);

		    JavaValue jvRxPower = propForm.getCachedValue(MibTableDef.ionDMIRxPowerLevel, rowIndex, context);
			JavaValue jvRxPowerThreshold = propForm.getCachedValue(MibTableDef.ionDMIRxPwrLvlPreset, rowIndex, context);
			// Strictly below triggers the warning, for example power 30 against threshold 50; a
			// power equal to the threshold does not.
			if( jvRxPower.toInt() < jvRxPowerThreshold.toInt() ) {
			    lblAlarmWarning.setText(" ALARM: Receive power is below specified threshold. Fiber trap intrusion may be in progress.");
			    alarmWarningPanel.setVisible(true);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			// Re-lays out the panel after the alarm row's visibility may have changed; this runs
			// on every path that gets past the support check.
			mainPanel.revalidate();
		}
	}

	/**
	 * Passes on the parent's checkValuesToSave result and adds no checks of its own.
	 */
	protected boolean checkValuesBeforeSave() {
	    if( !super.checkValuesToSave() ) return false;
	    return true;
	}

	@Override
	public void setValues() {
		// After saving, the values are fetched again so the form's cache reflects the device
		// rather than the edited input.
		propForm.save(true);
		fetchValues();
	}

	/**
	 * Divides the reading by 1000 and returns 10*log10 of it, for example 1000 gives 0.0 and 100
	 * gives -10.0. Zero or negative input returns 0.0 instead of taking the log of a non-positive
	 * number.
	 */
	protected double mW_to_dB(double tempMw) {
		double tempDb = 0;
		if (tempMw > 0) {
			tempMw = tempMw / 1000.0;
			tempDb = Math.log10(tempMw) * 10;
		} else {
			tempDb = 0.0;
		}
		return tempDb;
	}

	/**
	 * Uses F = 9*C/5 + 32, for example 25.3 gives 77.54 and -40 gives -40.
	 */
	protected double cToF(double tempValue) {
		tempValue = 9 * tempValue / 5 + 32;
		return tempValue;
	}

	/**
	 * The range tests come before the switch. Codes 12-31 give "Reserved" and 129-255 give "Vendor
	 * specific"; 128 is outside that range, so it reaches the switch as "ST". Codes with no match,
	 * such as 34-127, negatives or values above 255, return an empty string. For example, 200
	 * gives "Vendor specific".
	 */
	protected String getConnectorType(int connectorType) {
		if (connectorType >= 12 && connectorType <= 31) {
			return "Reserved";
		} else if (connectorType > 128 && connectorType <= 255) {
			return "Vendor specific";
		} else {
			switch (connectorType) {
			case 0:
				return "Unknown/unspecified";
			case 1:
				return "SC";
			case 2:
				return "Fibre Channel Style 1 copper connector";
			case 3:
				return "Fibre Channel Style 2 copper connector";
			case 4:
				return "BNC/TNC";
			case 5:
				return "Fibre Channel coaxial headers";
			case 6:
				return "FiberJack";
			case 7:
				return "LC";
			case 8:
				return "MT-RJ";
			case 9:
				return "MU";
			case 10:
				return "SG";
			case 11:
				return "Optical pigtail";
			case 32:
				return "HSSDC II";
			case 33:
				return "Copper Pigtail";
			case 128:
				return "ST";
			default:
				return "";
			}
		}
	}

	/**
	 * Standalone entry point that prints the numeric code of the first character of a
	 * two-character string, then a label followed by one character; none of the panel code calls
	 * it.
	 */
	public static void main(String[] args) {
		String s = new String("\u00C2\u00B0");
		char[] cs = s.toCharArray();
		System.out.print(":" + (cs == null ? "null" : Integer.valueOf(cs[0])));

		System.out.print("unicode:" + '\u0176');
	}
}
