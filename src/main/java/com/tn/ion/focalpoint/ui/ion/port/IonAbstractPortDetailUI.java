/*
 * Gives port detail views a common base over a MOPort and defines enums that map the integer codes
 * reported for a port to display labels. TNEthernetSpeedEnum and TNEthernetDuplexEnum implement
 * CodedEnum and resolve a code through fromValue; SFPModeEnum carries only its code and label,
 * with no lookup method. Each constant's toString returns its label, so printing a constant shows
 * that text.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.refactoring.mo.MOPort;

/**
 * Base of the port detail views, with the port value enums.
 */
public abstract class IonAbstractPortDetailUI extends IonAbstractDetailUI
{
	private static final long serialVersionUID = 1L;

	/** ionEthInterfaceSpeed. */
	public static enum TNEthernetSpeedEnum implements CodedEnum
	{
		/**
		 * Codes run 1 to 4 without gaps; for example, code 3 is gbps_1, shown as 1 Gbps, while 0
		 * or 5 matches nothing.
		 */
		mbps_10(1, "10 Mbps"), mbps_100(2, "100 Mbps"), gbps_1(3, "1 Gbps"), gbps_10(4, "10 Gbps");

		private final int value;
		private final String name;

		TNEthernetSpeedEnum(int value, String name)
		{
			this.value = value;
			this.name = name;
		}

		/** null for a value with no constant. */
		public static TNEthernetSpeedEnum fromInteger(int value)
		{
			return fromValue(values(), value);
		}

		public int getValue()
		{
			return value;
		}

		/**
		 * Returns the label, unlike Enum.name(), which still gives the identifier such as mbps_10.
		 */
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

	/** ionEthInterfaceDuplex. */
	public static enum TNEthernetDuplexEnum implements CodedEnum
	{
		/**
		 * Code 1 is full duplex and 2 half duplex; any other code has no constant.
		 */
		full_duplex(1, "Full Duplex"), half_duplex(2, "Half Duplex");

		private final int value;
		private final String name;

		TNEthernetDuplexEnum(int value, String name)
		{
			this.value = value;
			this.name = name;
		}

		/** null for a value with no constant. */
		public static TNEthernetDuplexEnum fromInteger(int value)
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

	/** ionDMITransceiverType: the SFF-8472 transceiver identifier. */
	public static enum SFPModeEnum
	{
		/**
		 * Codes are not contiguous: 4 and 5 have no constant, and xfp is 6.
		 */
		unknown(0, "Unknown"), gbic(1, "GBIC"), soldered(2, "Soldered"), sfp(3, "SFP"), xfp(6, "XFP");

		private final int value;
		private final String name;

		SFPModeEnum(int value, String name)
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

	/**
	 * Hands the port object to IonAbstractDetailUI; this class keeps no field of its own for it.
	 */
	protected IonAbstractPortDetailUI(MOPort portMO)
	{
		super(portMO);
	}
}
