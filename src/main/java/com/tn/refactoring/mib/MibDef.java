package com.tn.refactoring.mib;

/**
 * One MIB object the program reads or writes: its name, OID (of the column, or of the scalar
 * without its ".0" instance), syntax and whether it can be set.
 */
public interface MibDef
{
	/** How a value of the object is carried in SNMP. */
	enum Syntax
	{
		INTEGER, STRING, OCTETS, TIMETICKS, GAUGE, COUNTER, OID, IPADDRESS
	}

	String getName();

	String getOid();

	Syntax getSyntax();

	boolean isWritable();
}
