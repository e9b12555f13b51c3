package com.hp.ov.lic.debug;

import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Writes debug lines to standard error for the modules that are turned on.
 * Each package logs under a module code (SU, AC, SAI); the DEBUGINFORMATION
 * setting lists the codes to print. Nothing is printed before initialize.
 * 
 */
public class DebugManager {

	/**
	 * modules: codes of the modules whose lines are printed
	 * 
	 */
	private static Set<String> modules = new HashSet<String>();

	private DebugManager() {
	}

	/**
	 * Turns on the modules named in a comma-separated list, and turns off all
	 * others.
	 * 
	 * @param szModules Module codes, e.g. "SU,AC"; null or empty turns all off
	 * 
	 */
	public static void initialize(String szModules) {

		Set<String> newModules = new HashSet<String>();

		if (szModules != null) {

			StringTokenizer st = new StringTokenizer(szModules, ",");

			while (st.hasMoreTokens()) {
				newModules.add(st.nextToken().trim());
			}

		}

		modules = newModules;

	}

	/**
	 * Prints "[module] message" to standard error when the module is on.
	 * 
	 * @param szModule Module code
	 * @param szMessage Message
	 * 
	 */
	public static void debug(String szModule, String szMessage) {

		if (modules.contains(szModule)) {
			System.err.println("[" + szModule + "] " + szMessage);
		}

	}

}
