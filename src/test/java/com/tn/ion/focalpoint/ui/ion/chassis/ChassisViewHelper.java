package com.tn.ion.focalpoint.ui.ion.chassis;

import com.tn.ion.focalpoint.ui.DetailPanel;
import com.tn.ion.focalpoint.ui.ion.chassis.button.IonCardAbstractBtn;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.topology.TopologyManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import stubs.DeviceStandIn;

/** Starts a stand-in and shows its chassis in DetailPanel as the main window does. */
class ChassisViewHelper
{
	final DeviceStandIn standIn;
	final JFrame frame = new JFrame();
	final IonChassisUI ui;

	ChassisViewHelper(String data) throws Exception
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
		}, 5000);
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
