package com.tn.ion.focalpoint.mo;

import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.refactoring.snmp.SnmpClientService;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

/**
 * Base of the entities that mirror SNMP table rows. A column's OID is the class's @SNMP oid, the
 * field's @SNMP oid and the row's SNMP index; it is set on the address and in the context of the
 * card the row belongs to.
 */
@MappedSuperclass
public abstract class MObject {
	@Id
	@GeneratedValue
	private Long id;

	private String snmpIndex;

	public abstract MObject getParent();

	/** The row index; a row without one of its own (a port's DMI row) has its parent's. */
	public String getSnmpIndex() {
		return snmpIndex != null || getParent() == null ? snmpIndex : getParent().getSnmpIndex();
	}

	public void setSnmpIndex(String snmpIndex) {
		this.snmpIndex = snmpIndex;
	}

	/** The device address; the chassis knows it. */
	protected String getIpAddress() {
		return getParent().getIpAddress();
	}

	/** The SNMP context: the physical index of the card the object belongs to. */
	protected String getSnmpContext() {
		return getParent().getSnmpContext();
	}

	/** Sets one column, named by its field. */
	public void sendSnmpSetManually(String field) {
		sendMultiSnmpSetManually(new String[] { field });
	}

	/**
	 * Sets the columns named by the fields in one SET request; fields without a value are left out
	 * and nothing is sent when none has one. UncheckedIOException when the device does not accept it.
	 */
	public void sendMultiSnmpSetManually(String[] fields) {
		String entryOid = getClass().getAnnotation(SNMP.class).oid();
		List<VariableBinding> vbs = new ArrayList<VariableBinding>();
		for (String name : fields) {
			Field field;
			Object value;
			try {
				field = getClass().getDeclaredField(name);
				field.setAccessible(true);
				value = field.get(this);
			} catch (NoSuchFieldException | IllegalAccessException e) {
				throw new IllegalArgumentException(name, e);
			}
			if (value != null) {
				OID oid = new OID(entryOid + "." + field.getAnnotation(SNMP.class).oid() + "." + getSnmpIndex());
				vbs.add(new VariableBinding(oid, value instanceof Integer ? new Integer32((Integer) value) : new OctetString(value.toString())));
			}
		}
		if (vbs.isEmpty())
			return;
		try {
			SnmpClientService.getInstance().getSnmpExecuter(getIpAddress()).set(vbs, getSnmpContext());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Drops a child from the local collection that holds it. */
	protected <E extends MObject> void removeChild(E child, Collection<E> children) {
		children.remove(child);
	}
}
