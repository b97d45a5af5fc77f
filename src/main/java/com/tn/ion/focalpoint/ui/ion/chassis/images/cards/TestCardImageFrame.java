package com.tn.ion.focalpoint.ui.ion.chassis.images.cards;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class TestCardImageFrame extends JFrame{

	private static final long serialVersionUID = 1L;

	/**
	 * Each card's updateImage runs before getImage, so the button icon shows the drawn card.
	 */
	protected TestCardImageFrame(String title, CardImage[] cardImages) 
	  {
	    JPanel panel = new JPanel();
	    setContentPane(panel);
	    for(CardImage eachImage : cardImages)
	    {
	    	eachImage.updateImage();
		    JButton btn=new JButton(new ImageIcon(eachImage.getImage()));
		    panel.add(btn);
	    }	    

	    // display frame
	    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize ();
	    // pack comes first so the preferred size reflects the buttons. The bounds then center the
	    // frame, e.g. 400 wide on a 1920 screen gives x = 760.
	    pack();
	    int width = getPreferredSize().width;
	    int height = getPreferredSize().height;
	    setTitle(title);
	    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    setBounds( (dim.width - width) /2, (dim.height - height) /2, width, height);

	    setVisible(true);
	  }

}
