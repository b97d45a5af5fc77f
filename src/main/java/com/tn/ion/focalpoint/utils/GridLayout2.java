/*
 * Lays components out row by row as GridLayout does, but each column is as wide as its widest
 * component and each row as tall as its tallest. sizes() measures those maxima; the preferred and
 * minimum sizes add gaps and insets to them; layoutContainer scales every column and row by one
 * factor per axis so the grid fills the parent.
 */
package com.tn.ion.focalpoint.utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

/**
 * A grid filled row by row like GridLayout, whose columns and rows each take the width and height
 * of their largest component instead of all cells the same size.
 */
public class GridLayout2 extends GridLayout
{
	private static final long serialVersionUID = 1L;

	public GridLayout2(int rows, int cols)
	{
		this(rows, cols, 0, 0);
	}

	public GridLayout2(int rows, int cols, int hgap, int vgap)
	{
		super(rows, cols, hgap, vgap);
	}

	/** Column widths then row heights of the preferred or minimum sizes. */
	private int[][] sizes(Container parent, boolean preferred)
	{
		int n = parent.getComponentCount();
		int rows = getRows(), cols = getColumns();
		// A positive row count wins and the column count follows, rounded up: 5 components in 2
		// rows give 3 columns, and component 4 lands in column 1, row 1.
		if (rows > 0)
			cols = Math.max(1, (n + rows - 1) / rows);
		else
			rows = Math.max(1, (n + cols - 1) / cols);
		int[] widths = new int[cols], heights = new int[rows];
		for (int i = 0; i < n; i++) {
			Component c = parent.getComponent(i);
			Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
			widths[i % cols] = Math.max(widths[i % cols], d.width);
			heights[i / cols] = Math.max(heights[i / cols], d.height);
		}
		return new int[][] { widths, heights };
	}

	private Dimension layoutSize(Container parent, boolean preferred)
	{
		synchronized (parent.getTreeLock()) {
			int[][] s = sizes(parent, preferred);
			Insets insets = parent.getInsets();
			// Gaps sit only between cells, so k columns add k-1 gaps.
			int w = insets.left + insets.right + (s[0].length - 1) * getHgap(), h = insets.top + insets.bottom + (s[1].length - 1) * getVgap();
			for (int width : s[0])
				w += width;
			for (int height : s[1])
				h += height;
			return new Dimension(w, h);
		}
	}

	@Override
	public Dimension preferredLayoutSize(Container parent)
	{
		return layoutSize(parent, true);
	}

	@Override
	public Dimension minimumLayoutSize(Container parent)
	{
		return layoutSize(parent, false);
	}

	/** Lays the cells out at their preferred sizes, shared out in proportion to the space there is. */
	@Override
	public void layoutContainer(Container parent)
	{
		synchronized (parent.getTreeLock()) {
			int n = parent.getComponentCount();
			if (n == 0)
				return;
			int[][] s = sizes(parent, true);
			int[] widths = s[0], heights = s[1];
			Insets insets = parent.getInsets();
			Dimension pref = preferredLayoutSize(parent);
			// The factor is the space left after insets and gaps divided by the preferred content
			// width, with the divisor kept at least 1 to avoid dividing by zero. Widths {40, 60}
			// in 200 free pixels give sx = 2.
			double sx = (double) (parent.getWidth() - insets.left - insets.right - (widths.length - 1) * getHgap())
					/ Math.max(1, pref.width - insets.left - insets.right - (widths.length - 1) * getHgap());
			double sy = (double) (parent.getHeight() - insets.top - insets.bottom - (heights.length - 1) * getVgap())
					/ Math.max(1, pref.height - insets.top - insets.bottom - (heights.length - 1) * getVgap());
			for (int i = 0; i < n; i++) {
				int col = i % widths.length, row = i / widths.length;
				int x = insets.left, y = insets.top;
				// A cell's origin adds up the scaled, truncated sizes of the cells before it, so
				// it starts right where its neighbour ends plus the gap.
				for (int c = 0; c < col; c++)
					x += (int) (widths[c] * sx) + getHgap();
				for (int r = 0; r < row; r++)
					y += (int) (heights[r] * sy) + getVgap();
				parent.getComponent(i).setBounds(x, y, (int) (widths[col] * sx), (int) (heights[row] * sy));
			}
		}
	}
}
