package com.tn.ion.focalpoint.utils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A round meter: a scale from 0 to max drawn clockwise from startAngle (degrees, 0 = three
 * o'clock, counter-clockwise positive) over extentAngle, labelled every tickStep, yellow from
 * warning and red from alarm on; a needle shows the model's value and the text under the centre
 * the value as given.
 */
public class JMeter extends JComponent
{
	private static final long serialVersionUID = 1L;

	private final int startAngle;
	private final int extentAngle;
	private final int radius;
	private final int tickStep;
	private final int warning;
	private final int alarm;
	private final DefaultBoundedRangeModel model;
	private String text = "";

	public JMeter(int startAngle, int extentAngle, int radius, int max, int tickStep, int warning, int alarm, String title)
	{
		this.startAngle = startAngle;
		this.extentAngle = extentAngle;
		this.radius = radius;
		this.tickStep = tickStep;
		this.warning = warning;
		this.alarm = alarm;
		model = new DefaultBoundedRangeModel(0, 0, 0, max);
		model.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e)
			{
				repaint();
			}
		});
		setToolTipText(title);
		Dimension size = new Dimension(2 * radius + 20, 2 * radius + 20);
		setPreferredSize(size);
		setMinimumSize(size);
	}

	/** The needle's value; values outside 0..max stop at the scale's ends. */
	public BoundedRangeModel getModel()
	{
		return model;
	}

	/** Sets the needle to the value and the text shown under the centre. */
	public void setValue(int value, String text)
	{
		this.text = text;
		model.setValue(value);
		repaint();
	}

	/** The arc angle of a value of the scale. */
	private double angle(int value)
	{
		return startAngle - (double) extentAngle * value / model.getMaximum();
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int cx = getWidth() / 2, cy = getHeight() / 2, max = model.getMaximum();
		g2.setColor(Color.white);
		g2.fillOval(cx - radius, cy - radius, 2 * radius, 2 * radius);
		// warning and alarm zones along the rim
		g2.setStroke(new BasicStroke(6));
		g2.setColor(Color.yellow);
		drawZone(g2, cx, cy, warning, alarm);
		g2.setColor(Color.red);
		drawZone(g2, cx, cy, alarm, max);
		g2.setStroke(new BasicStroke(1));
		g2.setColor(Color.darkGray);
		g2.drawOval(cx - radius, cy - radius, 2 * radius, 2 * radius);
		g2.setFont(getFont() == null ? new Font(Font.SANS_SERIF, Font.PLAIN, 9) : getFont().deriveFont(9f));
		for (int v = 0; v <= max; v += tickStep) {
			double a = Math.toRadians(angle(v));
			double cos = Math.cos(a), sin = -Math.sin(a);
			g2.drawLine(cx + (int) (cos * (radius - 8)), cy + (int) (sin * (radius - 8)), cx + (int) (cos * radius), cy + (int) (sin * radius));
			String label = String.valueOf(v);
			int w = g2.getFontMetrics().stringWidth(label);
			g2.drawString(label, cx + (int) (cos * (radius - 20)) - w / 2, cy + (int) (sin * (radius - 20)) + 4);
		}
		double a = Math.toRadians(angle(model.getValue()));
		g2.setColor(Color.blue);
		g2.setStroke(new BasicStroke(2));
		g2.drawLine(cx, cy, cx + (int) (Math.cos(a) * (radius - 12)), cy - (int) (Math.sin(a) * (radius - 12)));
		g2.fillOval(cx - 4, cy - 4, 8, 8);
		g2.setColor(Color.black);
		int w = g2.getFontMetrics().stringWidth(text);
		g2.drawString(text, cx - w / 2, cy + radius / 2);
		g2.dispose();
	}

	private void drawZone(Graphics2D g2, int cx, int cy, int from, int to)
	{
		if (from >= to)
			return;
		int r = radius - 3;
		g2.drawArc(cx - r, cy - r, 2 * r, 2 * r, (int) angle(from), (int) (angle(to) - angle(from)));
	}
}
