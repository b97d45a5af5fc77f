package com.tn.ion.focalpoint.utils;

import java.awt.Color;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A labelled box whose background shows a state, by the colour its state colour map gives it.
 */
public class LabeledStateBox extends JLabel
{
	private static final long serialVersionUID = 1L;

	private Map<Integer, Color> stateColorMap;

	public LabeledStateBox(String label)
	{
		super(label, SwingConstants.CENTER);
		setOpaque(true);
		setBackground(Color.gray);
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.darkGray),
				BorderFactory.createEmptyBorder(4, 4, 4, 4)));
	}

	public void setStateColorMap(Map<Integer, Color> stateColorMap)
	{
		this.stateColorMap = stateColorMap;
	}

	/** Shows the colour of the state; a state the map lacks shows the parent's background. */
	public void setBackground(int state)
	{
		setBackground(stateColorMap.get(state));
	}
}
