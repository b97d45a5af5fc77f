/*
 * Wraps an optional component in a panel with an etched titled border and keeps the panel wide
 * enough to show the title. getMinimumSize widens the content minimum to the title width plus 10
 * pixels. getPreferredSize takes at least that width, and getMaximumSize returns the preferred
 * size so layouts never stretch the panel beyond it.
 */
package com.tn.trapmanager.common.ui.panel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class TnBorderedPanel extends JPanel {
	private static Font titleFont;
	private static Color titleColor;
	public TnBorderedPanel(String title) {
		this(title, null);
	}
	
	public TnBorderedPanel(String title, JComponent comp) {
		LayoutManager lman = null;
		// Panels and scroll panes fill the whole area through a one-cell grid. Any other
		// component, and null, gets a centred flow layout with no gaps, so the component keeps its
		// own preferred size.
		if (!(comp instanceof JPanel) && !(comp instanceof JScrollPane)) {
			lman = new FlowLayout(FlowLayout.CENTER, 0, 0);
		}
		else {
			lman = new GridLayout(1, 1);
		}
		
		this.setLayout(lman);
		TitledBorder border = BorderFactory.createTitledBorder(
                   BorderFactory.createEtchedBorder(), title);
		border.setTitleFont(titleFont);
		border.setTitleColor(titleColor);
		this.setBorder(border);
		if (comp != null) {
			this.add(comp);
		}
	}
	
	public Dimension getMinimumSize() {
		Dimension minD = super.getMinimumSize();
		// Relies on the border set in the constructor still being a TitledBorder, or this cast
		// throws.
		Dimension titleD = ( (TitledBorder) this.getBorder()).getMinimumSize(this);
		// For example, a title needing 80 pixels becomes 90; against a content minimum 60 wide,
		// the result is 90 wide with the content's height.
		titleD.setSize(titleD.getWidth() + 10, titleD.getHeight());
		if (titleD.getWidth() > minD.getWidth()) {
			minD.setSize(titleD.getWidth(), minD.getHeight());
		}
		return minD;
	}
	
    public Dimension getPreferredSize() {
    	Dimension prefD = super.getPreferredSize();
        Dimension minD = this.getMinimumSize();
        if (minD.getWidth() > prefD.getWidth()) {
        	prefD.setSize(minD.getWidth(), prefD.getHeight());
        }
        return prefD;
    }
    
    public Dimension getMaximumSize() {
        return this.getPreferredSize();
    }
}
