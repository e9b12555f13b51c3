/*
 * Checks that a settings file read by Configurator decides which debug lines DebugManager prints.
 * The DEBUGINFORMATION value names the modules, and only lines under those codes reach standard
 * error, which the test captures in memory.
 */
package com.hp.ov.lic.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.hp.ov.lic.config.Configurator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Debug output follows the DEBUGINFORMATION setting read by Configurator.
 * 
 */
public class DebugManagerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Saved before any test swaps standard error, so restore can put the real stream back.
	 */
	private final PrintStream err = System.err;

	@After
	public void restore() {
		System.setErr(err);
		// Turning every module off again keeps the static module set from carrying over into other
		// tests.
		DebugManager.initialize(null);
	}

	@Test
	public void printsOnlyModulesNamedInTheSettings() throws Exception {
		File ini = tmp.newFile();
		Files.write(ini.toPath(), Arrays.asList("# settings", "DEBUGINFORMATION=SU,SAI"));
		Configurator.initialize(ini.getPath());
		assertNull(Configurator.getConfig("NOSUCHSETTING"));
		DebugManager.initialize(Configurator.getConfig("DEBUGINFORMATION"));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		DebugManager.debug("SAI", "shown");
		DebugManager.debug("AC", "hidden");
		assertEquals("[SAI] shown" + System.lineSeparator(), out.toString());

		// A missing file throws during the load, before config is replaced, so the settings read
		// earlier stay in place.
		assertThrows(IOException.class, () -> Configurator.initialize(new File(tmp.getRoot(), "none.ini").getPath()));
	}

}
