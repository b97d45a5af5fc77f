/*
 * Button that switches a slot's power over SNMP after a yes/no confirmation, then counts down
 * while it waits for the card to appear or disappear. The model string read from the chassis
 * decides between a tall button with rotated text icons and a wide button with plain text. The
 * button shares its enabled state with an optional reset button, and the worker thread raises the
 * setting flag so that updateUIValues does not overwrite the countdown.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.utils.TransformButton;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.enums.CardTypeEnum;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.mo.MOFeatureController;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IonPowerButton extends TransformButton
{

	private static final Log log = LogFactory.getLog(IonPowerButton.class);


	private static final String PWR_ON_LABEL = Utils.getResourceString("");
	private static final String PWR_OFF_LABEL = Utils.getResourceString("");
	private static final String PWR_ON_TOOLTIP = Utils.getResourceString("GUI_POWER_TOOLTIP_POWER_ON");
	private static final String PWR_OFF_TOOLTIP = Utils.getResourceString("GUI_POWER_TOOLTIP_POWER_OFF");
	
	
	private IonSlotUIInfo slotInfo;
	/**
	 * Volatile because the save thread writes it while updateUIValues reads it on another thread.
	 */
	private volatile boolean setting;
	private String modelString;
	
	private String IP;
	private IonPowerResetButton resetButton;

	/**
	 * The slot info must already hold a slot MO with a parent, because initComponents reads the
	 * model string from that parent.
	 */
	public IonPowerButton(IonSlotUIInfo slotInfo)
	{
		this.IP = slotInfo.getIP();
		this.slotInfo = slotInfo;
		initComponents();
		this.updateUIValues(false);
	}

	private void initComponents()
	{
		MO chassisMO = this.slotInfo.getSlotMO().getParent();
		modelString = chassisMO.getPhysicalModel();
		
		// The matching model gets a 20x80 button, which updateUIValues fills with rotated text
		// icons; any other model gets an 80x20 button with plain text.
		if (modelString.equals("ION106")) {
			setPreferredSize(new Dimension(20, 80));
		} else {
			setPreferredSize(new Dimension(80, 20));
		}
		setMargin(new Insets(2,2,2,2));
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int iResult = JOptionPane.showConfirmDialog(
                        SwingUtilities.getWindowAncestor(IonPowerButton.this),
                        Utils.getResourceString("MESG_SLOTPOWER_QUERY"),
                        Utils.getResourceString("GUI_PWR_ASK_DLG_TITLE"),
                        JOptionPane.YES_NO_OPTION);
                if (iResult == JOptionPane.YES_OPTION) {
                    save();
                }
            }
        });

	}

	
	/**
	 * Returns true only for the four listed card types; a null card or a null type gives false.
	 */
	protected boolean isCardDoubleWide(MOCard cardMO) {
		
		if (cardMO == null) return false;
		
		CardTypeEnum cardType = cardMO.getTypeEnum();
		if (cardType == null) return false;
		
		switch(cardType) {
		case C6110:			
		case C6111:			
		case C6120:
		case C6121:
			return true;
		}
		
		return false;
		
	}

	/**
	 * powerOn means the slot is on now, so the button offers "Off". Visibility is updated even
	 * while a set is in progress, but the label and the enabled state are left alone so the
	 * countdown stays on screen.
	 */
	public void updateUIValues(boolean powerOn)
	{

		boolean isAgentCard = false;

		//Check if it's the agent card
		
		MOCard cardMO = this.slotInfo.getCardMO();
		
		if (cardMO != null){
		isAgentCard =
			cardMO != null &&
			CardTypeEnum.AGENTCARD.equals(cardMO.getTypeEnum());
		}
		
		this.setVisible(!isAgentCard);

		if (resetButton != null){
			resetButton.setVisible(!isAgentCard);
		}


		if (setting) return;
		
		if (powerOn)
		{
			if (modelString.equals("ION106")) {
				this.setVerticalTextPosition(SwingConstants.CENTER);
				TextIcon textIcon = new TextIcon(this, "Off", TextIcon.Layout.HORIZONTAL);
				RotatedIcon rotatedIcon = new RotatedIcon(textIcon, RotatedIcon.Rotate.DOWN);
				this.setIcon(rotatedIcon);
				
				Insets buttonMargin = UIManager.getInsets("Button.margin");
				// Left and top insets are swapped to fit the rotated text.
				Insets margin = new Insets(buttonMargin.left,buttonMargin.top,buttonMargin.left,buttonMargin.top);
				this.setMargin(margin);
			} else {
				this.setText("Off");
			}
			 
			this.setToolTipText(PWR_OFF_TOOLTIP);
			
			if (resetButton != null)
			{
			 // While the slot is on, both buttons are enabled only if neither one is busy with a
			 // set.
			 resetButton.setEnabled(!setting && !resetButton.isSetting());
			 this.setEnabled(!setting && !resetButton.isSetting());
			}else {
				this.setEnabled(!setting);
			}
		} else
		{
			if (modelString.equals("ION106")) {
				this.setText(PWR_ON_LABEL);
				
				TextIcon textIcon = new TextIcon(this, "On", TextIcon.Layout.HORIZONTAL);
				RotatedIcon rotatedIcon = new RotatedIcon(textIcon, RotatedIcon.Rotate.DOWN);
				this.setIcon(rotatedIcon);
				
				Insets buttonMargin = UIManager.getInsets("Button.margin");
				Insets margin = new Insets(buttonMargin.left,buttonMargin.top,buttonMargin.left,buttonMargin.top);
				this.setMargin(margin);
				this.setVerticalTextPosition(SwingConstants.CENTER);

			} else {
				this.setText("On");
			}
			
			this.setToolTipText(PWR_ON_TOOLTIP);
			this.setEnabled(!setting);

			if (resetButton != null)
			{
			 // Reset is disabled while the slot is off.
			 resetButton.setEnabled(false);
			 this.setEnabled(!setting && !resetButton.isSetting());
			}else 
			{
				this.setEnabled(!setting);
			}
		}
	}

	public void setResetButton(IonPowerResetButton resetButton)
	{
		this.resetButton = resetButton;
	}

	/**
	 * Runs on its own thread. It reads the current power state and sends the opposite: "2" when
	 * the slot is on and "1" when it is off, so "1" powers the slot on.
	 */
	private void save()
	{
		new Thread()
		{
			public void run()
			{
				boolean isPowerOn = slotInfo.getSlotMO().isPowerON();
				
				String newStatus = null;
				String powerStr;

				if (isPowerOn)
				{
					powerStr = "On";
					newStatus = "2";
				} else 
				{
					powerStr = "Off";
					newStatus = "1";
				}				

				TextIcon textIcon = new TextIcon(IonPowerButton.this, powerStr, TextIcon.Layout.HORIZONTAL);

				boolean setToPowerOn = newStatus.equals("1");
				// Example: for a slot that is off, newStatus is "1", setToPowerOn is true and the
				// countdown starts at 180 seconds; powering off allows 30.
				int leftSeconds = setToPowerOn ? 180 : 30;
				
				setting = true;
				boolean sent = false;
				try
				{
					IonPowerButton.this.setEnabled(false);
					if (resetButton != null){
						resetButton.setEnabled(false);
					}
					
					try
					{
						MO chassisMO = slotInfo.getSlotMO().getParent();
						while (chassisMO != null && !(chassisMO instanceof MOChassis))
							chassisMO = chassisMO.getParent();
						
						String chassisPhysicalIndex = slotInfo.getChassisPhysicalIndex(); 
						
						// The chassis index is passed as the SNMP context only when
						// MOFeatureController reports support for the new card context; otherwise
						// the context is null.
						String chassisContext = MOFeatureController.isSupported_NewCardContextEnv(chassisMO) ? chassisPhysicalIndex : null;

						SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
						// The row is the chassis index and the slot number joined by a dot, for
						// example chassis "1" and slot 3 give "1.3".
						String rowIndex = chassisPhysicalIndex + "." + slotInfo.getSlotNumber();
						JavaValue newValue = new JavaValue( newStatus );				

						snmpexe.setTableCell(MibTableDef.ionChassisSlotPowerStatus, newValue, rowIndex, chassisContext);
						sent = true;
					} catch (Exception e1)
					{
						e1.printStackTrace();
						JOptionPane.showMessageDialog(
							SwingUtilities.getWindowAncestor(IonPowerButton.this),
							"Failed to set the power " + (setToPowerOn ? "ON" : "OFF") + " to slot " + slotInfo.getSlotNumber() + "!",
							"Error",
							JOptionPane.ERROR_MESSAGE);
						// This return still runs the finally block below, which re-enables the
						// button and, because sent is false, sets the reset button from the old
						// power state.
						return;
					}
					

					long startTime = System.currentTimeMillis();
					long timeout = leftSeconds * 1000;
					long currentTime = startTime;
					int waitSeconds = 0;

				
					if (modelString.equals("ION106")) {
					    textIcon = new TextIcon(IonPowerButton.this,String.valueOf(leftSeconds),TextIcon.Layout.HORIZONTAL);
				        RotatedIcon rotatedIcon = new RotatedIcon(textIcon, RotatedIcon.Rotate.DOWN);
				        IonPowerButton.this.setIcon(rotatedIcon);
					} else {
						IonPowerButton.this.setText(String.valueOf(leftSeconds));
					}
					

					while (true )
					{
						Thread.sleep(1000);
						waitSeconds++;
						leftSeconds--;

						currentTime = System.currentTimeMillis();
						// && binds tighter than ||, so the loop exits on timeout, or once more
						// than 20 seconds have passed and the card's presence matches the target.
						// Example: when powering off, a card that disappears after 5 seconds still
						// holds the loop until waitSeconds reaches 21.
						if	(
							currentTime - startTime > timeout ||
							waitSeconds > 20 &&
							(
								setToPowerOn 
									? (slotInfo.getCardMO() != null) 
									: (slotInfo.getCardMO() == null) 
							)
							
							)
						{

							break;
						} 
					
						if (modelString.equals("ION106")) {
							textIcon.setText(String.valueOf(leftSeconds));
						} else {
							IonPowerButton.this.setText(String.valueOf(leftSeconds));
						}
					}
					
					
					// After powering on, the icon text becomes "Off", and after powering off it
					// becomes "On".
					textIcon.setText(setToPowerOn?"Off":"On");
				} catch (Exception e)
				{
					e.printStackTrace();
				} finally
				{
					// Runs after success, a failed set or an interrupt, so the button is always
					// re-enabled.
					IonPowerButton.this.setEnabled(true);

					
					//Power Button was clicked so only one button needs to be reverted to ON
					//Either Power button if you are turning card OFF or Reset Button if you are turning card ON
					if (resetButton != null){
						// The reset button is enabled after powering on, or when a failed set left the slot on.
						resetButton.setEnabled(sent ? setToPowerOn : isPowerOn);
				
					}
					
					// Cleared last so that the next updateUIValues may change the label and
					// enabled state again.
					setting = false;
				}
			}
		}.start();
	}
	
}
