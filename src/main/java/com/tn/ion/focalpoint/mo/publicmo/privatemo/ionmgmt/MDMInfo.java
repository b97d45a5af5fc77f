/*
 * Holds one port's set of integer and text values as a JPA entity linked one-to-one to an
 * IonMPort. Each field carries an @SNMP oid and desc, numbered 1 through 25 in declaration order,
 * beside the longer dotted oid on the class. Values enter only through the setters or the
 * port-taking constructor and leave through the getters. No method computes, converts or checks
 * anything, so whatever a caller stores, null included, is what a reader gets back.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.3.1.2.2.1", oidType = 1, desc="ionDMIInfoEntry")
public class MDMInfo extends MObject {
	private static final Log log = LogFactory.getLog(MDMInfo.class);
	@OneToOne
	@JoinColumn
	private IonMPort parent;
	/**
	 * Integer wrappers rather than int let each value stay null until it is set.
	 */
	@SNMP(oid = "1", desc = "ionDMIConnectorType")
	private Integer ConnectorType;
	@SNMP(oid = "2", desc = "ionDMIBitRate")
	private Integer BitRate;
	@SNMP(oid = "3", desc = "ionDMILenFor9x125umKM")
	private Integer LenFor9x125umKM;
	@SNMP(oid = "4", desc = "ionDMILenFor9x125um100M")
	private Integer LenFor9x125um100M;
	@SNMP(oid = "5", desc = "ionDMILenFor50x125um10M")
	private Integer LenFor50x125um10M;
	@SNMP(oid = "6", desc = "ionDMILenFor625x125um10M")
	private Integer LenFor625x125um10M;
	@SNMP(oid = "7", desc = "ionDMILenForCopper")
	private Integer LenForCopper;
	@SNMP(oid = "8", desc = "ionDMIId")
	private Integer DMIId;
	@SNMP(oid = "9", desc = "ionDMILaserWavelength")
	private Integer LaserWavelength;
	@SNMP(oid = "10", desc = "ionDMITemperature")
	private Integer Temperature;
	@SNMP(oid = "11", desc = "ionDMITempAlarm")
	private Integer TempAlarm;
	@SNMP(oid = "12", desc = "ionDMITxBiasCurrent")
	private Integer TxBiasCurrent;
	@SNMP(oid = "13", desc = "ionDMITxBiasAlarm")
	private Integer TxBiasAlarm;
	@SNMP(oid = "14", desc = "ionDMITxPowerLevel")
	private Integer TxPowerLevel;
	@SNMP(oid = "15", desc = "ionDMITxPowerAlarm")
	private Integer TxPowerAlarm;
	@SNMP(oid = "16", desc = "ionDMIRxPowerLevel")
	private Integer RxPowerLevel;
	@SNMP(oid = "17", desc = "ionDMIRxPowerAlarm")
	private Integer RxPowerAlarm;
	@SNMP(oid = "18", desc = "ionDMIRxPwrLvlPreset")
	private Integer RxPwrLvlPreset;
	/**
	 * Fields from oid 19 on are Strings, except dmiTransceiverType at 24, and setters store them
	 * as given, without trimming or length checks.
	 */
	@SNMP(oid = "19", desc = "ionDMIVendorName")
	private String dmiVendorName;
	@SNMP(oid = "20", desc = "ionDMIVendorPartNumber")
	private String dmiVendorPartNumber;
	@SNMP(oid = "21", desc = "ionDMIVendorSerialNumber")
	private String dmiVendorSerialNumber;
	@SNMP(oid = "22", desc = "ionDMIVendorRevision")
	private String dmiVendorRevision;
	@SNMP(oid = "23", desc = "ionDMIVendorDateCode")
	private String dmiVendorDateCode;
	@SNMP(oid = "24", desc = "ionDMITransceiverType")
	private Integer dmiTransceiverType;
	@SNMP(oid = "25", desc = "ionDMIVendorOui")
	private String dmiVendorOui;
	/**
	 * default constructor
	 */
	public MDMInfo() {
		// JPA needs this no-argument constructor to create instances before filling fields, and
		// parent stays null here.
		super();
	}
	
	/**
	 * Only this side of the link is set, and the port object is not handed a reference back.
	 */
	public MDMInfo(IonMPort port) {
		super();
		this.parent = port;
	}

	@Override
	public IonMPort getParent() {
		return this.parent;
	}

	/**
	 * On a managed instance, a new port changes the foreign key written at the next flush, and
	 * null clears the link.
	 */
	public void setParent(IonMPort port) {
		this.parent = port;
	}

	public Integer getConnectorType() {
		return ConnectorType;
	}

	public void setConnectorType(Integer connectorType) {
		ConnectorType = connectorType;
	}

	public Integer getBitRate() {
		return BitRate;
	}

	public void setBitRate(Integer bitRate) {
		BitRate = bitRate;
	}

	public Integer getLenFor9x125umKM() {
		return LenFor9x125umKM;
	}

	public void setLenFor9x125umKM(Integer lenFor9x125umKM) {
		LenFor9x125umKM = lenFor9x125umKM;
	}

	public Integer getLenFor9x125um100M() {
		return LenFor9x125um100M;
	}

	public void setLenFor9x125um100M(Integer lenFor9x125um100M) {
		LenFor9x125um100M = lenFor9x125um100M;
	}

	public Integer getLenFor50x125um10M() {
		return LenFor50x125um10M;
	}

	public void setLenFor50x125um10M(Integer lenFor50x125um10M) {
		LenFor50x125um10M = lenFor50x125um10M;
	}

	public Integer getLenFor625x125um10M() {
		return LenFor625x125um10M;
	}

	public void setLenFor625x125um10M(Integer lenFor625x125um10M) {
		LenFor625x125um10M = lenFor625x125um10M;
	}

	public Integer getLenForCopper() {
		return LenForCopper;
	}

	public void setLenForCopper(Integer lenForCopper) {
		LenForCopper = lenForCopper;
	}

	public Integer getLaserWavelength() {
		return LaserWavelength;
	}

	public void setLaserWavelength(Integer laserWavelength) {
		LaserWavelength = laserWavelength;
	}

	public Integer getTemperature() {
		return Temperature;
	}

	public void setTemperature(Integer temperature) {
		Temperature = temperature;
	}

	public Integer getTempAlarm() {
		return TempAlarm;
	}

	public void setTempAlarm(Integer tempAlarm) {
		TempAlarm = tempAlarm;
	}

	public Integer getTxBiasCurrent() {
		return TxBiasCurrent;
	}

	public void setTxBiasCurrent(Integer txBiasCurrent) {
		TxBiasCurrent = txBiasCurrent;
	}

	public Integer getTxBiasAlarm() {
		return TxBiasAlarm;
	}

	public void setTxBiasAlarm(Integer txBiasAlarm) {
		TxBiasAlarm = txBiasAlarm;
	}

	public Integer getTxPowerLevel() {
		return TxPowerLevel;
	}

	public void setTxPowerLevel(Integer txPowerLevel) {
		TxPowerLevel = txPowerLevel;
	}

	public Integer getTxPowerAlarm() {
		return TxPowerAlarm;
	}

	public void setTxPowerAlarm(Integer txPowerAlarm) {
		TxPowerAlarm = txPowerAlarm;
	}

	public Integer getRxPowerLevel() {
		return RxPowerLevel;
	}

	public void setRxPowerLevel(Integer rxPowerLevel) {
		RxPowerLevel = rxPowerLevel;
	}

	public Integer getRxPowerAlarm() {
		return RxPowerAlarm;
	}

	public void setRxPowerAlarm(Integer rxPowerAlarm) {
		RxPowerAlarm = rxPowerAlarm;
	}

	public Integer getRxPwrLvlPreset() {
		return RxPwrLvlPreset;
	}

	public void setRxPwrLvlPreset(Integer rxPwrLvlPreset) {
		RxPwrLvlPreset = rxPwrLvlPreset;
	}

	/**
	 * Accessor names keep the capitals DMIId, so bean tools see the property as DMIId rather than
	 * dMIId.
	 */
	public Integer getDMIId() {
		return DMIId;
	}

	public void setDMIId(Integer id) {
		DMIId = id;
	}

	public String getdmiVendorName() {
		return dmiVendorName;
	}

	/**
	 * Vendor accessors put a lowercase dmi after get or set, so the implied property name matches
	 * the field name exactly.
	 */
	public void setdmiVendorName(String VendorName) {
		dmiVendorName = VendorName;
	}

	public String getdmiVendorPartNumber() {
		return dmiVendorPartNumber;
	}

	public void setdmiVendorPartNumber(String VendorPartNumber) {
		dmiVendorPartNumber = VendorPartNumber;
	}

	public String getdmiVendorSerialNumber() {
		return dmiVendorSerialNumber;
	}

	public void setdmiVendorSerialNumber(String VendorSerialNumber) {
		dmiVendorSerialNumber = VendorSerialNumber;
	}

	public String getdmiVendorRevision() {
		return dmiVendorRevision;
	}

	public void setdmiVendorRevision(String VendorRevision) {
		dmiVendorRevision = VendorRevision;
	}

	public String getdmiVendorDateCode() {
		return dmiVendorDateCode;
	}

	public void setdmiVendorDateCode(String VendorDateCode) {
		dmiVendorDateCode = VendorDateCode;
	}

	public Integer getdmiTransceiverType() {
		return dmiTransceiverType;
	}

	/**
	 * The transceiver type is the only Integer among the dmi-prefixed fields.
	 */
	public void setdmiTransceiverType(Integer TransceiverType) {
		dmiTransceiverType = TransceiverType;
	}

	public String getdmiVendorOui() {
		return dmiVendorOui;
	}

	public void setdmiVendorOui(String VendorOui) {
		dmiVendorOui = VendorOui;
	}
}
