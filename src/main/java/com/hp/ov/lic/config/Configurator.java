package com.hp.ov.lic.config;

import com.hp.ov.lic.debug.DebugManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Holds the settings read from the configuration file (key=value lines),
 * such as DEBUGINFORMATION.
 * 
 */
public class Configurator {

	/**
	 * config: the settings last read
	 * 
	 */
	private static Properties config = new Properties();

	private Configurator() {
	}

	/**
	 * Reads the settings from a file of key=value lines.
	 * 
	 * @param szIniFile Configuration file name
	 * 
	 * @throws IOException if the file can't be read
	 * 
	 */
	public static void initialize(String szIniFile) throws IOException {

		DebugManager.debug("SU", "Entered Configurator.initialize");

		Properties newConfig = new Properties();

		try (InputStream in = new FileInputStream(szIniFile)) {
			newConfig.load(in);
		}

		config = newConfig;

		DebugManager.debug("SU", "End of Configurator.initialize");

	}

	/**
	 * Returns a setting.
	 * 
	 * @param szKey Setting name
	 * 
	 * @return Its value, or null when it is not set
	 * 
	 */
	public static String getConfig(String szKey) {
		return config.getProperty(szKey);
	}

}
