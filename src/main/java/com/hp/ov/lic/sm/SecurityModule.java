package com.hp.ov.lic.sm;

import com.hp.ov.lic.debug.DebugManager;

/**
 * The security module: one instance, created by initialize, holding the
 * directory of the licensing files and the error holder.
 * 
 */
public class SecurityModule {

	/**
	 * theSecurityModule: the one instance
	 * 
	 */
	private static SecurityModule theSecurityModule;

	/**
	 * strSMDirectory: directory of the licensing files
	 * 
	 */
	private final String strSMDirectory;

	/**
	 * objErr: error holder
	 * 
	 */
	private final Err objErr;

	private SecurityModule(String strSMDirectory, Err objErr) {
		this.strSMDirectory = strSMDirectory;
		this.objErr = objErr;
	}

	/**
	 * Creates the one SecurityModule.
	 * 
	 * @param strSMDirectory Directory of the licensing files
	 * @param objErr Error holder
	 * 
	 */
	public static void initialize(String strSMDirectory, Err objErr) {

		DebugManager.debug("SU", "Entered SecurityModule.initialize");

		theSecurityModule = new SecurityModule(strSMDirectory, objErr);

	}

}
