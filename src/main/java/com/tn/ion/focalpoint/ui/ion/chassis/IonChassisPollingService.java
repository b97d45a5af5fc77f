/*
 * Keeps a per-slot snapshot of one chassis for the chassis UI and refreshes it on a background
 * thread. start launches a thread that sleeps for TopologyManager.POLLING_PERIOD. While this UI is
 * still the DetailPanel's cached UI for the chassis and is shown inside it, the thread calls
 * renewData and then chassisUI.updateUIChassis. renewData reads the chassis again from
 * TopologyManager, binds port properties into one PropertiesForm and fetches them, then copies the
 * values into the IonSlotUIInfo map under the object's lock. The synchronized getters give readers
 * the map and the chassis from one consistent state.
 */
package com.tn.ion.focalpoint.ui.ion.chassis;

import com.tn.ion.focalpoint.ui.DetailPanel;
import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.mo.MOSlot;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.topology.TopologyManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class IonChassisPollingService 
{
	/**
	 * start clears this and stop sets it; the polling loop checks it once per round.
	 */
	private boolean stopped;
	/**
	 * stop sets this to null after interrupting the thread, so a later start does not touch the
	 * old thread.
	 */
	private Thread pollingThread;
	/**
	 * Keyed by slot number and filled in the constructor from the chassis' slot children; renewData
	 * adds a slot the chassis gained later.
	 */
	private final Map<Integer, IonSlotUIInfo> slotnum_slotinfo_map = new LinkedHashMap<Integer, IonSlotUIInfo>();
	
	private String IP;
	private MOChassis chassisMO;
	private IonChassisUI chassisUI;

	/**
	 * Built once for the chassis IP and reused by every renewData, which unbinds everything before
	 * binding again, so ports that have left the chassis are not fetched.
	 */
	private PropertiesForm portPropForm;
		
	/**
	 * Creates one IonSlotUIInfo for each MOSlot child that exists now; slots found later are added
	 * by renewData.
	 */
	protected IonChassisPollingService(MOChassis chassisMO, IonChassisUI chassisUI)
	{
		this.IP = chassisMO.getIP();
		this.chassisMO = chassisMO;
		this.chassisUI = chassisUI;
		
		for (MO eachMO : chassisMO.getChildren())
		{
			if (!(eachMO instanceof MOSlot))
				continue;
				
			MOSlot eachSlotMO = (MOSlot)eachMO;
			
			IonSlotUIInfo slotInfo = new IonSlotUIInfo(IP, chassisMO.getPhysicalIndex(), eachSlotMO.getSlotNumber());
			this.slotnum_slotinfo_map.put(slotInfo.getSlotNumber(), slotInfo);
		}
		
		// initialize "PropertiesForm";
		portPropForm = new PropertiesForm(IP);
	}

	/**
	 * Returns null for a slot number that has never been seen on this chassis.
	 */
	protected synchronized IonSlotUIInfo getSlotUIInfo(int slotNumber)
	{
		return this.slotnum_slotinfo_map.get(slotNumber);
	}
	
	protected synchronized MOChassis getChassisMO()
	{
		return this.chassisMO;
	}
	
	/**
	 * Two passes walk the same fresh chassis: the first binds and fetches outside the lock, and
	 * the second applies the values inside it, so getSlotUIInfo and getChassisMO are not blocked
	 * while the fetch runs.
	 */
	protected void renewData()
	{
		MOChassis chassisNew = (MOChassis) TopologyManager.getInstance().getMO(this.IP, this.chassisMO.getPhysicalIndex());
		
		// send SNMP Get message for network devices;
		portPropForm.unbindAll();
		
		for(MO eachMO : chassisNew.getChildren())
		{
			if (!(eachMO instanceof MOSlot))
				continue;
			
			MOSlot eachSlotMO = (MOSlot)eachMO;
			
			// A slot without children has no card, so it has no ports to bind.
			if (eachSlotMO.getChildrenSize() == 0)
				continue;
			
			// Only the slot's first child is examined; if it is not an MOCard, the whole slot is
			// skipped.
			MO nextMO = eachSlotMO.getChildren().iterator().next();
			
			if (!(nextMO instanceof MOCard))
				continue;
			
			MOCard eachCardMO = (MOCard)nextMO;
			
			for(MO eachChildMO : eachCardMO.getChildren())
			{
				if(!(eachChildMO instanceof MOPort))
					continue;
				
				MOPort eachPortMO = (MOPort)eachChildMO;
				
				// The card's physical index is passed as the context and the port's physical index
				// as the row, in both the bind and the read-back.
				String cardContext = eachCardMO.getPhysicalIndex();
				String portPhysicalIndex = eachPortMO.getPhysicalIndex();
				
				// bind the ports to property form (in other words: register all property items of ports to 'portPropForm');
				portPropForm.bindProperty(MibTableDef.ifOperStatus, portPhysicalIndex, cardContext, null);
				portPropForm.bindProperty(MibTableDef.ionEthInterfaceSpeed, portPhysicalIndex, cardContext, null);
				portPropForm.bindProperty(MibTableDef.ionEthInterfaceDuplex, portPhysicalIndex, cardContext, null);
				portPropForm.bindProperty(MibTableDef.ionIfTDM2FiberPrimaryLinkStatus, portPhysicalIndex, cardContext, null);
				portPropForm.bindProperty(MibTableDef.ionIfTDM2FiberSecondaryLinkStatus, portPhysicalIndex, cardContext, null);
				portPropForm.bindProperty(MibTableDef.ionIfTDM2FiberActiveLine, portPhysicalIndex, cardContext, null);
			}
		}
		
		// One fetch covers all six properties of every bound port; the loop below reads the
		// results with getCachedValue.
		portPropForm.fetch();
		
		// update all slot infos;
		synchronized(this)
		{
			for(MO eachMO : chassisNew.getChildren())
			{
				if (!(eachMO instanceof MOSlot))
					continue;
				
				MOSlot eachSlotMO = (MOSlot)eachMO;
				IonSlotUIInfo eachSlotInfo = this.slotnum_slotinfo_map.get(eachSlotMO.getSlotNumber());
				if (eachSlotInfo == null) {
					eachSlotInfo = new IonSlotUIInfo(IP, chassisNew.getPhysicalIndex(), eachSlotMO.getSlotNumber());
					this.slotnum_slotinfo_map.put(eachSlotInfo.getSlotNumber(), eachSlotInfo);
				}
				// A removed card or a missing value must not leave stale state, so the card, oper
				// status and duplex are reset first. Speed and the fiber values change only when a
				// new value arrives.
				eachSlotInfo.setSlotMO(eachSlotMO);
				eachSlotInfo.setCardMO(null);
				eachSlotInfo.clearPortOperStatus();
				eachSlotInfo.clearPortEthDuplex();
				if (eachSlotMO.getChildrenSize() == 0)
					continue;
				
				MO nextMO = eachSlotMO.getChildren().iterator().next();
				if (!(nextMO instanceof MOCard))
					continue;
				
				MOCard eachCardMO = (MOCard)nextMO;
				eachSlotInfo.setCardMO(eachCardMO);
				
				for(MO eachChildMO : eachCardMO.getChildren())
				{
					if (!(eachChildMO instanceof MOPort))
						continue;
					
					MOPort eachPortMO = (MOPort)eachChildMO;
					
					String cardContext = eachCardMO.getPhysicalIndex();
					String portPhysicalIndex = eachPortMO.getPhysicalIndex();
					
					// A null result means nothing was cached for this port and property, and the
					// setter is skipped.
					JavaValue jvOperStatus = portPropForm.getCachedValue(MibTableDef.ifOperStatus, portPhysicalIndex, cardContext);
					if(jvOperStatus != null) {
						eachSlotInfo.setPortOperStatus(eachPortMO.getPortNumber(), IonAbstractDetailUI.UpDownEnum.fromInteger(jvOperStatus.toInt()));
					}
					
					JavaValue jvEthSpeed = portPropForm.getCachedValue(MibTableDef.ionEthInterfaceSpeed, portPhysicalIndex, cardContext);
					if(jvEthSpeed != null) {
						eachSlotInfo.setPortEthSpeed(eachPortMO.getPortNumber(), IonAbstractPortDetailUI.TNEthernetSpeedEnum.fromInteger(jvEthSpeed.toInt()));
					}
					
					JavaValue jvEthDuplex = portPropForm.getCachedValue(MibTableDef.ionEthInterfaceDuplex, portPhysicalIndex, cardContext);
					if(jvEthDuplex != null) {
						eachSlotInfo.setPortEthDuplex(eachPortMO.getPortNumber(), IonAbstractPortDetailUI.TNEthernetDuplexEnum.fromInteger(jvEthDuplex.toInt()));
					}				
					
					JavaValue jvFiberPrimaryLinkStatus = portPropForm.getCachedValue(MibTableDef.ionIfTDM2FiberPrimaryLinkStatus, portPhysicalIndex, cardContext);
					if(jvFiberPrimaryLinkStatus != null) {
						eachSlotInfo.setFiberPrimaryLinkStatus(eachPortMO.getPortNumber(), IonAbstractDetailUI.UpDownEnum.fromInteger(jvFiberPrimaryLinkStatus.toInt()));
					}
					
					JavaValue jvFiberSecondaryLinkStatus = portPropForm.getCachedValue(MibTableDef.ionIfTDM2FiberSecondaryLinkStatus, portPhysicalIndex, cardContext);
					if(jvFiberSecondaryLinkStatus != null) {
						eachSlotInfo.setFiberSecondLinkStatus(eachPortMO.getPortNumber(), IonAbstractDetailUI.UpDownEnum.fromInteger(jvFiberSecondaryLinkStatus.toInt()));
					}

					JavaValue jvFiberActiveLine = portPropForm.getCachedValue(MibTableDef.ionIfTDM2FiberActiveLine, portPhysicalIndex, cardContext);
					if(jvFiberActiveLine != null) {
						// The active line is stored as the raw integer, while the other values are
						// mapped to enums.
						eachSlotInfo.setFiberActiveLine(eachPortMO.getPortNumber(), jvFiberActiveLine.toInt());
					}
				}
			}
			
			if(chassisNew != null)
			{
				// Replacing chassisMO inside the lock lets getChassisMO and the next DetailPanel
				// lookup in doPolling use the newest chassis object.
				this.chassisMO = chassisNew;
			}
		}
	}

	
	/**
	 * The loop ends when stopped is set, when sleep is interrupted (stop interrupts, sleep throws,
	 * and the method returns), or when DetailPanel caches a different UI for this chassis. It
	 * skips the refresh while the UI is not inside DetailPanel.
	 */
	private void doPolling()
	{
		while (!stopped)
		{
			if (chassisUI == null)
				return;

			try
			{
				// The sleep comes first, so the first refresh happens one full period after start.
				Thread.sleep(TopologyManager.POLLING_PERIOD);
			} catch (Exception e)
			{
				e.printStackTrace();
				return;
			}

			if (this.chassisUI != DetailPanel.getInstance().getCachedUI(IP, chassisMO.getPhysicalIndex()))
				return;
			
			if (!DetailPanel.getInstance().isAncestorOf(chassisUI))
				continue;
			
			try
			{
				//set new data
				renewData();

				chassisUI.updateUIChassis();
			} catch (Exception e)
			{
				// A failed round is printed and polling continues with the next period.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Calling stop first means a running thread is signalled and dropped before a new one starts.
	 */
	protected synchronized void start()
	{
		stop();
		stopped = false;
		pollingThread = new Thread()
		{
			public void run()
			{
				System.out.println("The thread to polling chassis \"" + (IP == null ? "" : IP) + "\" has started.");
				doPolling();
				System.out.println("The thread to polling chassis \"" + (IP == null ? "" : IP) + "\" has stopped.");
			}
		};
		pollingThread.start();
	}
	
	/**
	 * Acts only on a live thread; the interrupt wakes the sleep at once instead of after a full
	 * period.
	 */
	protected synchronized void stop()
	{
		if (pollingThread != null && pollingThread.isAlive())
		{
			stopped = true;		
			pollingThread.interrupt();			
			pollingThread = null;
		}
	}

}
