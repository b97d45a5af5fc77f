/*
 * Provides a slot reset button. A confirmed click starts a background thread that writes the slot
 * power status cell over SNMP. The thread then counts down on the button face until the slot's
 * card is back or a time limit passes. While the thread runs, this button and any linked power
 * button are disabled, and the volatile setting flag, which isSetting exposes, stays true. For the
 * ION106 chassis model the label is a text icon rotated downward on a tall button, and plain
 * button text is used for other models.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.utils.TransformButton;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MO;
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
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Button that power-resets a chassis slot and shows a countdown while waiting.
 */
public class IonPowerResetButton extends TransformButton {
	/**
	 * True from the start of the reset thread until the end of its finally block; volatile because
	 * the worker thread writes it while other threads read it through isSetting.
	 */
	private volatile boolean setting;
	/**
	 * Physical model of the slot's parent, read once here; every sizing and label branch compares
	 * it with ION106.
	 */
	private String modelString;

	public IonPowerResetButton(IonSlotUIInfo slotInfo) {

		IP = slotInfo.getIP();
		this.slotInfo = slotInfo;

		// The immediate parent is taken as the chassis here, whereas powerReset walks up until it
		// finds an MOChassis.
		MO chassisMO = slotInfo.getSlotMO().getParent();
		modelString = chassisMO.getPhysicalModel();

		// Must follow the modelString assignment, since initComponents compares it to pick the
		// button size.
		initComponents();

		if (modelString.equals("ION106")) {
			TextIcon textIcon = new TextIcon(this, "Reset", TextIcon.Layout.HORIZONTAL);
			RotatedIcon rotatedIcon = new RotatedIcon(textIcon, RotatedIcon.Rotate.DOWN);
			setIcon(rotatedIcon);

			// button margin
			Insets buttonMargin = UIManager.getInsets("Button.margin");
			// Swaps the look-and-feel margin's top and left values to suit the downward-rotated
			// label; for example top 2 and left 14 become top 14, left 2, bottom 14, right 2.
			Insets margin = new Insets(buttonMargin.left, buttonMargin.top, buttonMargin.left, buttonMargin.top);
			setMargin(margin);
			revalidate();
			repaint();
		} else
			setText("Reset");
	}

	private void initComponents() {
		if (modelString.equals("ION106")) {
			// A 20 by 80 portrait shape fits the rotated ION106 label; other models get 80 by 20.
			setPreferredSize(new Dimension(20, 80));
		} else {
			setPreferredSize(new Dimension(80, 20));
		}

		// For ION106 the constructor replaces this margin after this method returns.
		setMargin(new Insets(2, 2, 2, 2));

		// Confirm and reset the slot on click
		addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Ask the user to confirm the slot reset
				int iResult = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonPowerResetButton.this),
						Utils.getResourceString("MESG_SLOTPOWER_RESET"),
						Utils.getResourceString("GUI_PWR_ASK_DLG_TITLE"), JOptionPane.YES_NO_OPTION);

				// Only YES starts a reset; NO or closing the dialog does nothing.
				if (iResult == JOptionPane.YES_OPTION) {
					powerReset();
				}
			}
		});
	}

	/**
	 * Linked so it is disabled together with this button during a reset; may stay null, and every
	 * use checks for that.
	 */
	public void setPowerButton(IonPowerButton powerButton) {
		this.powerButton = powerButton;
	}

	protected boolean isSetting() {
		return setting;
	}

	/**
	 * The whole reset runs on a new thread so the one-second sleeps below do not block the click
	 * handler.
	 */
	private void powerReset() {

		Thread t = new Thread() {
			@Override
			public void run() {
				setting = true;
				try {
					setEnabled(false);
					if (powerButton != null) {
						powerButton.setEnabled(false);
					}

					// Recorded before the reset so the loop knows whether to wait for a card to
					// come back.
					boolean hasCardBefore = slotInfo.getCardMO() != null;

					// Send the reset command to the slot
					int totalSeconds;
					try {
						MO chassisMO = slotInfo.getSlotMO().getParent();
						// If no MOChassis ancestor exists, chassisMO ends as null and is passed to
						// the feature check that way.
						while (chassisMO != null && !(chassisMO instanceof MOChassis)) {
							chassisMO = chassisMO.getParent();
						}

						String chassisPhysicalIndex = slotInfo.getChassisPhysicalIndex();
						// The chassis index is used as the SNMP context only when the chassis
						// supports the new card context; otherwise null is passed.
						String chassisContext = MOFeatureController.isSupported_NewCardContextEnv(chassisMO)
								? chassisPhysicalIndex : null;

						SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

						// For example, chassis index 1 and slot 3 give row index 1.3.
						String rowIndex = chassisPhysicalIndex + "." + slotInfo.getSlotNumber();
						JavaValue newValue = new JavaValue(Integer.valueOf(3)); // slot power status "reset"
						snmpexe.setTableCell(MibTableDef.ionChassisSlotPowerStatus, newValue, rowIndex, chassisContext);

						// Seconds to wait for the slot to come back
						totalSeconds = hasCardBefore ? 180 : 30;
					} catch (Exception x) {
						x.printStackTrace();

						JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonPowerResetButton.this),
								"Failed to reset the slot " + slotInfo.getSlotNumber() + "!", "Error",
								JOptionPane.ERROR_MESSAGE);

						// The finally block still runs after this return, so both buttons are
						// re-enabled and setting is cleared without a countdown.
						return;
					}

					int leftSeconds = totalSeconds;
					long startTime = System.currentTimeMillis();
					// A slot that had a card waits up to 180000 ms, and an empty slot waits up to
					// 30000 ms.
					long timeout = ((long) leftSeconds) * 1000;
					long currentTime = startTime;
					int waitSeconds = 0;
					// For ION106 this icon sits inside the rotated icon, so later setText calls on
					// it change the shown label.
					TextIcon textIcon = new TextIcon(IonPowerResetButton.this, String.valueOf(leftSeconds),
							TextIcon.Layout.HORIZONTAL);

					if (modelString.equals("ION106")) {
						// init IonPowerResetButton text
						RotatedIcon rotatedIcon = new RotatedIcon(textIcon, RotatedIcon.Rotate.DOWN);
						setIcon(rotatedIcon);
					} else
						setText(String.valueOf(leftSeconds));

					while (true) {
						Thread.sleep(1000);
						waitSeconds++;
						leftSeconds--;

						currentTime = System.currentTimeMillis();
						// Elapsed wall-clock time, not the decremented counter, ends the wait, so
						// the shown count need not reach zero.
						if ((currentTime - startTime) > timeout)
							break;

						// After 20s, stop once the slot had no card or its card is back
						boolean checkCard = waitSeconds > 20 && (!hasCardBefore || slotInfo.getCardMO() != null);
						// A card present during the first 20 passes is ignored; from pass 21 on,
						// an empty-before slot ends the wait at once, while a slot that had a card
						// ends it when a card object is reported again.
						if (checkCard) {
							break;
						}

						if (modelString.equals("ION106"))
							textIcon.setText(String.valueOf(leftSeconds));
						else
							setText(String.valueOf(leftSeconds));
					}

					if (modelString.equals("ION106"))
						textIcon.setText("Reset");
					else
						setText("Reset");
				} catch (Exception x) {
					x.printStackTrace();
				} finally {
					// Runs on every exit, including after the early return from a failed SNMP set.
					setEnabled(true);

					if (powerButton != null) {
						powerButton.setEnabled(true);
					}

					if(!modelString.equals("ION106"))
						setText("Reset");

					// Cleared last, so isSetting stays true until both buttons are enabled again.
					setting = false;
				}
			}
		};

		t.start();
	}

	/**
	 * Address used to look up the SNMP executer for the reset command.
	 */
	private String IP;
	private IonPowerButton powerButton;
	private IonSlotUIInfo slotInfo;
}
