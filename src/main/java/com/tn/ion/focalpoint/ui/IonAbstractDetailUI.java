package com.tn.ion.focalpoint.ui;

import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.text.TnIntField;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Base of the detail views shown in DetailPanel: the Refresh, Save and Help buttons, and the
 * refresh cycle, where values are fetched off the event thread and shown on it.
 */
public abstract class IonAbstractDetailUI extends JPanel
{
	private static final long serialVersionUID = 1L;

	private static final ExecutorService worker = Executors.newCachedThreadPool();

	/** An enum of SNMP codes: each constant has its code and its display name. */
	public interface CodedEnum
	{
		int getValue();

		String getName();
	}

	/** The constant with the code; null for a code with no constant. */
	protected static <E extends CodedEnum> E fromValue(E[] values, int value)
	{
		for (E v : values) {
			if (v.getValue() == value)
				return v;
		}
		return null;
	}

	/** Link state, as ifOperStatus gives it. */
	public static enum UpDownEnum implements CodedEnum
	{
		UP(1, "Up"), DOWN(2, "Down");

		private final int value;
		private final String name;

		UpDownEnum(int value, String name)
		{
			this.value = value;
			this.name = name;
		}

		/** null for a value with no constant. */
		public static UpDownEnum fromInteger(int value)
		{
			return fromValue(values(), value);
		}

		public int getValue()
		{
			return value;
		}

		public String getName()
		{
			return name;
		}

		@Override
		public String toString()
		{
			return name;
		}
	}

	public static enum EnableDisableEnum implements CodedEnum
	{
		ENABLED(1, "Enabled"), DISABLED(2, "Disabled");

		private final int value;
		private final String name;

		EnableDisableEnum(int value, String name)
		{
			this.value = value;
			this.name = name;
		}

		/** null for a value with no constant. */
		public static EnableDisableEnum fromInteger(int value)
		{
			return fromValue(values(), value);
		}

		public int getValue()
		{
			return value;
		}

		public String getName()
		{
			return name;
		}

		@Override
		public String toString()
		{
			return name;
		}
	}

	/** SNMPv2-TC TruthValue. */
	public static enum TrueFalseEnum implements CodedEnum
	{
		TRUE(1, "True"), FALSE(2, "False");

		private final int value;
		private final String name;

		TrueFalseEnum(int value, String name)
		{
			this.value = value;
			this.name = name;
		}

		/** null for a value with no constant. */
		public static TrueFalseEnum fromInteger(int value)
		{
			return fromValue(values(), value);
		}

		public int getValue()
		{
			return value;
		}

		public String getName()
		{
			return name;
		}

		@Override
		public String toString()
		{
			return name;
		}
	}

	/** The device address. */
	protected String IP;
	/** The managed object shown; null for a view that keeps its own. */
	protected final MO mo;

	protected final JButton btnRefresh = new TnButton("Refresh");
	protected final JButton btnSave = new TnButton("Save");
	protected final JButton btnHelp = new TnButton("Help");

	protected IonAbstractDetailUI()
	{
		this(null);
	}

	protected IonAbstractDetailUI(MO mo)
	{
		this.mo = mo;
		this.IP = mo == null ? null : mo.getIP();
		btnRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				refresh();
			}
		});
		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				save();
			}
		});
		btnHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				startHelpViewer();
			}
		});
	}

	/**
	 * The SNMP context of the view: the physical index of the card or power supply shown, or of the
	 * one a port, sensor or fan belongs to.
	 */
	public String getSnmpContext()
	{
		for (MO each = mo; each != null; each = each.getParent()) {
			if (each instanceof MOCard)
				return each.getPhysicalIndex();
		}
		return mo == null ? null : mo.getPhysicalIndex();
	}

	/** Fetches all values off the event thread, then shows them on it. */
	public void refresh()
	{
		worker.execute(new Runnable() {
			public void run()
			{
				try {
					fetchAll();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
				SwingUtilities.invokeLater(new Runnable() {
					public void run()
					{
						updateUIAll();
					}
				});
			}
		});
	}

	/** Checks the values, then writes them off the event thread (a failure is shown) and shows what was read back. */
	protected void save()
	{
		if (!checkValuesToSave())
			return;
		worker.execute(new Runnable() {
			public void run()
			{
				try {
					setValues();
				} catch (RuntimeException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonAbstractDetailUI.this), "Set data failed!",
							Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
				}
				SwingUtilities.invokeLater(new Runnable() {
					public void run()
					{
						updateUIValues();
					}
				});
			}
		});
	}

	protected void fetchAll()
	{
		fetchValues();
	}

	protected void updateUIAll()
	{
		updateUIValues();
	}

	/** Reads the view's values from the device; runs off the event thread. */
	protected void fetchValues()
	{
	}

	/** Shows the values read; runs on the event thread. */
	protected void updateUIValues()
	{
	}

	/** Writes the view's editable values to the device; runs off the event thread. */
	public void setValues()
	{
	}

	protected boolean checkValuesToSave()
	{
		return checkValuesToSave(this);
	}

	/**
	 * Whether every editable number field inside the panel holds a number in its range; the first
	 * one that does not is named in a message and gets the focus.
	 */
	protected boolean checkValuesToSave(JPanel panel)
	{
		return checkFields(panel);
	}

	private boolean checkFields(Container container)
	{
		for (Component each : container.getComponents()) {
			if (each instanceof TnIntField) {
				TnIntField field = (TnIntField) each;
				if (field.isEditable() && field.isEnabled() && !field.isValueValid()) {
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The value \"" + field.getText()
							+ "\" is not a number from " + field.getMin() + " to " + field.getMax() + ".",
							Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
					field.requestFocusInWindow();
					return false;
				}
			} else if (each instanceof Container && !checkFields((Container) each)) {
				return false;
			}
		}
		return true;
	}

	/** Shows the help page of the view. */
	protected void startHelpViewer()
	{
		Utils.startHelpViewer(getClass().getSimpleName() + ".html");
	}

	/**
	 * Runs the named @LongTimeAction method of the view off the event thread, for at most its
	 * timeout, then its finishedFunctionName method on the event thread.
	 */
	protected void executeLongTimeAction(String methodName)
	{
		final Method action = findMethod(methodName);
		final LongTimeAction annotation = action.getAnnotation(LongTimeAction.class);
		final Method finished = findMethod(annotation.finishedFunctionName());
		worker.execute(new Runnable() {
			public void run()
			{
				Future<Object> result = worker.submit(() -> action.invoke(IonAbstractDetailUI.this));
				try {
					result.get(annotation.timeoutSeconds(), TimeUnit.SECONDS);
				} catch (Exception e) {
					result.cancel(true);
					e.printStackTrace();
				}
				SwingUtilities.invokeLater(new Runnable() {
					public void run()
					{
						try {
							finished.invoke(IonAbstractDetailUI.this);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
	}

	private Method findMethod(String name)
	{
		for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && m.getParameterTypes().length == 0) {
					m.setAccessible(true);
					return m;
				}
			}
		}
		throw new IllegalArgumentException("No method " + name + " in " + getClass().getName());
	}
}
