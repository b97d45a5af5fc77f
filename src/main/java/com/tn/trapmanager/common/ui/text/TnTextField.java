package com.tn.trapmanager.common.ui.text;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field that can limit the length of its input, and can show the name of an enum constant
 * for a numeric value (the enum class set with setEnumClass).
 */
public class TnTextField extends JTextField
{
	private static final long serialVersionUID = 1L;

	private int maxLength = -1;
	private Class<?> enumClass;

	public TnTextField()
	{
		setColumns(10);
		setDocument(new PlainDocument() {
			private static final long serialVersionUID = 1L;

			@Override
			public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
			{
				if (str != null && maxLength >= 0 && getLength() + str.length() > maxLength)
					str = str.substring(0, Math.max(0, maxLength - getLength()));
				super.insertString(offs, str, a);
			}
		});
	}

	/** Input beyond this many characters is dropped. */
	public void setMaxLength(int maxLength)
	{
		this.maxLength = maxLength;
	}

	public void setEnumClass(Class<?> enumClass)
	{
		this.enumClass = enumClass;
	}

	/** The enum whose constant names this field shows for numeric values; null for none. */
	public Class<?> getEnumClass()
	{
		return enumClass;
	}
}
