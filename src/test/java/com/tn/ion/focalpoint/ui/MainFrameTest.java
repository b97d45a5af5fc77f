package com.tn.ion.focalpoint.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.Test;

import stubs.DeviceStandIn;

class MainFrameTest
{
	private static JTree findTree(Component c)
	{
		if (c instanceof JTree)
			return (JTree) c;
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				JTree tree = findTree(child);
				if (tree != null)
					return tree;
			}
		}
		return null;
	}

	/** The window discovers the chassis at the address and shows it as a tree. */
	@Test
	void startShowsTopologyTree() throws Exception
	{
		DeviceStandIn standIn = DeviceStandIn.start("ion106.txt", 0);
		System.setProperty("snmp.port", String.valueOf(standIn.getPort()));
		MainFrame frame = new MainFrame("127.0.0.1");
		try {
			JTree tree = findTree(frame.getContentPane());
			frame.discover();
			TreeNode root = (TreeNode) tree.getModel().getRoot();
			// Up to 100 waits of 50 ms, about 5 s, for discovery to add the chassis under the
			// root.
			for (int i = 0; i < 100 && root.getChildCount() == 0; i++)
				Thread.sleep(50);
			// An empty task queued and waited for runs only after any tree updates already queued
			// on the event thread.
			SwingUtilities.invokeAndWait(() -> { });
			TreeNode chassis = root.getChildAt(0);
			assertEquals("ION106 Chassis", chassis.toString());
			assertEquals(8, chassis.getChildCount());
			assertEquals("C4110-1040", chassis.getChildAt(0).getChildAt(0).toString());
			assertEquals(3, chassis.getChildAt(0).getChildAt(0).getChildCount());
		} finally {
			frame.dispose();
			standIn.stop();
		}
	}
}
