package com.tn.refactoring.form;

import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/**
 * Binds MIB cells (object, row index, SNMP context) to Swing fields of one device: fetch() reads
 * all bound cells into a cache, updateUI() shows the cached values in their fields, save() writes
 * the editable fields back. A cell bound with a null row index takes the form's row index
 * (updateRowIndex). Enum values show as their constant's name: the enum of a combo box's items, or
 * the one set on a TnTextField; the constants have getValue() and getName().
 */
public class PropertiesForm
{
	private final String ip;
	private String rowIndex;
	private final List<Binding> bindings = new ArrayList<Binding>();
	private final Map<String, JavaValue> cache = new HashMap<String, JavaValue>();

	private static class Binding
	{
		final MibDef def;
		final String row;
		final String context;
		final JComponent component;

		Binding(MibDef def, String row, String context, JComponent component)
		{
			this.def = def;
			this.row = row;
			this.context = context;
			this.component = component;
		}
	}

	public PropertiesForm(String ip)
	{
		this.ip = ip;
	}

	/** Binds a cell to a component; a null component keeps the cell in the cache only. */
	public synchronized void bindProperty(MibDef def, String row, String context, JComponent component)
	{
		bindings.add(new Binding(def, row, context, component));
	}

	public synchronized void unbindProperty(MibDef def, String row, String context)
	{
		bindings.remove(find(def, row, context));
	}

	public synchronized void unbindAll()
	{
		bindings.clear();
	}

	/** Sets the row index of the cells bound with a null row index. */
	public synchronized void updateRowIndex(String rowIndex)
	{
		this.rowIndex = rowIndex;
	}

	public synchronized void cleanCache()
	{
		cache.clear();
	}

	/** The cached value of a cell; null when none came back. */
	public synchronized JavaValue getCachedValue(MibDef def, String row, String context)
	{
		return cache.get(key(def, row, context));
	}

	/** Reads every bound cell into the cache, one request per context; cells that fail read as null. */
	public void fetch()
	{
		fetch(snapshot());
	}

	public void fetchProperty(MibDef def, String row, String context)
	{
		List<Binding> one = new ArrayList<Binding>();
		one.add(new Binding(def, row, context, null));
		fetch(one);
	}

	/** Shows the cached value of each bound cell in its component. */
	public void updateUI()
	{
		for (Binding b : snapshot())
			show(b);
	}

	public void updateUIProperty(MibDef def, String row, String context)
	{
		Binding b;
		synchronized (this) {
			b = find(def, row, context);
		}
		if (b != null)
			show(b);
	}

	/**
	 * Writes the values of the editable components of writable cells, one SET per context; with
	 * onlyChanged, only those that differ from the cache. RuntimeException when a SET fails.
	 */
	public void save(boolean onlyChanged)
	{
		Map<String, List<VariableBinding>> byContext = new LinkedHashMap<String, List<VariableBinding>>();
		for (Binding b : snapshot()) {
			JavaValue value = readComponent(b.component);
			if (!b.def.isWritable() || value == null || (onlyChanged && value.equals(getCachedValue(b.def, b.row, b.context))))
				continue;
			if (!byContext.containsKey(b.context))
				byContext.put(b.context, new ArrayList<VariableBinding>());
			byContext.get(b.context).add(new VariableBinding(SnmpExecuter.getOid(b.def, row(b.row)), value.toVariable(b.def.getSyntax())));
		}
		try {
			for (Map.Entry<String, List<VariableBinding>> each : byContext.entrySet())
				executer().set(each.getValue(), each.getKey());
		} catch (IOException e) {
			throw new IllegalStateException("Set failed: " + e.getMessage(), e);
		}
	}

	private void fetch(List<Binding> cells)
	{
		Map<String, List<Binding>> byContext = new LinkedHashMap<String, List<Binding>>();
		for (Binding b : cells) {
			if (!byContext.containsKey(b.context))
				byContext.put(b.context, new ArrayList<Binding>());
			byContext.get(b.context).add(b);
		}
		for (Map.Entry<String, List<Binding>> each : byContext.entrySet()) {
			List<OID> oids = new ArrayList<OID>();
			for (Binding b : each.getValue())
				oids.add(SnmpExecuter.getOid(b.def, row(b.row)));
			List<VariableBinding> vbs = null;
			try {
				vbs = executer().get(oids, each.getKey());
			} catch (IOException e) {
				System.err.println("Fetch from " + ip + " failed: " + e.getMessage());
			}
			synchronized (this) {
				for (int i = 0; i < oids.size(); i++) {
					Binding b = each.getValue().get(i);
					boolean none = vbs == null || vbs.get(i).getVariable().isException();
					cache.put(key(b.def, b.row, b.context), none ? null : JavaValue.fromVariable(vbs.get(i).getVariable(), b.def.getSyntax()));
				}
			}
		}
	}

	private SnmpExecuter executer() throws IOException
	{
		SnmpExecuter executer = SnmpClientService.getInstance().getSnmpExecuter(ip);
		if (executer == null)
			throw new IOException("No SNMP session");
		return executer;
	}

	private synchronized List<Binding> snapshot()
	{
		return new ArrayList<Binding>(bindings);
	}

	private Binding find(MibDef def, String row, String context)
	{
		for (Binding b : bindings) {
			if (b.def == def && key(def, b.row, b.context).equals(key(def, row, context)))
				return b;
		}
		return null;
	}

	private synchronized String row(String row)
	{
		return row == null ? rowIndex : row;
	}

	private String key(MibDef def, String row, String context)
	{
		return def.getName() + "|" + row(row) + "|" + context;
	}

	private void show(Binding b)
	{
		JavaValue value = getCachedValue(b.def, b.row, b.context);
		if (b.component instanceof JComboBox) {
			JComboBox<?> combo = (JComboBox<?>) b.component;
			Object selected = null;
			for (int i = 0; value != null && i < combo.getItemCount(); i++) {
				if (String.valueOf(enumValue(combo.getItemAt(i))).equals(value.toString()))
					selected = combo.getItemAt(i);
			}
			combo.setSelectedItem(selected);
		} else if (b.component instanceof JTextComponent) {
			String text = value == null ? "" : value.toString();
			Class<?> enumClass = b.component instanceof TnTextField ? ((TnTextField) b.component).getEnumClass() : null;
			for (int i = 0; value != null && enumClass != null && i < enumClass.getEnumConstants().length; i++) {
				Object constant = enumClass.getEnumConstants()[i];
				if (String.valueOf(enumValue(constant)).equals(value.toString()))
					text = String.valueOf(call(constant, "getName"));
			}
			((JTextComponent) b.component).setText(text);
		}
	}

	/** The value to write from a component; null for none or a read-only one. */
	private static JavaValue readComponent(JComponent component)
	{
		if (component instanceof JComboBox && component.isEnabled()) {
			Object item = ((JComboBox<?>) component).getSelectedItem();
			return item == null ? null : new JavaValue(String.valueOf(enumValue(item)));
		}
		if (component instanceof JTextComponent && ((JTextComponent) component).isEditable())
			return new JavaValue(((JTextComponent) component).getText());
		return null;
	}

	/** The SNMP value of an enum constant (its getValue()), or the item itself. */
	private static Object enumValue(Object item)
	{
		return item instanceof Enum ? call(item, "getValue") : item;
	}

	private static Object call(Object target, String method)
	{
		try {
			Method m = target.getClass().getMethod(method);
			m.setAccessible(true);
			return m.invoke(target);
		} catch (ReflectiveOperationException e) {
			return target;
		}
	}
}
