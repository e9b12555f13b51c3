/*
 * Stand-in for the tool that writes product definition files, which is not
 * part of this project. It encrypts plain "key,value;" lines the way Decrypt
 * reads them, so that the sample run and the tests have input.
 */
package com.hp.ov.lic.util;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Writes a product definition file from plain lines.
 * 
 */
public class PDFWriter {

	/**
	 * Encrypts each line of a plain text file into a product definition file.
	 * 
	 * @param args plain text file (UTF-8), product definition file to write
	 * 
	 * @throws Exception if the files can't be read or written
	 * 
	 */
	public static void main(String[] args) throws Exception {

		if (args.length != 2) {
			System.err.println("usage: PDFWriter <plain text file> <product definition file>");
			System.exit(2);
		}

		write(Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8), args[1]);

	}

	/**
	 * Writes each line encrypted, one a line, in UnicodeBig.
	 * 
	 * @param lines Plain lines
	 * @param szFileName Product definition file to write
	 * 
	 * @throws IOException if the file can't be written
	 * 
	 */
	public static void write(List<String> lines, String szFileName) throws IOException {

		try (Writer out = new OutputStreamWriter(Files.newOutputStream(Paths.get(szFileName)), "UnicodeBig")) {

			Cipher cipher = Cipher.getInstance(Decrypt.CIPHER);

			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Decrypt.bytKey, "AES"));

			for (String line : lines) {
				out.write(Base64.getEncoder().encodeToString(cipher.doFinal(line.getBytes(StandardCharsets.UTF_8))));
				out.write("\n");
			}

		}

		catch (GeneralSecurityException e) {
			throw new IOException("PDFWriter.write: " + e, e);
		}

	}

}
