/*
 * Calls an SnmpExecuter from SnmpClientService against the ion106.txt device: a table-cell get, a
 * subtree walk, and a set that is read back. A second test checks that a port where nothing
 * listens ends in an IOException. The executer is fetched once, yet the timeout test expects it to
 * follow snmp.port and snmp.timeout as set at request time, so its finally block restores them.
 */
package com.tn.refactoring.snmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

import stubs.DeviceStandIn;

class SnmpExecuterTest
{
	private static DeviceStandIn standIn;
	private static SnmpExecuter executer;

	@BeforeAll
	static void start() throws Exception
	{
		standIn = DeviceStandIn.start("ion106.txt", 0);
		System.setProperty("snmp.port", String.valueOf(standIn.getPort()));
		executer = SnmpClientService.getInstance().getSnmpExecuter("127.0.0.1");
	}

	@AfterAll
	static void stop()
	{
		standIn.stop();
		System.clearProperty("snmp.port");
	}

	@Test
	void getWalkAndSetOfACell() throws Exception
	{
		assertEquals("C4110-1040", executer.getTableCell(MibTableDef.entPhysicalModelName, "1010000", null).toString());
		assertEquals("00:c0:f2:20:11:0f", executer.getTableCell(MibTableDef.ifPhysAddress, "1011500", "1010000").toString());
		// A row the device does not have gives null, not an exception.
		assertNull(executer.getTableCell(MibTableDef.entPhysicalModelName, "42", null));

		// Walking the entPhysicalClass column returns 33 bindings, the first of them inside that
		// subtree.
		List<VariableBinding> classes = executer.walk(new OID(MibTableDef.entPhysicalClass.getOid()), null);
		assertEquals(33, classes.size());
		assertTrue(classes.get(0).getOid().startsWith(new OID(MibTableDef.entPhysicalClass.getOid())));

		executer.setTableCell(MibTableDef.ionDevSysName, new JavaValue("lab-4110"), "1010000", "1010000");
		assertEquals("lab-4110", executer.getTableCell(MibTableDef.ionDevSysName, "1010000", "1010000").toString());
	}

	@Test
	void nothingAnswers() throws Exception
	{
		// Binding a socket to any free port and closing it at once yields a port where nothing
		// answers.
		int freePort;
		try (DatagramSocket socket = new DatagramSocket()) {
			freePort = socket.getLocalPort();
		}
		System.setProperty("snmp.port", String.valueOf(freePort));
		// A short timeout keeps the failed request from holding up the run.
		System.setProperty("snmp.timeout", "300");
		try {
			IOException e = assertThrows(IOException.class, () -> executer.getTableCell(MibScalarDef.sysName, "0", null));
			assertEquals("No response from 127.0.0.1", e.getMessage());
		} finally {
			System.setProperty("snmp.port", String.valueOf(standIn.getPort()));
			System.clearProperty("snmp.timeout");
		}
	}
}
