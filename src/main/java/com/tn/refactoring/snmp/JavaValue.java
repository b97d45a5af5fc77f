package com.tn.refactoring.snmp;

import com.tn.refactoring.mib.MibDef;

import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.Variable;

/**
 * One SNMP value as Java sees it: its text, and its number where it has one. Octet strings that
 * are not text (a MAC address) read as hex bytes joined by ':'.
 */
public class JavaValue
{
	private final String text;

	public JavaValue(String text)
	{
		this.text = text;
	}

	public JavaValue(Integer number)
	{
		this.text = String.valueOf(number);
	}

	/** The value of a variable received for an object of the given syntax. */
	public static JavaValue fromVariable(Variable variable, MibDef.Syntax syntax)
	{
		if (variable instanceof OctetString) {
			OctetString octets = (OctetString) variable;
			return new JavaValue(syntax == MibDef.Syntax.OCTETS ? octets.toHexString(':') : new String(octets.getValue()));
		}
		if (variable instanceof TimeTicks)
			return new JavaValue(String.valueOf(variable.toLong()));
		return new JavaValue(variable.toString());
	}

	/** The variable that carries this value for an object of the given syntax. */
	public Variable toVariable(MibDef.Syntax syntax)
	{
		switch (syntax) {
			case INTEGER:
				return new Integer32(toInt());
			case OCTETS:
				return OctetString.fromHexString(text, ':');
			case TIMETICKS:
				return new TimeTicks(Long.parseLong(text.trim()));
			case GAUGE:
				return new Gauge32(Long.parseLong(text.trim()));
			case COUNTER:
				return new Counter32(Long.parseLong(text.trim()));
			case OID:
				return new OID(text);
			case IPADDRESS:
				return new IpAddress(text);
			default:
				return new OctetString(text);
		}
	}

	/** The value as a number; NumberFormatException when it is not one. */
	public int toInt()
	{
		return (int) Long.parseLong(text.trim());
	}

	@Override
	public String toString()
	{
		return text;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof JavaValue && text.equals(((JavaValue) other).text);
	}

	@Override
	public int hashCode()
	{
		return text.hashCode();
	}
}
