package com.tn.trapmanager.server.handler;

import com.tn.trapmanager.common.datastruct.PrimitiveTrap;
import com.tn.trapmanager.common.datastruct.PrimitiveTrapV1;
import com.tn.trapmanager.common.datastruct.PrimitiveTrapV3;
import com.tn.trapmanager.common.datastruct.TrapEnterprise;
import com.tn.trapmanager.common.datastruct.TrapItem;
import com.tn.trapmanager.common.datastruct.TrapVB;
import com.tn.trapmanager.common.datastruct.UniversalTrap;
import com.tn.trapmanager.server.service.MibInfoService;

import org.snmp4j.PDUv1;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

public class DefaultTrapHandler extends TrapHandler {
	
	@Override
	public UniversalTrap transformTrap(PrimitiveTrap primTrap) {
		UniversalTrap univTrap = new UniversalTrap(primTrap.getNeIP(), primTrap.getTimestamp());
		
		univTrap.setSecurityName(primTrap.getSecurityName());
		
		// PrimitiveTrapV3 is handled as a PrimitiveTrap, so the subtype checks must come before
		// the plain PrimitiveTrap branch, or V3 traps would take the V2 path.
		if(primTrap instanceof PrimitiveTrapV1) {
			transformTrapV1((PrimitiveTrapV1)primTrap, univTrap);
		}else if(primTrap instanceof PrimitiveTrapV3) {
			transformTrapV3((PrimitiveTrapV3)primTrap, univTrap);
		}else if(primTrap instanceof PrimitiveTrap) {
			transformTrapV2(primTrap, univTrap);
		}
		
		return univTrap;
	}
	
	protected void transformTrapV1(PrimitiveTrapV1 primTrap, UniversalTrap univTrap) {
		//all trap v1 is not an inform
		univTrap.setInform(false);
		
		TrapEnterprise te = null;
		
		//set trap enterprise
		if(primTrap.getEnterprise() != null) {
			String enterpriseOid = primTrap.getEnterprise().toString();
			te = createTrapEnterprise(enterpriseOid);
			univTrap.setTrapEnterprise(te);
		}
		
		TrapItem trapOID = null;
		boolean isGeneric = true;
		// These are SNMPv1 generic-trap codes 0 to 5. Code 6 means enterprise-specific, and the
		// real trap is then identified by the enterprise plus the specific-trap number. Any other
		// code leaves the trap OID unset.
		switch(primTrap.getGenericTrap()) {
			case PDUv1.ENTERPRISE_SPECIFIC:
				trapOID = createSnmpV1SpecificTrap(te, primTrap.getSpecifiedTrap());
				isGeneric = false;
				
				break;
				
			case PDUv1.COLDSTART:
				trapOID = TrapItem.SNMP_V1_GENERIC_ColdStart;
				break;
				
			case PDUv1.WARMSTART:
				trapOID = TrapItem.SNMP_V1_GENERIC_WarmStart;
				break;
			
			case PDUv1.LINKDOWN:
				trapOID = TrapItem.SNMP_V1_GENERIC_LinkDown;
				break;
				
			case PDUv1.LINKUP:
				trapOID = TrapItem.SNMP_V1_GENERIC_LinkUp;
				break;
				
			case PDUv1.AUTHENTICATIONFAILURE:
				trapOID = TrapItem.SNMP_V1_GENERIC_AuthenticationFailure;
				break;
				
			case 5:
				trapOID = TrapItem.SNMP_V1_GENERIC_EGPNeighborLoss;
				break;
				
			
			default:
				System.err.println("Unknow SNMP V1 Trap. Generic Trap = " + primTrap.getGenericTrap());
		}//end switch
			
		if(trapOID != null) {
			trapOID.setGeneric(isGeneric);
			univTrap.setSnmpTrapOID(trapOID);
		}
		
		// A binding that fails to parse is logged and skipped; the rest are still added.
		for(VariableBinding eachVB : primTrap.getVbList()) {
			try {
				//0. Get the OID of the VariableBinding
				String oidStr = eachVB.getOid().toString();
				
				//1. Try to get the closest name of the leaf object of the OID
				String closestName = MibInfoService.getInstance().getClosestNameByOid(oidStr);
				
				//2. Try to get the OID of the leaf object found in step-1.
				String closestOidStr = MibInfoService.getInstance().getOidByName(closestName);
				
				//3. Append the remaining OID to leaf object found in step-2.
				//   The OID becomes more and more plain.
				String vbLabel = ((closestName != null) && (closestOidStr != null)) ? (closestName + oidStr.substring(closestOidStr.length())) : oidStr;
				
				//4. Synthesize the display string (OID + value)
				//4.1 Try to get the enum name of the value 
				String varStr = eachVB.getVariable().toString();
				// For example, if the MIB maps value 2 of that object to "down", the value shows
				// as "down(2)".
				String enumName = MibInfoService.getInstance().getEnumNameByValue(closestOidStr, varStr);  
				String vbValue = (enumName == null) ? eachVB.getVariable().toString() : (enumName + "(" + varStr + ")");
				String displayName = vbLabel + "=" + vbValue;
				
				TrapVB tvb = new TrapVB(displayName, eachVB);
				
				univTrap.addTrapVB(tvb);
			}catch(Exception e) {
				System.err.println("Failed to parse VariableBinding in V1 trap for " + eachVB + ". Exception=" + e.toString());
			}
		}//end for(VariableBinding eachVB...)
	}//end method
	
	protected void transformTrapV2(PrimitiveTrap primTrap, UniversalTrap univTrap) {
		//a trap v2c is not an inform
		univTrap.setInform(false);
		
		transformTrapV2_V3(primTrap, univTrap);
	}
	
	protected void transformTrapV3(PrimitiveTrapV3 primTrap, UniversalTrap univTrap) {
		univTrap.setInform(primTrap.isInform());
		
		transformTrapV2_V3(primTrap, univTrap);
	}
	
	private void transformTrapV2_V3(PrimitiveTrap primTrap, UniversalTrap univTrap) {
		//the corresponding trap OID of the trap found in the received VariableBinding list
		TrapItem trapOID = null;
		
		//trap enterprise found in the received VariableBinding list
		TrapEnterprise te = null;
		
		for(VariableBinding eachVB : primTrap.getVbList()) {
			try {
				//0. Get the OID of the VariableBinding
				String oidStr = eachVB.getOid().toString();
				
				// This is snmpTrapOID, and 4.3 below is snmpTrapEnterprise. The trailing dot keeps
				// a longer sibling such as ...4.10 from matching as a prefix.
				if((oidStr+".").startsWith("1.3.6.1.6.3.1.1.4.1.")) {
					// Found the trap OID of the trap
					
					String trapOidStr = eachVB.getVariable().toString();
					String trapName = MibInfoService.getInstance().getNameByOid(trapOidStr);
					trapOID = new TrapItem((trapName == null) ? "" : trapName, trapOidStr);
					
					// Traps outside the enterprises subtree 1.3.6.1.4.1 count as generic.
					boolean isGeneric = !((trapOidStr+".").startsWith("1.3.6.1.4.1."));
					trapOID.setGeneric(isGeneric);
					
				}else if((oidStr+".").startsWith("1.3.6.1.6.3.1.1.4.3.")) {
					// Found the trap Enterprise that sends the trap
					
					String enterpriseOid = eachVB.getVariable().toString();
					te = createTrapEnterprise(enterpriseOid);
					
				}else {
					//1. Try to get the closest name of the leaf object of the OID
					String closestName = MibInfoService.getInstance().getClosestNameByOid(oidStr);
					
					//2. Try to get the OID of the leaf object found in step-1.
					String closestOidStr = MibInfoService.getInstance().getOidByName(closestName);
					
					//3. Append the remaining OID to leaf object found in step-2.
					//   The OID becomes more and more plain.
					String vbLabel = ((closestName != null) && (closestOidStr != null)) ? (closestName + oidStr.substring(closestOidStr.length())) : oidStr;
	
					//4. Synthesize the display string (OID + value)
					//4.1 Try to get the enum name of the value 
					String varStr = eachVB.getVariable().toString();
					// Label example: 1.3.6.1.2.1.2.2.1.8.3 becomes "ifOperStatus.3" when the MIB's
					// closest match is ifOperStatus at 1.3.6.1.2.1.2.2.1.8.
					String enumName = MibInfoService.getInstance().getEnumNameByValue(closestOidStr, varStr);  
					String vbValue = (enumName == null) ? eachVB.getVariable().toString() : (enumName + "(" + varStr + ")");
					String displayName = vbLabel + "=" + vbValue;
					
					TrapVB tvb = new TrapVB(displayName, eachVB);
					
					univTrap.addTrapVB(tvb);
				}//end if-else
			}catch(Exception e) {
				System.err.println("Failed to parse VariableBinding for " + eachVB + ". Exception=" + e.toString());
			}
		}//end for(VariableBinding eachVB ...)
		
		if(trapOID != null) {
			univTrap.setSnmpTrapOID(trapOID);
		}
		
		// An enterprise binding found in the PDU takes precedence over one derived from the trap
		// OID.
		if(te == null) {
			//Found no trap enterprise in V2c/V3 trap PDU
			//If and only if the specific trap is enterprise-specific,
			//try to parse out the enterprise field from the trap OID
			if((trapOID != null) && (trapOID.getOid() != null) && (trapOID.getOid().startsWith("1.3.6.1.4.1"))) {
				//1.3.6.1.4.1.868.2.5.3.1.2.0.6
				OID enterpriseOid = new OID(trapOID.getOid());
				//remove the last part (with all '.') of the specific trap OID 
				enterpriseOid.removeLast();
				
				//Set the trap enterprise into the UniversalTrap
				te = createTrapEnterprise(enterpriseOid.toString());
				// Dropping the last arc: 1.3.6.1.4.1.868.2.5.3.1.2.0.6 gives
				// 1.3.6.1.4.1.868.2.5.3.1.2.0.
				univTrap.setTrapEnterprise(te);
			}
		}else {
			//Set the trap enterprise w/ the True Enterprise field found in trap PDU into the UniversalTrap
			univTrap.setTrapEnterprise(te);
		}
	}
	
	/**
	 * Names come from the built-in table first, then from a MIB walk, and otherwise both are left
	 * empty. Never returns null.
	 */
	private TrapEnterprise createTrapEnterprise(String enterpriseOid) {
		TrapEnterprise enterprise = new TrapEnterprise(enterpriseOid);
		
		//Use build-in enterprise default names
		String defaultName = getTrapEnterpriseDefaultName(enterpriseOid);
		if((defaultName != null) && (defaultName.trim().length() > 0)) {
			enterprise.setFullName(defaultName);
			enterprise.setSimpleName(defaultName);
			
			return enterprise;
		}
		
		if((enterpriseOid+".").startsWith("1.")) {
			//Use ON-THE-GO enterprise name searching in MIB database

			//Now try to search MIB database for enterprise name
			//in general, enterprise OID's prefix should be either "1.2.840" or "1.3.6.1.4.1"
			StringBuffer sb = new StringBuffer(128);
			// Walks from the full OID toward the root and prepends a MIB name or the raw arc at
			// each level. Example: 1.3.6.1.4.1.99999 with only 1.3.6.1.4.1 named "enterprises"
			// gives "1.3.6.1.4.enterprises.99999", with simple name "99999".
			OID oid_copy = new OID(enterpriseOid);
			
			String oid_copy_str;
			while(oid_copy.size() > 0) {
				oid_copy_str = oid_copy.toString();
				
				//stop search if the prefix of OID is not '1.'
				if(!((oid_copy_str+".").startsWith("1."))) {
					break;
				}
				
				String name = MibInfoService.getInstance().getNameByOid(oid_copy_str);
				if(name == null || name.length() == 0) {
					sb.insert(0, String.valueOf(oid_copy.last()));
					sb.insert(0, '.');
				}else {
					sb.insert(0, name);
					sb.insert(0, '.');
				}
				
				oid_copy.removeLast();
			}//end while(...)
			
			if(sb.charAt(0) == '.') {
				sb.deleteCharAt(0);
			}
	
			String fullName = sb.toString();
			int lastDotPos = fullName.lastIndexOf('.');
			// A single-arc OID has no dot, so the simple name is empty.
			String simpleName = (lastDotPos > -1) ? fullName.substring(lastDotPos+1) : "";
			
			enterprise.setSimpleName(simpleName);
			enterprise.setFullName(fullName);
			
			if(((fullName != null) && (fullName.length() > 0)) || 
			   ((simpleName != null) && (simpleName.length() > 0))) {
				return enterprise;
			}
		}//end if(oid prefix is "1.")
			
		//set default and empty names to enterprise
		enterprise.setFullName("");
		enterprise.setSimpleName("");
			
		return enterprise;
	}
	
	/**
	 * Returns "" for an unknown enterprise. The trailing dot keeps 1.3.6.1.4.1.90 from matching
	 * the "9." entry.
	 */
	private String getTrapEnterpriseDefaultName(String enterpriseOid) {
		//Use build-in enterprise default names
		String defaultName = "";
		if(!(enterpriseOid.endsWith("."))) {
			enterpriseOid += ".";
		}
		
        if(enterpriseOid.startsWith("1.3.6.1.4.1.868.")) {
            defaultName = "Transition Network";
        }else if(enterpriseOid.startsWith("1.3.6.1.4.1.9.")) {
            defaultName = "Cisco";
        }else if(enterpriseOid.startsWith("1.3.6.1.4.1.11.")) {
            defaultName = "Hewlett Packard";
        }else if(enterpriseOid.startsWith("1.3.6.1.4.1.23.")) {
            defaultName = "Novell";
        }else if(enterpriseOid.startsWith("1.3.6.1.4.1.42.")) {
            defaultName = "Sun Microsystems";
        }else if(enterpriseOid.startsWith("1.3.6.1.4.1.52.")) {
            defaultName = "Enterasys Networks";
        }else if(enterpriseOid.startsWith("1.3.6.1.4.1.59.")) {
            defaultName = "Silicon Graphics";
        }else if(enterpriseOid.startsWith("1.3.6.1.4.1.1751.")) {
            defaultName = "Lucent Technologies";
        }else if(enterpriseOid.startsWith("1.3.6.1.4.1.8072.")) {
            defaultName = "NET-SNMP";
        }
        
		return defaultName;
	}
	
	/**
	 * Tries the enterprise.0.N form first, then enterprise.N, then the bare number N. If nothing
	 * resolves, the name is the last OID tried. Example: enterprise 1.3.6.1.4.1.868.2.5 with
	 * specific trap 3 tries ...868.2.5.0.3, then ...868.2.5.3, then "3".
	 */
	private TrapItem createSnmpV1SpecificTrap(TrapEnterprise  te, int specifiedTrap) {
        String trapOidStr = null;
        String trapName = null;
       
        //1. Try to concat enterprise OID and the specific trap number, and get corresponding trap name with dot '0' sign
        String enterpriseOid = te.getOid();
        if(!enterpriseOid.endsWith(".")) {
        	enterpriseOid += ".";
        }
        trapOidStr = enterpriseOid + "0." + specifiedTrap;
        trapName = MibInfoService.getInstance().getNameByOid(trapOidStr);
        
        //1.2 Try to concat enterprise OID and the specific trap number, and get corresponding trap name w/o dot '0' sign'
        if(trapName == null || trapName.length() == 0) {
            trapOidStr = enterpriseOid + specifiedTrap;
            trapName = MibInfoService.getInstance().getNameByOid(trapOidStr);
            
            if(trapName == null || trapName.length() == 0) {
                //1.3 Try to use enterprise specific trap number directly to get related MIB traps
                trapOidStr = String.valueOf(specifiedTrap);
                trapName = MibInfoService.getInstance().getNameByOid(trapOidStr);
                
                //1.4 Neither method of step-1, step-1.2 and step-1.3 works, then just set the trap OID 
                //    to the specific trap and trap name is just equivalent to the trap OID.
                if(trapName == null || trapName.length() == 0) {
                    trapName = trapOidStr;
                }
            }
        }//end if
        
        return new TrapItem(trapName, trapOidStr);
	}
}
