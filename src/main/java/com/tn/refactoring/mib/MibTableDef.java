/*
 * Lists the table columns the program reads and sets as enum constants, each holding its column
 * OID (entry OID plus column number), the syntax that picks how JavaValue converts its values, and
 * a writable flag. A cell is addressed by appending the row index to the column OID, as
 * SnmpExecuter.getOid does. TopologyManager walks the entPhysical columns and
 * ionChassisSlotPowerStatus to build each device's tree. The entry OID constants are
 * package-visible so MibTableDefExt builds its columns from the same prefixes.
 */
package com.tn.refactoring.mib;

/**
 * Columns of the MIB tables the program reads and writes. A cell is the column OID followed by
 * the row index.
 */
public enum MibTableDef implements MibDef
{
	// IF-MIB ifTable, indexed by the port's physical index
	ifPhysAddress(MibTableDef.IF_ENTRY + ".6", Syntax.OCTETS, false),
	ifOperStatus(MibTableDef.IF_ENTRY + ".8", Syntax.INTEGER, false),

	// ENTITY-MIB entPhysicalTable
	entPhysicalDescr(MibTableDef.ENT_PHYSICAL_ENTRY + ".2", Syntax.STRING, false),
	/**
	 * TopologyManager reads this as the parent's physical index when linking the tree, and joins
	 * it with entPhysicalParentRelPos into the "chassisIndex.slot" key of
	 * ionChassisSlotPowerStatus.
	 */
	entPhysicalContainedIn(MibTableDef.ENT_PHYSICAL_ENTRY + ".4", Syntax.INTEGER, false),
	/**
	 * Each row of this column becomes one MO; TopologyManager maps class 3 to a chassis, 5 to a
	 * slot, 6 to a power supply, 7 to a fan, 9 to a card and 10 to a port.
	 */
	entPhysicalClass(MibTableDef.ENT_PHYSICAL_ENTRY + ".5", Syntax.INTEGER, false),
	entPhysicalParentRelPos(MibTableDef.ENT_PHYSICAL_ENTRY + ".6", Syntax.INTEGER, false),
	entPhysicalName(MibTableDef.ENT_PHYSICAL_ENTRY + ".7", Syntax.STRING, false),
	entPhysicalHardwareRev(MibTableDef.ENT_PHYSICAL_ENTRY + ".8", Syntax.STRING, false),
	entPhysicalFirmwareRev(MibTableDef.ENT_PHYSICAL_ENTRY + ".9", Syntax.STRING, false),
	entPhysicalSoftwareRev(MibTableDef.ENT_PHYSICAL_ENTRY + ".10", Syntax.STRING, false),
	entPhysicalSerialNum(MibTableDef.ENT_PHYSICAL_ENTRY + ".11", Syntax.STRING, false),
	entPhysicalModelName(MibTableDef.ENT_PHYSICAL_ENTRY + ".13", Syntax.STRING, false),

	// ENTITY-SENSOR-MIB entPhySensorTable, indexed by the sensor's physical index
	entPhySensorType(MibTableDef.ENT_PHY_SENSOR_ENTRY + ".1", Syntax.INTEGER, false),
	entPhySensorScale(MibTableDef.ENT_PHY_SENSOR_ENTRY + ".2", Syntax.INTEGER, false),
	entPhySensorPrecision(MibTableDef.ENT_PHY_SENSOR_ENTRY + ".3", Syntax.INTEGER, false),
	entPhySensorValue(MibTableDef.ENT_PHY_SENSOR_ENTRY + ".4", Syntax.INTEGER, false),
	entPhySensorOperStatus(MibTableDef.ENT_PHY_SENSOR_ENTRY + ".5", Syntax.INTEGER, false),
	entPhySensorUnitsDisplay(MibTableDef.ENT_PHY_SENSOR_ENTRY + ".6", Syntax.STRING, false),
	/**
	 * TIMETICKS values are read as the raw tick count from toLong, not the formatted uptime text.
	 */
	entPhySensorValueTimeStamp(MibTableDef.ENT_PHY_SENSOR_ENTRY + ".7", Syntax.TIMETICKS, false),
	entSensorValueUpdateRate(MibTableDef.ENT_PHY_SENSOR_ENTRY + ".8", Syntax.GAUGE, false),

	// chassis slots, indexed by "chassisIndex.slot"
	ionChassisSlotPowerStatus(MibTableDef.ION_CHASSIS_SLOT_ENTRY + ".2", Syntax.INTEGER, true),

	// device of a card, indexed by the card's physical index
	ionDevSysName(MibTableDef.ION_DEV_ENTRY + ".1", Syntax.STRING, true),
	ionDevSysUptime(MibTableDef.ION_DEV_ENTRY + ".2", Syntax.TIMETICKS, false),
	ionDevNumOfPorts(MibTableDef.ION_DEV_ENTRY + ".3", Syntax.INTEGER, false),
	/**
	 * Writable INTEGER columns are set through setTableCell, which turns the value's text into an
	 * Integer32; text that is not a number throws NumberFormatException before any request is
	 * sent.
	 */
	ionDataRateTiming(MibTableDef.ION_DEV_ENTRY + ".4", Syntax.INTEGER, true),
	ionDevSysUptimeReset(MibTableDef.ION_DEV_ENTRY + ".5", Syntax.INTEGER, true),
	ionDevSysReboot(MibTableDef.ION_DEV_ENTRY + ".6", Syntax.INTEGER, true),
	ionDevResetToFactory(MibTableDef.ION_DEV_ENTRY + ".7", Syntax.INTEGER, true),

	// Ethernet and TDM fiber state of a port, indexed by the port's physical index
	ionEthInterfaceSpeed(MibTableDef.ION_ETH_INTERFACE_ENTRY + ".1", Syntax.INTEGER, false),
	ionEthInterfaceDuplex(MibTableDef.ION_ETH_INTERFACE_ENTRY + ".2", Syntax.INTEGER, false),
	ionIfTDM2FiberPrimaryLinkStatus(MibTableDef.ION_TDM2_FIBER_ENTRY + ".1", Syntax.INTEGER, false),
	ionIfTDM2FiberSecondaryLinkStatus(MibTableDef.ION_TDM2_FIBER_ENTRY + ".2", Syntax.INTEGER, false),
	ionIfTDM2FiberActiveLine(MibTableDef.ION_TDM2_FIBER_ENTRY + ".3", Syntax.INTEGER, false),

	// ionDMIInfoEntry, indexed by the port's physical index (columns as MDMInfo maps them)
	ionDMIConnectorType(MibTableDef.ION_DMI_INFO_ENTRY + ".1", Syntax.INTEGER, false),
	ionDMIBitRate(MibTableDef.ION_DMI_INFO_ENTRY + ".2", Syntax.INTEGER, false),
	ionDMILenFor9x125umKM(MibTableDef.ION_DMI_INFO_ENTRY + ".3", Syntax.INTEGER, false),
	ionDMILenFor9x125um100M(MibTableDef.ION_DMI_INFO_ENTRY + ".4", Syntax.INTEGER, false),
	ionDMILenFor50x125um10M(MibTableDef.ION_DMI_INFO_ENTRY + ".5", Syntax.INTEGER, false),
	ionDMILenFor625x125um10M(MibTableDef.ION_DMI_INFO_ENTRY + ".6", Syntax.INTEGER, false),
	ionDMILenForCopper(MibTableDef.ION_DMI_INFO_ENTRY + ".7", Syntax.INTEGER, false),
	ionDMIId(MibTableDef.ION_DMI_INFO_ENTRY + ".8", Syntax.INTEGER, false),
	ionDMILaserWavelength(MibTableDef.ION_DMI_INFO_ENTRY + ".9", Syntax.INTEGER, false),
	ionDMITemperature(MibTableDef.ION_DMI_INFO_ENTRY + ".10", Syntax.INTEGER, false),
	ionDMITempAlarm(MibTableDef.ION_DMI_INFO_ENTRY + ".11", Syntax.INTEGER, false),
	ionDMITxBiasCurrent(MibTableDef.ION_DMI_INFO_ENTRY + ".12", Syntax.INTEGER, false),
	ionDMITxBiasAlarm(MibTableDef.ION_DMI_INFO_ENTRY + ".13", Syntax.INTEGER, false),
	ionDMITxPowerLevel(MibTableDef.ION_DMI_INFO_ENTRY + ".14", Syntax.INTEGER, false),
	ionDMITxPowerAlarm(MibTableDef.ION_DMI_INFO_ENTRY + ".15", Syntax.INTEGER, false),
	ionDMIRxPowerLevel(MibTableDef.ION_DMI_INFO_ENTRY + ".16", Syntax.INTEGER, false),
	ionDMIRxPowerAlarm(MibTableDef.ION_DMI_INFO_ENTRY + ".17", Syntax.INTEGER, false),
	ionDMIRxPwrLvlPreset(MibTableDef.ION_DMI_INFO_ENTRY + ".18", Syntax.INTEGER, true),

	// sensor extension, indexed by the sensor's physical index
	ionEntSensorExtModuleType(MibTableDef.ION_ENT_SENSOR_EXT_ENTRY + ".1", Syntax.INTEGER, false),
	ionEntSensorExtOperMode(MibTableDef.ION_ENT_SENSOR_EXT_ENTRY + ".2", Syntax.INTEGER, false),
	ionEntSensorExtRelayInstalled(MibTableDef.ION_ENT_SENSOR_EXT_ENTRY + ".3", Syntax.INTEGER, false),
	ionEntSensorExtRelayEnabled(MibTableDef.ION_ENT_SENSOR_EXT_ENTRY + ".4", Syntax.INTEGER, true),

	// sensor thresholds, indexed by "sensorIndex.thresholdIndex"
	ionEntSensorThresholdSeverity(MibTableDef.ION_ENT_SENSOR_THRESHOLD_ENTRY + ".2", Syntax.INTEGER, true),
	ionEntSensorThresholdRelation(MibTableDef.ION_ENT_SENSOR_THRESHOLD_ENTRY + ".3", Syntax.INTEGER, true),
	/**
	 * With a two-part index, for example sensor 27 and threshold 2, the cell OID is
	 * ION_ENT_SENSOR_THRESHOLD_ENTRY + ".4.27.2".
	 */
	ionEntSensorThresholdValue(MibTableDef.ION_ENT_SENSOR_THRESHOLD_ENTRY + ".4", Syntax.INTEGER, true),
	ionEntSensorThresholdEvaluation(MibTableDef.ION_ENT_SENSOR_THRESHOLD_ENTRY + ".5", Syntax.INTEGER, false),
	/**
	 * The semicolon ends the constant list, so a new column goes before it, with the one now last
	 * taking a comma.
	 */
	ionEntSensorThresholdNotificationEnable(MibTableDef.ION_ENT_SENSOR_THRESHOLD_ENTRY + ".6", Syntax.INTEGER, true);

	/**
	 * These are compile-time constants, so their values are inlined in the constant initializers
	 * above, which run before the statics below; they are also written with the qualified name
	 * MibTableDef because the language rejects a simple-name forward reference here. Were one
	 * computed instead of a literal, the columns would hold "null" followed by their column
	 * suffix.
	 */
	static final String IF_ENTRY = "1.3.6.1.2.1.2.2.1";
	static final String ENT_PHYSICAL_ENTRY = "1.3.6.1.2.1.47.1.1.1.1";
	static final String ENT_PHY_SENSOR_ENTRY = "1.3.6.1.2.1.99.1.1.1";
	static final String ION_CHASSIS_SLOT_ENTRY = "1.3.6.1.4.1.868.2.5.1.1.1.1";
	static final String ION_DEV_ENTRY = "1.3.6.1.4.1.868.2.5.3.1.1.1.1";
	static final String ION_DMI_INFO_ENTRY = "1.3.6.1.4.1.868.2.5.3.1.2.2.1";
	static final String ION_ETH_INTERFACE_ENTRY = "1.3.6.1.4.1.868.2.5.3.1.3.1.1";
	static final String ION_TDM2_FIBER_ENTRY = "1.3.6.1.4.1.868.2.5.3.1.4.1.1";
	static final String ION_ENT_SENSOR_EXT_ENTRY = "1.3.6.1.4.1.868.2.5.4.1.1.1";
	static final String ION_ENT_SENSOR_THRESHOLD_ENTRY = "1.3.6.1.4.1.868.2.5.4.1.2.1";
	/**
	 * No constant of this enum uses the two IONPS-AL prefixes; MibTableDefExt builds its
	 * power-supply columns from them.
	 */
	static final String ION_PS_AL_ENTRY = "1.3.6.1.4.1.868.2.5.4.2.1.1";
	static final String ION_PS_AL_FAN_ENTRY = "1.3.6.1.4.1.868.2.5.4.2.2.1";

	private final String oid;
	private final Syntax syntax;
	private final boolean writable;

	/**
	 * Runs once per constant while the enum class initializes; each instance keeps its OID, syntax
	 * and flag unchanged for the life of the program.
	 */
	private MibTableDef(String oid, Syntax syntax, boolean writable)
	{
		this.oid = oid;
		this.syntax = syntax;
		this.writable = writable;
	}

	public String getName()
	{
		// The constant's identifier is the MIB object name, so renaming a constant changes the
		// name reported.
		return name();
	}

	public String getOid()
	{
		return oid;
	}

	/**
	 * OCTETS makes a received value read as hex bytes joined by ':' rather than as text, which is
	 * why ifPhysAddress uses it while the entPhysical strings use STRING.
	 */
	public Syntax getSyntax()
	{
		return syntax;
	}

	public boolean isWritable()
	{
		return writable;
	}
}
