package com.tn.ion.focalpoint.ui.ion.card.power;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.refactoring.mo.MO;

/**
 * Base of the sensor and fan view: the sensor or fan shown, a child of its power supply, whose
 * physical index is the view's SNMP context.
 */
public abstract class IonCardAbstractSensorUI extends IonAbstractDetailUI
{
	private static final long serialVersionUID = 1L;

	/** Sensor state (entPhySensorOperStatus). */
	public static enum SensorStatusEnum
	{
		ok(1, "OK"), unavailable(2, "Unavailable"), nonoperational(3, "Non-operational");

		private final int value;
		private final String name;

		SensorStatusEnum(int value, String name)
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

	/** Severity of a sensor threshold (ionEntSensorThresholdSeverity). */
	public static enum SensorThresholdSeverityEnum implements CodedEnum
	{
		other(1, "Other"), minor(10, "Minor"), major(20, "Major"), critical(30, "Critical");

		private final int value;
		private final String name;

		SensorThresholdSeverityEnum(int value, String name)
		{
			this.value = value;
			this.name = name;
		}

		/** null for a value with no constant. */
		public static SensorThresholdSeverityEnum fromInteger(int value)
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

	/** How a sensor value is compared with a threshold (ionEntSensorThresholdRelation). */
	public static enum SensorThresholdRelationEnum implements CodedEnum
	{
		lessThan(1, "Less Than"), lessOrEqual(2, "Less Or Equal"), greaterThan(3, "Greater Than"), greaterOrEqual(4, "Greater Or Equal"), equalTo(5, "Equal To"), notEqualTo(6, "Not Equal To");

		private final int value;
		private final String name;

		SensorThresholdRelationEnum(int value, String name)
		{
			this.value = value;
			this.name = name;
		}

		/** null for a value with no constant. */
		public static SensorThresholdRelationEnum fromInteger(int value)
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

	/** Fan speed control of an IONPS-AL (ionPsAlFanSpeedCtlMode). */
	public static enum PsAlFanSpeedCtrlModeEnum
	{
		software(1, "Software"), auto(2, "Auto");

		private final int value;
		private final String name;

		PsAlFanSpeedCtrlModeEnum(int value, String name)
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

	protected final MO sensorMO;

	protected IonCardAbstractSensorUI(MO sensorMO)
	{
		super(sensorMO);
		this.sensorMO = sensorMO;
	}
}
