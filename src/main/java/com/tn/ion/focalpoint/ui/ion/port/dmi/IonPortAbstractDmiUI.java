package com.tn.ion.focalpoint.ui.ion.port.dmi;

import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.refactoring.mo.MOPort;

/**
 * Base of the DMI (diagnostic monitoring) view of a port, with the DMI value enums.
 */
public abstract class IonPortAbstractDmiUI extends IonAbstractPortDetailUI
{
	private static final long serialVersionUID = 1L;

	/** ionDMIId: the DMI interface of the port's module; 0 when it has none. */
	public static enum DmiIDEnum
	{
		notSupported(0, "Not Supported"), sfp(1, "SFP"), xfp(2, "XFP"), sfpPlus(3, "SFP+");

		private final int value;
		private final String name;

		DmiIDEnum(int value, String name)
		{
			this.value = value;
			this.name = name;
		}

		public int getValue()
		{
			return value;
		}

		public String getName()
		{
			return name;
		}

		@Override
		public String toString()
		{
			return name;
		}
	}

	/** ionDMIRxPowerAlarm, ionDMITempAlarm, ionDMITxBiasAlarm, ionDMITxPowerAlarm. */
	public static enum PowerAlarmLevelEnum
	{
		normal(1, "Normal"), highAlarm(2, "High Alarm"), highWarning(3, "High Warning"), lowWarning(4, "Low Warning"),
		lowAlarm(5, "Low Alarm");

		private final int value;
		private final String name;

		PowerAlarmLevelEnum(int value, String name)
		{
			this.value = value;
			this.name = name;
		}

		public int getValue()
		{
			return value;
		}

		public String getName()
		{
			return name;
		}

		@Override
		public String toString()
		{
			return name;
		}
	}

	protected final MOPort portMO;

	protected IonPortAbstractDmiUI(MOPort portMO)
	{
		super(portMO);
		this.portMO = portMO;
	}
}
