package com.tn.ion.focalpoint.ui.ion.chassis.button;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.utils.TransformButton;
import com.tn.refactoring.mo.MOCard;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Base of the card buttons of the chassis view: the slot's info, the card the button was made for,
 * and the hooks the view calls on every poll.
 */
public abstract class IonCardAbstractBtn extends TransformButton
{
	private static final long serialVersionUID = 1L;

	/** Refreshed in place by the polling service; null for an empty slot. */
	protected IonSlotUIInfo slotInfo;

	/** The card in the slot when the button was made; the view makes a new button for another card. */
	private final MOCard card;

	protected IonCardAbstractBtn()
	{
		this(null);
	}

	protected IonCardAbstractBtn(IonSlotUIInfo slotInfo)
	{
		this.slotInfo = slotInfo;
		this.card = slotInfo == null ? null : slotInfo.getCardMO();
	}

	/** Redraws the card from the slot's current values. */
	public abstract void updateUIValues();

	/** Sets the tooltip for the mouse at (rx, ry) on the unscaled card. */
	public abstract void updateToolTipText(int rx, int ry);

	/** The card's image at full size; by default the image of the button's icon. */
	public Image getCardBaseImage()
	{
		return getIcon() instanceof ImageIcon ? ((ImageIcon) getIcon()).getImage() : null;
	}

	public MOCard getCard()
	{
		return card;
	}

	/** Whether the card lies horizontally, as in the ION106 chassis. */
	public boolean isCardHorizontal()
	{
		return slotInfo != null && slotInfo.getSlotMO() != null && slotInfo.getSlotMO().getParent() != null
				&& "ION106".equals(slotInfo.getSlotMO().getParent().getPhysicalModel());
	}

	/** Hook for a card's edit overlay; no card of this program has one. */
	protected void addEditPanel()
	{
	}

	/** Hook for a card's alert overlay; no card of this program has one. */
	protected void addAlertPanel()
	{
	}

	/** Draws src onto dst at (x, y). */
	protected void drawImage(BufferedImage dst, Image src, int x, int y)
	{
		Graphics2D g = dst.createGraphics();
		g.drawImage(src, x, y, null);
		g.dispose();
	}
}
