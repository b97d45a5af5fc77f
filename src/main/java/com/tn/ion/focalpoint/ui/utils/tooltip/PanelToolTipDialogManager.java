package com.tn.ion.focalpoint.ui.utils.tooltip;

import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;

import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Shows the full-size image of a scaled-down card while the mouse rests on it. The manager is the
 * mouse listener of each registered card.
 */
public class PanelToolTipDialogManager extends MouseAdapter implements ActionListener
{
	private static final PanelToolTipDialogManager instance = new PanelToolTipDialogManager();

	private final Timer timer = new Timer(750, this);
	private IonCardAbstractBtn card;
	private Point location;
	private JWindow window;

	private PanelToolTipDialogManager()
	{
		timer.setRepeats(false);
	}

	public static PanelToolTipDialogManager sharedInstance()
	{
		return instance;
	}

	/** Registers the card once; registering it again changes nothing. */
	public void registerComponent(IonCardAbstractBtn card)
	{
		if (!Arrays.asList(card.getMouseListeners()).contains(this))
			card.addMouseListener(this);
	}

	public void unregisterComponent(IonCardAbstractBtn card)
	{
		card.removeMouseListener(this);
		if (card == this.card)
			hide();
	}

	@Override
	public void mouseEntered(MouseEvent e)
	{
		card = (IonCardAbstractBtn) e.getComponent();
		location = e.getLocationOnScreen();
		timer.restart();
	}

	@Override
	public void mouseExited(MouseEvent e)
	{
		hide();
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		hide();
	}

	/** The mouse has rested on the card: shows its full-size image beside the pointer. */
	public void actionPerformed(ActionEvent e)
	{
		Image image = card == null ? null : card.getCardBaseImage();
		if (image == null || !card.isShowing())
			return;
		window = new JWindow(SwingUtilities.getWindowAncestor(card));
		window.add(new JLabel(new ImageIcon(image)));
		window.pack();
		window.setLocation(location.x + 12, location.y + 12);
		window.setVisible(true);
	}

	private void hide()
	{
		timer.stop();
		card = null;
		if (window != null) {
			window.dispose();
			window = null;
		}
	}
}
