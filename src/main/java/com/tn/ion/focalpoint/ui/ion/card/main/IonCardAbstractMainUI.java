package com.tn.ion.focalpoint.ui.ion.card.main;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;

import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Base of the 'Main' tab of a card: the card shown and its reset actions.
 */
public abstract class IonCardAbstractMainUI extends IonAbstractDetailUI
{
	private static final long serialVersionUID = 1L;

	protected final MOCard cardMO;
	/** The card's physical index, also its row in the device table. */
	protected final String cardIndex;

	protected IonCardAbstractMainUI(MOCard cardMO)
	{
		super(cardMO);
		this.cardMO = cardMO;
		this.cardIndex = cardMO.getPhysicalIndex();
	}

	/** A MAC address as six upper-case hex pairs joined by '-'; other text as it is. */
	protected String formatMacText(String text)
	{
		String hex = text == null ? "" : text.replaceAll("[^0-9a-fA-F]", "").toUpperCase();
		if (hex.length() != 12)
			return text;
		StringBuilder mac = new StringBuilder(hex.substring(0, 2));
		for (int i = 2; i < 12; i += 2)
			mac.append('-').append(hex, i, i + 2);
		return mac.toString();
	}

	/** Resets the card's uptime counter. */
	protected void resetUptime() throws IOException
	{
		sendSet(MibTableDef.ionDevSysUptimeReset);
	}

	/** Reboots the card, after the user confirms. */
	protected void rebootSystem()
	{
		confirmAndSet("Reboot the card now?", MibTableDef.ionDevSysReboot);
	}

	/** Restores the card's factory configuration, after the user confirms. */
	protected void resetToFactory()
	{
		confirmAndSet("Reset the card to its factory configuration?", MibTableDef.ionDevResetToFactory);
	}

	private void confirmAndSet(String question, final MibDef def)
	{
		if (JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this), question, "Confirm",
				JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
			return;
		new Thread(new Runnable() {
			public void run()
			{
				try {
					sendSet(def);
				} catch (final IOException e) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run()
						{
							JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardAbstractMainUI.this),
									"Set data failed: " + e.getMessage(), Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
									JOptionPane.ERROR_MESSAGE);
						}
					});
				}
			}
		}).start();
	}

	/** Writes 1 (start) to an action object of the card. */
	private void sendSet(MibDef def) throws IOException
	{
		SnmpExecuter executer = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if (executer == null)
			throw new IOException("No SNMP session");
		executer.setTableCell(def, new JavaValue(1), cardIndex, getSnmpContext());
	}
}
