/*
 * Opens one window per device address and fills it in stages. The constructor builds an empty tree
 * under a root labelled with the address, a split pane and a Tools menu. Selecting a node passes
 * that node's managed object to the shared DetailPanel. discover then reads the chassis list on
 * its own thread and adds the nodes on the event thread. main runs these steps in order: build,
 * show, discover.
 */
package com.tn.ion.focalpoint.ui;

import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.tools.debugger.SnmpDebugInfoView;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The main window for one device address: its topology as a tree on the left, the detail view of
 * the selected node on the right, and a Tools menu.
 */
public class MainFrame extends JFrame
{
	private static final long serialVersionUID = 1L;

	private final String ip;
	private final DefaultMutableTreeNode root;
	private final JTree tree;
	private JFrame debuggerFrame;

	public MainFrame(String ip)
	{
		super("Chassis Manager - " + ip);
		this.ip = ip;
		root = new DefaultMutableTreeNode(ip);
		tree = new JTree(root);
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e)
			{
				// The selection is null when it is cleared. The root's user object is the address
				// string, so selecting the root also sends null to showMO.
				Object node = tree.getLastSelectedPathComponent();
				Object selected = node == null ? null : ((DefaultMutableTreeNode) node).getUserObject();
				DetailPanel.getInstance().showMO(selected instanceof MO ? (MO) selected : null);
			}
		});

		JScrollPane treePane = new JScrollPane(tree);
		treePane.setPreferredSize(new Dimension(240, 600));
		// The right pane is the single DetailPanel from getInstance, the same object the selection
		// listener updates.
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePane, DetailPanel.getInstance());
		getContentPane().add(split, BorderLayout.CENTER);

		JMenuBar menuBar = new JMenuBar();
		JMenu tools = new JMenu("Tools");
		JMenuItem debugger = new JMenuItem("SNMP Debugger");
		debugger.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				openSnmpDebugger();
			}
		});
		tools.add(debugger);
		menuBar.add(tools);
		setJMenuBar(menuBar);

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(1400, 800);
	}

	/** Reads the topology off the event thread and shows it in the tree. */
	public void discover()
	{
		// The topology read runs on a plain thread so the window stays responsive. The tree and
		// any error dialog are only touched inside invokeLater.
		new Thread("discovery " + ip) {
			public void run()
			{
				try {
					final List<MOChassis> chassis = TopologyManager.getInstance().getChassis(ip);
					SwingUtilities.invokeLater(new Runnable() {
						public void run()
						{
							for (MOChassis each : chassis)
								root.add(node(each));
							((DefaultTreeModel) tree.getModel()).reload();
							// getRowCount is read again on each pass, and expanding row i inserts
							// its children below it. The loop therefore reaches and expands every
							// level. For example, one chassis with two cards goes from 2 rows to 4
							// rows.
							for (int i = 0; i < tree.getRowCount(); i++)
								tree.expandRow(i);
						}
					});
				} catch (final Exception e) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run()
						{
							JOptionPane.showMessageDialog(MainFrame.this, "Cannot read the topology of " + ip + ": " + e.getMessage(),
									"Error", JOptionPane.ERROR_MESSAGE);
						}
					});
				}
			}
		}.start();
	}

	/**
	 * Copies the managed-object hierarchy depth-first into tree nodes. Each MO is the user object,
	 * so its toString is the label shown.
	 */
	private static DefaultMutableTreeNode node(MO mo)
	{
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(mo);
		for (MO child : mo.getChildren())
			node.add(node(child));
		return node;
	}

	/** Opens the SNMP debugger view in its own window; the one window, brought to front if already open. */
	void openSnmpDebugger()
	{
		// The debugger window is made on first use and then reused. A JFrame hides on close by
		// default, so a later call shows the same window again.
		if (debuggerFrame == null) {
			debuggerFrame = new JFrame("SNMP Debugger - " + ip);
			debuggerFrame.getContentPane().add(new SnmpDebugInfoView(), BorderLayout.CENTER);
			debuggerFrame.setSize(1200, 500);
			debuggerFrame.setLocationRelativeTo(this);
		}
		debuggerFrame.setVisible(true);
		debuggerFrame.toFront();
	}

	/** Starts the program for the device address given as the first argument. */
	public static void main(String[] args)
	{
		// Exits with status 2 when no address is given.
		if (args.length < 1) {
			System.err.println("usage: MainFrame <device address>");
			System.exit(2);
		}
		final String ip = args[0];
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{
				MainFrame frame = new MainFrame(ip);
				frame.setVisible(true);
				// discover runs after setVisible, so the window appears empty and the tree fills
				// in when the read finishes.
				frame.discover();
			}
		});
	}
}
