package com.tn.refactoring.mib;

/**
 * Scalar MIB objects. The row index of a scalar is its instance, "0".
 */
public enum MibScalarDef implements MibDef
{
	sysName("1.3.6.1.2.1.1.5", Syntax.STRING, true);

	private final String oid;
	private final Syntax syntax;
	private final boolean writable;

	private MibScalarDef(String oid, Syntax syntax, boolean writable)
	{
		this.oid = oid;
		this.syntax = syntax;
		this.writable = writable;
	}

	public String getName()
	{
		return name();
	}

	public String getOid()
	{
		return oid;
	}

	public Syntax getSyntax()
	{
		return syntax;
	}

	public boolean isWritable()
	{
		return writable;
	}
}
