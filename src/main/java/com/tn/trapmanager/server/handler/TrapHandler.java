package com.tn.trapmanager.server.handler;

import com.tn.trapmanager.common.datastruct.PrimitiveTrap;
import com.tn.trapmanager.common.datastruct.UniversalTrap;

/**
 * Turns a received trap into the UniversalTrap the trap manager shows and stores.
 */
public abstract class TrapHandler {
	
	public abstract UniversalTrap transformTrap(PrimitiveTrap primTrap);
}
