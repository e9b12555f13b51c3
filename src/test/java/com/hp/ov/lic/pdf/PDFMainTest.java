/*
 * Runs PDF.main in a child Java process whose working folder holds the files it needs. Where the
 * separator is "/", a name such as "c:\sm\abc.txt" is a single file name inside that folder. One
 * test expects the sample's first feature and PDF ID on standard output, with debug lines on
 * standard error. The other expects the exception text on standard output when no definition file
 * exists.
 */
package com.hp.ov.lic.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs PDF.main as run.sh does: a separate java in a folder that holds
 * "c:\sm\abc.txt" and "c:\sm\pppconfig.ini".
 * 
 */
public class PDFMainTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Runs main in the folder; returns standard output and standard error. */
	private static String[] runMain(File folder) throws Exception {
		// The output files sit beside the folder, not in it, so the folder holds only what the
		// test put there.
		File out = new File(folder.getParentFile(), folder.getName() + ".out");
		File err = new File(folder.getParentFile(), folder.getName() + ".err");
		Process process = new ProcessBuilder(
				Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), PDF.class.getName())
				.directory(folder).redirectOutput(out).redirectError(err).start();
		// The time limit keeps a hung child from blocking the build. Exit code 0 is expected even
		// when main prints an exception.
		assertTrue("main did not end", process.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, process.exitValue());
		return new String[] { new String(Files.readAllBytes(out.toPath())),
				new String(Files.readAllBytes(err.toPath())) };
	}

	@Test
	public void printsSampleFeatureAndID() throws Exception {
		File folder = tmp.newFolder("start");
		SamplePDF.write(new File(folder, "c:\\sm\\abc.txt"));
		Files.copy(Paths.get("conf/pppconfig.ini"), new File(folder, "c:\\sm\\pppconfig.ini").toPath());
		String[] output = runMain(folder);
		// Carriage returns are removed so the expected text also matches Windows line endings.
		assertEquals("Sample Event Correlation\n4711%%\n", output[0].replace("\r", ""));
		assertTrue(output[1], output[1].contains("[SU] "));
	}

	@Test
	public void printsExceptionWithoutProductDefinition() throws Exception {
		String szOut = runMain(tmp.newFolder("empty"))[0];
		assertTrue(szOut, szOut.contains("PDFFileNotFoundException"));
		assertFalse(szOut, szOut.contains("Sample Event Correlation"));
	}

}
