/*
 * Holds the state of one chassis slot for the chassis view. The address, chassis index and slot
 * number are fixed at construction. The slot object, the card object and six per-port maps can
 * change, and every access to them goes through a method synchronized on this object. That locking
 * lets one thread store values while others read them. Ports are keyed by number, and a port never
 * set reads as null, except the active line, which reads as 0.
 */
package com.tn.ion.focalpoint.ui.ion.chassis;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI.UpDownEnum;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetDuplexEnum;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.TNEthernetSpeedEnum;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOSlot;

import java.util.HashMap;
import java.util.Map;

/**
 * What the chassis view knows of one slot: its slot and card objects and the state of the card's
 * ports, by port number from 1 (null for a port without a value). The polling thread writes it,
 * the buttons read it.
 */
public class IonSlotUIInfo
{
	/**
	 * These are final and set once, so their getters need no lock.
	 */
	private final String IP;
	private final String chassisPhysicalIndex;
	private final int slotNumber;

	private MOSlot slotMO;
	private MOCard cardMO;

	/**
	 * The HashMaps are not thread-safe on their own. Keep every read and write inside a
	 * synchronized method, or readers may see a map half updated.
	 */
	private final Map<Integer, UpDownEnum> portOperStatus = new HashMap<Integer, UpDownEnum>();
	private final Map<Integer, TNEthernetSpeedEnum> portEthSpeed = new HashMap<Integer, TNEthernetSpeedEnum>();
	private final Map<Integer, TNEthernetDuplexEnum> portEthDuplex = new HashMap<Integer, TNEthernetDuplexEnum>();
	private final Map<Integer, UpDownEnum> fiberPrimaryLinkStatus = new HashMap<Integer, UpDownEnum>();
	private final Map<Integer, UpDownEnum> fiberSecondLinkStatus = new HashMap<Integer, UpDownEnum>();
	private final Map<Integer, Integer> fiberActiveLine = new HashMap<Integer, Integer>();

	public IonSlotUIInfo(String IP, String chassisPhysicalIndex, int slotNumber)
	{
		this.IP = IP;
		this.chassisPhysicalIndex = chassisPhysicalIndex;
		this.slotNumber = slotNumber;
	}

	public String getIP()
	{
		return IP;
	}

	public String getChassisPhysicalIndex()
	{
		return chassisPhysicalIndex;
	}

	public int getSlotNumber()
	{
		return slotNumber;
	}

	public synchronized MOSlot getSlotMO()
	{
		return slotMO;
	}

	public synchronized void setSlotMO(MOSlot slotMO)
	{
		this.slotMO = slotMO;
	}

	/** The card in the slot; null when there is none. */
	public synchronized MOCard getCardMO()
	{
		return cardMO;
	}

	public synchronized void setCardMO(MOCard cardMO)
	{
		this.cardMO = cardMO;
	}

	/** Whether the slot is powered on. */
	public synchronized boolean isPowerOn()
	{
		// A slot with no slot object yet counts as powered off.
		return slotMO != null && slotMO.isPowerON();
	}

	public synchronized UpDownEnum getPortOperStatus(int port)
	{
		// The port number is boxed as the key. A port never stored, or stored with null, both
		// return null.
		return portOperStatus.get(port);
	}

	public synchronized void setPortOperStatus(int port, UpDownEnum status)
	{
		portOperStatus.put(port, status);
	}

	public synchronized void clearPortOperStatus()
	{
		// Only the oper-status and duplex maps can be cleared. After a clear, each port reads null
		// until it is stored again.
		portOperStatus.clear();
	}

	public synchronized TNEthernetSpeedEnum getPortEthSpeed(int port)
	{
		return portEthSpeed.get(port);
	}

	public synchronized void setPortEthSpeed(int port, TNEthernetSpeedEnum speed)
	{
		portEthSpeed.put(port, speed);
	}

	public synchronized TNEthernetDuplexEnum getPortEthDuplex(int port)
	{
		return portEthDuplex.get(port);
	}

	public synchronized void setPortEthDuplex(int port, TNEthernetDuplexEnum duplex)
	{
		portEthDuplex.put(port, duplex);
	}

	public synchronized void clearPortEthDuplex()
	{
		portEthDuplex.clear();
	}

	public synchronized UpDownEnum getFiberPrimaryLinkStatus(int port)
	{
		return fiberPrimaryLinkStatus.get(port);
	}

	public synchronized void setFiberPrimaryLinkStatus(int port, UpDownEnum status)
	{
		fiberPrimaryLinkStatus.put(port, status);
	}

	public synchronized UpDownEnum getFiberSecondLinkStatus(int port)
	{
		return fiberSecondLinkStatus.get(port);
	}

	public synchronized void setFiberSecondLinkStatus(int port, UpDownEnum status)
	{
		fiberSecondLinkStatus.put(port, status);
	}

	/** 0 when fiber 1 carries the traffic, 1 for fiber 2; 0 when unknown. */
	public synchronized int getFiberActiveLine(int port)
	{
		// A missing entry is reported as 0, the same as fiber 1. For example, after
		// setFiberActiveLine(3, 1), port 3 reads 1 and port 4 reads 0.
		Integer line = fiberActiveLine.get(port);
		return line == null ? 0 : line;
	}

	public synchronized void setFiberActiveLine(int port, int line)
	{
		// The line is stored as given; only 0 and 1 carry the meaning that getFiberActiveLine
		// documents.
		fiberActiveLine.put(port, line);
	}
}
