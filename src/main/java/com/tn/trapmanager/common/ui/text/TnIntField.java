package com.tn.trapmanager.common.ui.text;

/**
 * A text field for a whole number between a minimum and a maximum; isValueValid tells whether its
 * text is one.
 */
public class TnIntField extends TnTextField
{
	private static final long serialVersionUID = 1L;

	private int min = Integer.MIN_VALUE;
	private int max = Integer.MAX_VALUE;

	public TnIntField()
	{
	}

	public TnIntField(int min, int max)
	{
		this.min = min;
		this.max = max;
	}

	public void setMin(int min)
	{
		this.min = min;
	}

	public void setMax(int max)
	{
		this.max = max;
	}

	public int getMin()
	{
		return min;
	}

	public int getMax()
	{
		return max;
	}

	/** Whether the text is a whole number in [min, max]. */
	public boolean isValueValid()
	{
		try {
			long value = Long.parseLong(getText().trim());
			return value >= min && value <= max;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
