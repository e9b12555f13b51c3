package com.hp.ov.lic.pdf;

import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.util.PDFWriter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.rules.TemporaryFolder;

/**
 * Test helper: writes the sample product definition, conf/sample-pdf.txt,
 * through PDFWriter, with some lines changed.
 * 
 */
public class SamplePDF {

	/**
	 * Writes the sample to a file. A change "key,value;" replaces the sample's
	 * line of that key, or is added; a change "-key" drops that key's line.
	 * 
	 * @param file File to write
	 * @param changes Changed lines
	 * 
	 * @throws IOException if the sample can't be read or the file written
	 * 
	 */
	public static void write(File file, String... changes) throws IOException {

		List<String> lines = new ArrayList<String>(
				Files.readAllLines(Paths.get("conf/sample-pdf.txt"), StandardCharsets.UTF_8));

		for (String change : changes) {
			boolean blnDrop = change.startsWith("-");
			String szKey = (blnDrop ? change.substring(1) : change).split(",")[0];
			lines.removeIf(line -> line.startsWith(szKey + ","));
			if (!blnDrop) {
				lines.add(change);
			}
		}

		PDFWriter.write(lines, file.getPath());

	}

	/**
	 * Writes the sample with changes to a new file and reads it.
	 * 
	 * @param tmp Folder for the file
	 * @param changes Changed lines, as for write
	 * 
	 * @return The PDF read
	 * 
	 * @throws IOException if the file can't be written
	 * @throws PDFException if PDF refuses the file
	 * 
	 */
	public static PDF read(TemporaryFolder tmp, String... changes) throws IOException, PDFException {

		File file = tmp.newFile();

		write(file, changes);

		return new PDF(file.getPath());

	}

}
