/*
 * Exercises the power-supply, AL power-supply, sensor-threshold and fan views on the chassis19
 * data, as DetailPanel shows them. A fresh DeviceStandIn runs for each test, while one frame
 * holding DetailPanel is built once and kept for the class. Tests show a node and read or set the
 * view's private fields by reflection on the event thread. Buttons are clicked later so that modal
 * dialogs can open, and await polls the device or the fields until the expected value appears.
 */
package com.tn.ion.focalpoint.ui.ion.card.power;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tn.ion.focalpoint.ui.DetailPanel;
import com.tn.ion.focalpoint.utils.JMeter;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mib.MibTableDefExt;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.topology.TopologyManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.DeviceStandIn;

/** The power-supply and sensor views as the main window shows them, on the 19-slot stand-in. */
class PowerViewsTest
{
	private static final String IP = "127.0.0.1";
	/**
	 * Static and created only once, so every test reuses the same window around DetailPanel.
	 */
	private static JFrame frame;
	private DeviceStandIn standIn;

	@BeforeEach
	void start() throws Exception
	{
		standIn = DeviceStandIn.start("chassis19.txt", 0);
		System.setProperty("snmp.port", String.valueOf(standIn.getPort()));
		if (frame == null) {
			frame = onEdt(() -> new JFrame());
			onEdt(() -> {
				frame.add(DetailPanel.getInstance());
				frame.setSize(1200, 800);
				frame.setVisible(true);
				return null;
			});
		}
	}

	@AfterEach
	void stop()
	{
		standIn.stop();
	}

	@Test
	void plainSupplyShowsItsOwnSensorsAndModule() throws Exception
	{
		Object ui = show("1180000");
		await(() -> "DC".equals(text(ui, "tfModuleType")));
		assertEquals("Master", text(ui, "tfMasterSlave"));
		assertEquals("True", text(ui, "tfRelayInstalled"));
		// the IONPS-D's own values, not those of the AL units' sensors walked with them
		assertEquals(85, meter(ui, "_powerMeter"));
		assertEquals(38, meter(ui, "_tempMeter"));
		assertEquals(5400, meter(ui, "_fan2Meter"));
	}

	@Test
	void alUnitsAreNeverBothSlave() throws Exception
	{
		Object second = show("1230000");
		await(() -> "Master".equals(text(second, "tfPsAlCfgMode")));
		select(second, "cmbPsAlOperMode", IonCardAbstractPowerSupplyUI.SensorOperationalModeEnum.slave);
		click(second, "Save");
		// While the first AL unit is Slave, making this one Slave too is refused with a message,
		// and the device keeps 1 for it.
		assertTrue(closeDialog().contains("Slave on both"));
		assertEquals(1, device(MibTableDefExt.ionPsAlOperMode, "1230000"));

		Object first = show("1220000");
		await(() -> "Slave".equals(text(first, "tfPsAlCfgMode")));
		// Turning the first unit to Master removes the conflict, so the second may then become
		// Slave.
		select(first, "cmbPsAlOperMode", IonCardAbstractPowerSupplyUI.SensorOperationalModeEnum.master);
		click(first, "Save");
		await(() -> device(MibTableDefExt.ionPsAlOperMode, "1220000") == 1);

		// Cleared so that the next wait sees the value reloaded by show, not the stale Master
		// already in the field.
		setText(second, "tfPsAlCfgMode", "");
		// The cached view is reused, so the test keeps working on second.
		show("1230000");
		await(() -> "Master".equals(text(second, "tfPsAlCfgMode")));
		select(second, "cmbPsAlOperMode", IonCardAbstractPowerSupplyUI.SensorOperationalModeEnum.slave);
		click(second, "Save");
		// Accepted this time: the device now holds 2 for the second unit.
		await(() -> device(MibTableDefExt.ionPsAlOperMode, "1230000") == 2);
	}

	@Test
	void thresholdEditReloadsTheTableAndKeepsTheRow() throws Exception
	{
		Object ui = show("1180003");
		await(() -> text(ui, "tfSensorValue").endsWith("°C"));
		assertTrue(text(ui, "tfSensorValue").startsWith("38 "));
		JTable table = field(ui, "table");
		await(() -> onEdt(() -> table.getRowCount()) == 2);

		onEdt(() -> {
			// Selecting the second row fills the edit fields with its index 2 and value 60.
			table.setRowSelectionInterval(1, 1);
			return null;
		});
		await(() -> "60".equals(text(ui, "tfThresholdValue")));
		assertEquals("2", text(ui, "tfThresholdIndex"));
		setText(ui, "tfThresholdValue", "65");
		click(ui, "Edit");
		await(() -> device(MibTableDef.ionEntSensorThresholdValue, "1180003.2") == 65);
		AbstractButton edit = field(ui, "btnEdit");
		// After the write the table is reloaded. Row 1, column 3 must show 65, the selection must
		// stay on row 1, and Edit must be enabled again.
		await(() -> onEdt(() -> "65".equals(String.valueOf(table.getValueAt(1, 3))) && table.getSelectedRow() == 1 && edit.isEnabled()));

		// A negative threshold is refused with a dialog naming -1, and the device keeps 65.
		setText(ui, "tfThresholdValue", "-1");
		click(ui, "Edit");
		assertTrue(closeDialog().contains("-1"));
		assertEquals(65, device(MibTableDef.ionEntSensorThresholdValue, "1180003.2"));
	}

	@Test
	void fanShowsBothFans() throws Exception
	{
		Object ui = show("1180004");
		await(() -> "5400 RPM".equals(text(ui, "tfFan2Speed")));
		assertEquals("5200 RPM", text(ui, "tfFan1Speed"));
		assertEquals("OK", text(ui, "tfFan1Status"));
	}

	@Test
	void alFanSoftwareModeWritesTheSpeedAutoOnlyTheMode() throws Exception
	{
		Object ui = show("1220004");
		await(() -> "5600".equals(text(ui, "tfPsAlFanSpeed")));
		JTextComponent speed = field(ui, "tfPsAlFanSpeed");
		assertFalse(speed.isEditable());

		select(ui, "cmbPsAlCtrlMode", IonCardAbstractSensorUI.PsAlFanSpeedCtrlModeEnum.software);
		assertTrue(speed.isEditable());
		setText(ui, "tfPsAlFanSpeed", "7000");
		click(ui, "Save");
		// Software mode writes both the speed 7000 and the mode 1.
		await(() -> device(MibTableDefExt.ionPsAlFanSpeedValue, "1220000.3") == 7000);
		assertEquals(1, device(MibTableDefExt.ionPsAlFanSpeedCtlMode, "1220000.3"));

		select(ui, "cmbPsAlCtrlMode", IonCardAbstractSensorUI.PsAlFanSpeedCtrlModeEnum.auto);
		// Going back to auto clears the field. The save then writes only the mode 2, and the
		// device keeps 7000.
		assertEquals("", speed.getText());
		click(ui, "Save");
		await(() -> device(MibTableDefExt.ionPsAlFanSpeedCtlMode, "1220000.3") == 2);
		assertEquals(7000, device(MibTableDefExt.ionPsAlFanSpeedValue, "1220000.3"));
	}

	/** Shows the MO of the index in the detail panel, as selecting it in the tree does. */
	private Object show(String index) throws Exception
	{
		onEdt(() -> {
			DetailPanel.getInstance().showMO(TopologyManager.getInstance().getMO(IP, index));
			return null;
		});
		return DetailPanel.getInstance().getCachedUI(IP, index);
	}

	private int device(MibDef def, String row) throws Exception
	{
		// Reads the cell with no context and gives it as an int.
		return SnmpClientService.getInstance().getSnmpExecuter(IP).getTableCell(def, row, null).toInt();
	}

	@SuppressWarnings("unchecked")
	private <T> T field(Object ui, String name) throws Exception
	{
		// getDeclaredField looks only at the view's own class, not its superclasses.
		Field f = ui.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(ui);
	}

	private String text(Object ui, String name) throws Exception
	{
		JTextComponent c = field(ui, name);
		return onEdt(() -> c.getText());
	}

	private int meter(Object ui, String name) throws Exception
	{
		JMeter m = field(ui, name);
		return onEdt(() -> m.getModel().getValue());
	}

	private void setText(Object ui, String name, String text) throws Exception
	{
		JTextComponent c = field(ui, name);
		onEdt(() -> {
			c.setText(text);
			return null;
		});
	}

	private void select(Object ui, String name, Object item) throws Exception
	{
		JComboBox<?> c = field(ui, name);
		onEdt(() -> {
			c.setSelectedItem(item);
			return null;
		});
	}

	/** Clicks the button of the view with the text, without waiting: it may open a modal dialog. */
	private void click(Object ui, String label)
	{
		// Queued instead of run and waited for, since doClick may block the event thread in a
		// modal dialog, and the test thread must stay free to close it.
		SwingUtilities.invokeLater(() -> button((Container) ui, label).doClick());
	}

	private static AbstractButton button(Container c, String label)
	{
		for (Component each : c.getComponents()) {
			// Only a showing button counts, so a button with the same label in a view that is not
			// on screen is passed over.
			if (each instanceof AbstractButton && label.equals(((AbstractButton) each).getText()) && each.isShowing())
				return (AbstractButton) each;
			AbstractButton found = each instanceof Container ? button((Container) each, label) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	/** Waits for a message dialog, closes it and gives its message. */
	private static String closeDialog() throws Exception
	{
		AtomicReference<String> message = new AtomicReference<String>();
		await(() -> onEdt(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					// Assumes the dialog's first content component is a JOptionPane, as it is in a
					// message dialog.
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					message.set(String.valueOf(pane.getMessage()));
					w.dispose();
					return true;
				}
			}
			return false;
		}));
		return message.get();
	}

	/**
	 * Must be called off the event thread, since invokeAndWait throws there. A task's exception
	 * comes back as an InvocationTargetException around an IllegalStateException.
	 */
	private static <T> T onEdt(Callable<T> task) throws Exception
	{
		AtomicReference<T> result = new AtomicReference<T>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(task.call());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		return result.get();
	}

	private static void await(Callable<Boolean> condition) throws Exception
	{
		// Polls every 50 ms for up to 10 s. The condition runs on the calling thread, so
		// conditions that touch Swing wrap themselves in onEdt.
		for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(50)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not met in 10 s");
		}
	}
}
