package com.tn.trapmanager.common.manager;

import java.rmi.RemoteException;

/**
 * What a client may ask the trap server.
 */
public interface TrapServerManager {

	/** The directory where the trap server keeps its logs. */
	String getTrapLogDir() throws RemoteException;
}
