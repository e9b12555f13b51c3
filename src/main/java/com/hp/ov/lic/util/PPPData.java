package com.hp.ov.lic.util;

/**
 * Constants shared by the licensing classes.
 * 
 */
public class PPPData {

	/**
	 * WINDOWS_OS: the prefix of os.name on every Windows version
	 * 
	 */
	public static final String WINDOWS_OS = "Windows";

	private PPPData() {
	}

}
