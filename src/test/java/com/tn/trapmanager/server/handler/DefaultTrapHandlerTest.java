/*
 * Tests DefaultTrapHandler.transformTrap, which turns a received v1, v2c or v3 trap or inform into
 * a UniversalTrap carrying a named trap OID, an enterprise and labelled variable bindings. Each
 * test builds an SNMP4J PDU by hand, wraps it with the sender, time and community or user, and
 * checks the names resolved from the MIBs the handler knows. labels() reduces the bindings to
 * their display texts so a whole list is compared in one assertion.
 */
package com.tn.trapmanager.server.handler;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.ScopedPDU;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

import com.tn.trapmanager.common.datastruct.PrimitiveTrap;
import com.tn.trapmanager.common.datastruct.PrimitiveTrapV1;
import com.tn.trapmanager.common.datastruct.PrimitiveTrapV3;
import com.tn.trapmanager.common.datastruct.TrapVB;
import com.tn.trapmanager.common.datastruct.UniversalTrap;

class DefaultTrapHandlerTest {
	/**
	 * Shared only within one test, since JUnit creates a new test instance per method.
	 */
	private final DefaultTrapHandler handler = new DefaultTrapHandler();

	private static List<String> labels(UniversalTrap trap) {
		List<String> result = new ArrayList<String>();
		for (TrapVB each : trap.getTrapVBs()) {
			result.add(each.getDisplayName());
		}
		return result;
	}

	@Test
	void v1GenericLinkDownIsNamedAndItsBindingsLabelled() {
		PDUv1 pdu = new PDUv1();
		// Though the trap is generic, this enterprise OID is still expected to resolve, to
		// NET-SNMP in both full and simple name.
		pdu.setEnterprise(new OID("1.3.6.1.4.1.8072.3.2.10"));
		// Generic trap 2 maps to the standard OID 1.3.6.1.6.3.1.1.5.3, the generic number plus one
		// as the last arc.
		pdu.setGenericTrap(PDUv1.LINKDOWN);
		pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.2.2.1.1.3"), new Integer32(3)));
		pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.2.2.1.8.3"), new Integer32(2)));

		UniversalTrap trap = handler.transformTrap(new PrimitiveTrapV1("127.0.0.1", 1000L, "public", pdu));

		assertEquals("127.0.0.1", trap.getNeIP());
		assertEquals("public", trap.getSecurityName());
		assertFalse(trap.isInform());
		assertEquals("linkDown", trap.getSnmpTrapOID().getName());
		assertEquals("1.3.6.1.6.3.1.1.5.3", trap.getSnmpTrapOID().getOid());
		assertTrue(trap.getSnmpTrapOID().isGeneric());
		assertEquals("NET-SNMP", trap.getTrapEnterprise().getFullName());
		assertEquals("NET-SNMP", trap.getTrapEnterprise().getSimpleName());
		// Each label is the MIB name with its instance index and the value; an enumerated value
		// shows name and number, so 2 becomes down(2).
		assertEquals(Arrays.asList("ifIndex.3=3", "ifOperStatus.3=down(2)"), labels(trap));
	}

	@Test
	void v1EnterpriseSpecificTrapFallsBackToTheNumberAndBuiltInEnterpriseName() {
		PDUv1 pdu = new PDUv1();
		pdu.setEnterprise(new OID("1.3.6.1.4.1.868.2.5"));
		pdu.setGenericTrap(PDUv1.ENTERPRISE_SPECIFIC);
		pdu.setSpecificTrap(3);
		pdu.add(new VariableBinding(new OID("1.3.6.1.4.1.868.2.5.3.1.2.2.1.16.5"), new Integer32(120)));

		UniversalTrap trap = handler.transformTrap(new PrimitiveTrapV1("127.0.0.1", 1000L, "public", pdu));

		// No MIB name for ...868.2.5.0.3, ...868.2.5.3 or 3: name and OID are the bare number.
		assertEquals("3", trap.getSnmpTrapOID().getName());
		assertEquals("3", trap.getSnmpTrapOID().getOid());
		assertFalse(trap.getSnmpTrapOID().isGeneric());
		// The enterprise OID is kept as sent, and it resolves to a name even though the trap OID
		// did not.
		assertEquals("1.3.6.1.4.1.868.2.5", trap.getTrapEnterprise().getOid());
		assertEquals("Transition Network", trap.getTrapEnterprise().getFullName());
		// An OID with no MIB column name is written from the deepest named node, enterprises,
		// followed by the remaining numbers.
		assertEquals(Arrays.asList("enterprises.868.2.5.3.1.2.2.1.16.5=120"), labels(trap));
	}

	@Test
	void v2cTrapTakesEnterpriseFromItsBindingAndSkipsABrokenBinding() {
		PDU pdu = new PDU();
		// A v2c trap carries its data in bindings: sysUpTime.0, snmpTrapOID.0 and
		// snmpTrapEnterprise.0.
		pdu.setType(PDU.TRAP);
		pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.1.3.0"), new TimeTicks(500)));
		pdu.add(new VariableBinding(new OID("1.3.6.1.6.3.1.1.4.1.0"), new OID("1.3.6.1.4.1.99999.0.1")));
		pdu.add(new VariableBinding(new OID("1.3.6.1.6.3.1.1.4.3.0"), new OID("1.3.6.1.4.1.99999")));
		// getVariable() throws for this binding; the handler must drop it and still keep the
		// bindings after it.
		pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.2.2.1.7.2"), new Integer32(1)) {
			@Override
			public Variable getVariable() {
				throw new IllegalStateException("undecodable value");
			}
		});
		pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.2.2.1.2.2"), new OctetString("eth1")));

		UniversalTrap trap = handler.transformTrap(new PrimitiveTrap("127.0.0.1", 1000L, "public", pdu));

		assertFalse(trap.isInform());
		// No MIB names this trap OID, so the name is empty, whereas the v1 case fell back to the
		// number.
		assertEquals("", trap.getSnmpTrapOID().getName());
		assertEquals("1.3.6.1.4.1.99999.0.1", trap.getSnmpTrapOID().getOid());
		assertFalse(trap.getSnmpTrapOID().isGeneric());
		// The full name writes the arc 1.3.6.1.4.1 as 1.3.6.1.4.enterprises and keeps 99999 as a
		// number; the simple name is just the last arc.
		assertEquals("1.3.6.1.4.enterprises.99999", trap.getTrapEnterprise().getFullName());
		assertEquals("99999", trap.getTrapEnterprise().getSimpleName());
		// 500 hundredths of a second print as 0:00:05.00; the snmpTrapOID and snmpTrapEnterprise
		// bindings are not listed, nor is the broken one.
		assertEquals(Arrays.asList("sysUpTime.0=0:00:05.00", "ifDescr.2=eth1"), labels(trap));
	}

	@Test
	void v3InformDerivesEnterpriseFromTheTrapOid() {
		ScopedPDU pdu = new ScopedPDU();
		pdu.setType(PDU.INFORM);
		// With no enterprise binding, the enterprise is the trap OID minus its last arc:
		// ...868.2.5.3.1.2.0.6 gives ...868.2.5.3.1.2.0.
		pdu.add(new VariableBinding(new OID("1.3.6.1.6.3.1.1.4.1.0"), new OID("1.3.6.1.4.1.868.2.5.3.1.2.0.6")));
		pdu.add(new VariableBinding(new OID("1.3.6.1.2.1.2.2.1.7.4"), new Integer32(1)));

		UniversalTrap trap = handler.transformTrap(new PrimitiveTrapV3("127.0.0.1", 1000L, "operator", pdu));

		// PDU.INFORM sets isInform, and the v3 user becomes the security name.
		assertTrue(trap.isInform());
		assertEquals("operator", trap.getSecurityName());
		assertEquals("1.3.6.1.4.1.868.2.5.3.1.2.0.6", trap.getSnmpTrapOID().getOid());
		assertFalse(trap.getSnmpTrapOID().isGeneric());
		assertEquals("1.3.6.1.4.1.868.2.5.3.1.2.0", trap.getTrapEnterprise().getOid());
		assertEquals("Transition Network", trap.getTrapEnterprise().getSimpleName());
		// The value 1 is shown as up(1).
		assertEquals(Arrays.asList("ifAdminStatus.4=up(1)"), labels(trap));
	}

	@Test
	void v3GenericTrapIsNamedFromTheMibAndHasNoEnterprise() {
		ScopedPDU pdu = new ScopedPDU();
		// NOTIFICATION is SNMP4J's other name for the TRAP type, so isInform stays false.
		pdu.setType(PDU.NOTIFICATION);
		pdu.add(new VariableBinding(new OID("1.3.6.1.6.3.1.1.4.1.0"), new OID("1.3.6.1.6.3.1.1.5.4")));

		UniversalTrap trap = handler.transformTrap(new PrimitiveTrapV3("127.0.0.1", 1000L, "operator", pdu));

		assertFalse(trap.isInform());
		assertEquals("linkUp", trap.getSnmpTrapOID().getName());
		assertTrue(trap.getSnmpTrapOID().isGeneric());
		// For the standard linkUp OID no enterprise is set, and with no other bindings the label
		// list is empty.
		assertNull(trap.getTrapEnterprise());
		assertTrue(trap.getTrapVBs().isEmpty());
	}
}
