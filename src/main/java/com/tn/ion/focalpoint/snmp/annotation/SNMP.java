package com.tn.ion.focalpoint.snmp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps an entity to an SNMP table entry and its fields to the entry's columns. On a type the oid is
 * the entry's OID; on a field it is the column number relative to it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.FIELD })
public @interface SNMP {
	String oid();

	/** 1 = a table entry: a column's instance is its OID followed by the row index. */
	int oidType() default 1;

	String desc() default "";
}
