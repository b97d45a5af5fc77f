package com.tn.ion.focalpoint.ui.ion.chassis.button;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * A line of text as an icon, in the font and colour of the component it belongs to (the button
 * font when there is none). Wrapped in a RotatedIcon it gives a vertical label.
 */
public class TextIcon implements Icon
{
	public enum Layout
	{
		HORIZONTAL
	}

	private final JComponent component;
	private Component painted;
	private String text;

	public TextIcon(JComponent component, String text, Layout layout)
	{
		this.component = component;
		this.text = text;
	}

	/** Changes the text and repaints where the icon is shown. */
	public void setText(String text)
	{
		this.text = text;
		Component target = painted != null ? painted : component;
		if (target != null) {
			target.revalidate();
			target.repaint();
		}
	}

	private Font getFont()
	{
		return component != null ? component.getFont() : UIManager.getFont("Button.font");
	}

	private FontMetrics getMetrics()
	{
		return (component != null ? component : new javax.swing.JLabel()).getFontMetrics(getFont());
	}

	public int getIconWidth()
	{
		return getMetrics().stringWidth(text) + 2;
	}

	public int getIconHeight()
	{
		return getMetrics().getHeight();
	}

	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		painted = c;
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2.setFont(getFont());
		g2.setColor(c.isEnabled() ? c.getForeground() : UIManager.getColor("Button.disabledText"));
		g2.drawString(text, x + 1, y + getMetrics().getAscent());
		g2.dispose();
	}
}
