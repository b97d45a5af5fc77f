package com.tn.trapmanager.client.service;

import com.tn.trapmanager.common.manager.TrapServerManager;

import java.rmi.RemoteException;

/**
 * The client's access to the trap server.
 */
public class ClientService {

	private static final ClientService instance = new ClientService();

	public static ClientService getInstance() {
		return instance;
	}

	/** The trap server's manager; this program connects to no trap server, so there is none. */
	public TrapServerManager getTrapServerManager() throws RemoteException {
		throw new RemoteException("Not connected to a trap server");
	}
}
