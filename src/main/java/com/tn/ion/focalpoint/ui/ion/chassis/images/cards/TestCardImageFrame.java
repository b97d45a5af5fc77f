package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Preview window of upright card images, the twin of TestCardImageFrameH: one button per card,
 * centred on the screen.
 */
public class TestCardImageFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	protected TestCardImageFrame(String title, CardImage[] cardImages) {
		super(title);
		JPanel panel = new JPanel();
		for (CardImage eachImage : cardImages) {
			eachImage.updateImage();
			panel.add(new JButton(new ImageIcon(eachImage.getImage())));
		}
		setContentPane(panel);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}
}
