package com.tn.ion.focalpoint.ui.ion.card.power;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.refactoring.mo.MOPowerSupply;

/**
 * Base of the power-supply view: the power supply shown and its physical index, which is also the
 * view's SNMP context.
 */
public abstract class IonCardAbstractPowerSupplyUI extends IonAbstractDetailUI
{
	private static final long serialVersionUID = 1L;

	/** Master or slave unit (ionEntSensorExtOperMode, ionPsAlOperMode, ionPsAlCfgOperMode). */
	public static enum SensorOperationalModeEnum implements CodedEnum
	{
		master(1, "Master"), slave(2, "Slave");

		private final int value;
		private final String name;

		SensorOperationalModeEnum(int value, String name)
		{
			this.value = value;
			this.name = name;
		}

		/** null for a value with no constant. */
		public static SensorOperationalModeEnum fromInteger(int value)
		{
			return fromValue(values(), value);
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

	/** Supply module type (ionEntSensorExtModuleType). */
	public static enum SensorModuleTypeEnum implements CodedEnum
	{
		ac(1, "AC"), dc(2, "DC");

		private final int value;
		private final String name;

		SensorModuleTypeEnum(int value, String name)
		{
			this.value = value;
			this.name = name;
		}

		/** null for a value with no constant. */
		public static SensorModuleTypeEnum fromInteger(int value)
		{
			return fromValue(values(), value);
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

	protected final MOPowerSupply powerMO;
	/** The physical index of the power supply. */
	protected final String cardIndex;

	protected IonCardAbstractPowerSupplyUI(MOPowerSupply powerMO)
	{
		super(powerMO);
		this.powerMO = powerMO;
		this.cardIndex = powerMO.getPhysicalIndex();
	}
}
