package com.tn.tools.debugger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.swing.SwingUtilities;

/**
 * Takes the debug records of all SNMP requests and responses, keeps those the filter lets through
 * and passes them to the listeners. Records are passed on one at a time on the service's own
 * thread, each only after the Swing work the previous one queued has run, so a response always
 * finds the table row its request added.
 */
public class SnmpDebugInfoReceivingService {

	private static final SnmpDebugInfoReceivingService instance = new SnmpDebugInfoReceivingService();

	private final List<DebugInfoActionListener> listeners = new CopyOnWriteArrayList<DebugInfoActionListener>();

	private final ExecutorService dispatcher = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "SNMP debug info");
			thread.setDaemon(true);
			return thread;
		}
	});

	// filter: an empty address lets every address through; null get lets gets and sets through
	private String filterIP = "";
	private Boolean filterGet;

	public static SnmpDebugInfoReceivingService getInstance() {
		return instance;
	}

	public void addDebugInfoActionListener(DebugInfoActionListener listener) {
		listeners.add(listener);
	}

	/** Passes the record on if the filter lets it through; returns at once. */
	public void receive(final SnmpDebugInfo snmpDebugInfo) {
		if (listeners.isEmpty() || !accept(snmpDebugInfo))
			return;
		dispatcher.execute(new Runnable() {
			@Override
			public void run() {
				for (DebugInfoActionListener each : listeners)
					each.debugInfoReceived(snmpDebugInfo);
				try {
					SwingUtilities.invokeAndWait(new Runnable() {
						@Override
						public void run() {
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	synchronized boolean accept(SnmpDebugInfo snmpDebugInfo) {
		return (filterIP.isEmpty() || filterIP.equals(snmpDebugInfo.getSourceIP()))
				&& (filterGet == null || filterGet == snmpDebugInfo.isSnmpGet());
	}

	/** Sets the filter: ip empty for any address, get null for gets and sets. */
	synchronized void setFilter(String ip, Boolean get) {
		filterIP = ip == null ? "" : ip.trim();
		filterGet = get;
	}

	synchronized String getFilterIP() {
		return filterIP;
	}

	synchronized Boolean getFilterGet() {
		return filterGet;
	}
}
