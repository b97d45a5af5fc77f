package com.tn.ion.focalpoint.ui.ion.chassis;

import static com.tn.ion.focalpoint.ui.ion.chassis.IonChassisUITest.View.find;
import static com.tn.ion.focalpoint.ui.ion.chassis.IonChassisUITest.View.pixels;
import static com.tn.ion.focalpoint.ui.ion.chassis.IonChassisUITest.View.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tn.ion.focalpoint.ui.DetailPanel;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardEmptyBtn;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonPowerButton;
import com.tn.ion.focalpoint.ui.utils.tooltip.PanelToolTipDialogManager;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.mo.MOSlot;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.VariableBinding;

import stubs.DeviceStandIn;

/** The chassis view of the 19-slot chassis, shown through DetailPanel. */
class IonChassisUITest
{
	private static View view;

	@BeforeAll
	static void show() throws Exception
	{
		view = new View("chassis19.txt");
	}

	@AfterAll
	static void close()
	{
		view.close();
	}

	private static IonCardAbstractBtn card(int slot, Class<?> type)
	{
		for (IonCardAbstractBtn each : find(view.ui, IonCardAbstractBtn.class)) {
			if (type.isInstance(each) && each.getCard() != null && each.getCard().getSlotNumber() == slot)
				return each;
		}
		return null;
	}

	/** Sets a port's ifOperStatus on the device. */
	private static void setOperStatus(String port, int status) throws Exception
	{
		SnmpExecuter snmp = SnmpClientService.getInstance().getSnmpExecuter("127.0.0.1");
		snmp.set(Collections.singletonList(new VariableBinding(SnmpExecuter.getOid(MibTableDef.ifOperStatus, port), new Integer32(status))), null);
	}

	/** Model fields, 19 slot columns, each card type by its own button, double-wide cards merged. */
	@Test
	void showsModelAndNineteenSlots() throws Exception
	{
		assertTrue(waitFor(() -> {
			List<String> texts = new ArrayList<String>();
			for (TnTextField each : find(view.ui, TnTextField.class))
				texts.add(each.getText());
			return texts.containsAll(Arrays.asList("SN1000000", "ION219", "4.2.1", "A", "1.0.4"));
		}, 5000));

		List<String> types = new ArrayList<String>();
		for (IonCardAbstractBtn each : find(view.ui, IonCardAbstractBtn.class))
			types.add(each.getClass().getSimpleName());
		assertEquals(Arrays.asList("CardIonMMButton", "CardIonC2110Btn", "CardIonC2210Btn", "CardIonC2220Btn",
				"CardIonC3100Btn", "CardIonC3110Btn", "CardIonC3210Btn", "CardIonC322xBtn", "CardIonC322xBtn",
				"CardIonC323xBtn", "CardIonC4120Btn", "CardIonC6010Btn", "CardIonC6210Btn", "CardIonC611xBtn",
				"CardIonC611xBtn", "CardIonC612xBtn", "CardIonC612xBtn", "CardIonps6ABtn", "CardIonEmptyBtn"), types);

		// the two parts of a double-wide card share one column, part 2 to the right
		List<IonCardAbstractBtn> buttons = find(view.ui, IonCardAbstractBtn.class);
		assertSame(buttons.get(13).getParent(), buttons.get(14).getParent());
		assertTrue(buttons.get(14).getX() > buttons.get(13).getX());
		assertEquals(80, buttons.get(0).getWidth());
		assertEquals(320, buttons.get(0).getHeight());

		// the management card has no power (nor reset) button
		for (IonPowerButton each : find(view.ui, IonPowerButton.class))
			assertEquals(each.getParent() != buttons.get(0).getParent(), each.isVisible());
	}

	/** A port state changed on the device shows on its card within one poll, without a click. */
	@Test
	void pollShowsChangedPortState() throws Exception
	{
		IonCardAbstractBtn c2110 = card(2, Object.class);
		int[] before = pixels(c2110.getCardBaseImage());
		setOperStatus("1020100", 1);
		assertTrue(waitFor(() -> !Arrays.equals(before, pixels(c2110.getCardBaseImage())), 7000));
	}

	/** While another node is shown the view does not poll; shown again it does. */
	@Test
	void noPollsWhileHidden() throws Exception
	{
		IonCardAbstractBtn c2210 = card(3, Object.class);
		int[] before = pixels(c2210.getCardBaseImage());
		SwingUtilities.invokeAndWait(() -> DetailPanel.getInstance().showMO(TopologyManager.getInstance().getMO("127.0.0.1", "1030099")));
		setOperStatus("1030200", 1);
		assertFalse(waitFor(() -> !Arrays.equals(before, pixels(c2210.getCardBaseImage())), 7000));
		SwingUtilities.invokeAndWait(() -> DetailPanel.getInstance().showMO(TopologyManager.getInstance().getMO("127.0.0.1", "1000000")));
		assertTrue(waitFor(() -> !Arrays.equals(before, pixels(c2210.getCardBaseImage())), 7000));
	}

	/** Slots the chassis gained after polling began are filled in, and so is the one it had. */
	@Test
	void pollTakesSlotsAddedLater() throws Exception
	{
		MOChassis full = (MOChassis) TopologyManager.getInstance().getMO("127.0.0.1", "1000000");
		MOChassis early = new MOChassis("127.0.0.1", "1000000", full.getPhysicalName(), full.getPhysicalModel(), full.getLabel(), 0);
		early.addChild(new MOSlot("127.0.0.1", "1190000", "Slot 19", "", "", 19, true));
		IonChassisPollingService polling = new IonChassisPollingService(early, null);
		polling.renewData();
		assertNotNull(polling.getSlotUIInfo(19).getSlotMO());
		assertEquals(2, polling.getSlotUIInfo(2).getCardMO().getSlotNumber());
	}

	/** Narrowed below 19 x 80 px the cards shrink and get the image tooltip; widened, neither. */
	@Test
	void narrowWindowScalesCardsWithTooltips() throws Exception
	{
		PanelToolTipDialogManager ttm = PanelToolTipDialogManager.sharedInstance();
		SwingUtilities.invokeAndWait(() -> view.frame.setSize(1000, 900));
		assertTrue(waitFor(() -> find(view.ui, IonCardAbstractBtn.class).get(0).getWidth() < 60, 5000));
		for (IonCardAbstractBtn each : find(view.ui, IonCardAbstractBtn.class))
			assertEquals(!(each instanceof IonCardEmptyBtn), Arrays.asList(each.getMouseListeners()).contains(ttm));

		SwingUtilities.invokeAndWait(() -> view.frame.setSize(1800, 900));
		assertTrue(waitFor(() -> find(view.ui, IonCardAbstractBtn.class).get(0).getWidth() == 80, 5000));
		for (IonCardAbstractBtn each : find(view.ui, IonCardAbstractBtn.class))
			assertFalse(Arrays.asList(each.getMouseListeners()).contains(ttm));
	}

	/** Starts a stand-in and shows its chassis in DetailPanel as the main window does. */
	static class View
	{
		final DeviceStandIn standIn;
		final JFrame frame = new JFrame();
		final IonChassisUI ui;

		View(String data) throws Exception
		{
			standIn = DeviceStandIn.start(data, 0);
			System.setProperty("snmp.port", String.valueOf(standIn.getPort()));
			final MOChassis chassis = TopologyManager.getInstance().getChassis("127.0.0.1").get(0);
			SwingUtilities.invokeAndWait(() -> {
				frame.setContentPane(DetailPanel.getInstance());
				frame.setSize(1800, 900);
				frame.setVisible(true);
				DetailPanel.getInstance().showMO(chassis);
			});
			ui = (IonChassisUI) DetailPanel.getInstance().getCachedUI("127.0.0.1", chassis.getPhysicalIndex());
			// the cards are laid out once the view's first update has run on the event thread
			waitFor(() -> {
				List<IonCardAbstractBtn> cards = find(ui, IonCardAbstractBtn.class);
				return !cards.isEmpty() && cards.get(cards.size() - 1).getWidth() > 0;
			}, 20000);
		}

		void close()
		{
			frame.dispose();
			standIn.stop();
		}

		/** The components of the type inside c, in tree order. */
		static <T> List<T> find(Component c, Class<T> type)
		{
			List<T> found = new ArrayList<T>();
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container) {
				for (Component child : ((Container) c).getComponents())
					found.addAll(find(child, type));
			}
			return found;
		}

		/** Waits until the condition holds on the event thread; true if it did in time. */
		static boolean waitFor(BooleanSupplier condition, long millis) throws Exception
		{
			long end = System.currentTimeMillis() + millis;
			final boolean[] ok = new boolean[1];
			do {
				SwingUtilities.invokeAndWait(() -> ok[0] = condition.getAsBoolean());
				if (ok[0])
					return true;
				Thread.sleep(100);
			} while (System.currentTimeMillis() < end);
			return false;
		}

		/** The pixels of an image, to see whether it changed. */
		static int[] pixels(java.awt.Image image)
		{
			BufferedImage b = (BufferedImage) image;
			return b.getRGB(0, 0, b.getWidth(), b.getHeight(), null, 0, b.getWidth());
		}
	}
}
