/*
 * Checks how TnBorderedPanel sizes itself around a titled border: a long title decides the width,
 * and wide contents keep theirs.
 */
package com.tn.trapmanager.common.ui.panel;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

class TnBorderedPanelTest {

	@Test
	void longTitleWidensThePanel() {
		TnBorderedPanel panel = new TnBorderedPanel("A rather long title over tiny contents", new JLabel("x"));
		int titleWidth = ((TitledBorder) panel.getBorder()).getMinimumSize(panel).width;

		// The expected width is the title's minimum width plus 10, so a title wider than its
		// contents sets both minimum and preferred width.
		assertEquals(titleWidth + 10, panel.getMinimumSize().width);
		assertEquals(titleWidth + 10, panel.getPreferredSize().width);
		// Maximum size is expected to match preferred size.
		assertEquals(panel.getPreferredSize(), panel.getMaximumSize());
	}

	@Test
	void wideContentsKeepTheirWidth() {
		JPanel contents = new JPanel();
		contents.setMinimumSize(new Dimension(500, 40));
		contents.setPreferredSize(new Dimension(500, 40));
		TnBorderedPanel panel = new TnBorderedPanel("Title", contents);

		// Contents 500 wide must not be cut down to the title's width; only this lower bound is
		// checked.
		assertTrue(panel.getMinimumSize().width >= 500);
	}
}
