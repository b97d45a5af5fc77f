package com.tn.refactoring.mib;

/**
 * Further table columns: the DMI vendor columns and the IONPS-AL power-supply settings.
 */
public enum MibTableDefExt implements MibDef
{
	// ionDMIInfoEntry columns 19 to 25, indexed by the port's physical index
	ionDMIVendorName(MibTableDef.ION_DMI_INFO_ENTRY + ".19", Syntax.STRING, false),
	ionDMIVendorPartNumber(MibTableDef.ION_DMI_INFO_ENTRY + ".20", Syntax.STRING, false),
	ionDMIVendorSerialNumber(MibTableDef.ION_DMI_INFO_ENTRY + ".21", Syntax.STRING, false),
	ionDMIVendorRevision(MibTableDef.ION_DMI_INFO_ENTRY + ".22", Syntax.STRING, false),
	ionDMIVendorDateCode(MibTableDef.ION_DMI_INFO_ENTRY + ".23", Syntax.STRING, false),
	ionDMITransceiverType(MibTableDef.ION_DMI_INFO_ENTRY + ".24", Syntax.INTEGER, false),
	ionDMIVendorOui(MibTableDef.ION_DMI_INFO_ENTRY + ".25", Syntax.STRING, false),

	// IONPS-AL operation mode, indexed by the power supply's physical index
	ionPsAlOperMode(MibTableDef.ION_PS_AL_ENTRY + ".1", Syntax.INTEGER, true),
	ionPsAlCfgOperMode(MibTableDef.ION_PS_AL_ENTRY + ".2", Syntax.INTEGER, true),

	// IONPS-AL fan control, indexed by "psIndex.3"
	ionPsAlFanSpeedCtlMode(MibTableDef.ION_PS_AL_FAN_ENTRY + ".1", Syntax.INTEGER, true),
	ionPsAlFanSpeedValue(MibTableDef.ION_PS_AL_FAN_ENTRY + ".2", Syntax.INTEGER, true);

	private final String oid;
	private final Syntax syntax;
	private final boolean writable;

	private MibTableDefExt(String oid, Syntax syntax, boolean writable)
	{
		this.oid = oid;
		this.syntax = syntax;
		this.writable = writable;
	}

	public String getName()
	{
		return name();
	}

	public String getOid()
	{
		return oid;
	}

	public Syntax getSyntax()
	{
		return syntax;
	}

	public boolean isWritable()
	{
		return writable;
	}
}
