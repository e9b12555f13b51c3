package com.hp.ov.lic.util;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.CryptException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the lines of a product definition file. Each line is the Base64
 * text of the plain line's UTF-8 bytes, encrypted with AES/ECB/PKCS5Padding.
 * 
 */
public class Decrypt {

	/**
	 * CIPHER: the cipher of the PDF lines
	 * 
	 */
	static final String CIPHER = "AES/ECB/PKCS5Padding";

	/**
	 * bytKey: the 16-byte key of the PDF lines
	 * 
	 */
	static final byte[] bytKey = "ProductDefKey016".getBytes(StandardCharsets.US_ASCII);

	/**
	 * Decrypts one line.
	 * 
	 * @param szLine Encrypted line
	 * 
	 * @return Plain text of the line
	 * 
	 * @throws CryptException if the line is not Base64 or does not decrypt
	 * 
	 */
	public String doDecrypt(String szLine) throws CryptException {

		DebugManager.debug("SU", "Entered Decrypt.doDecrypt");

		try {

			Cipher cipher = Cipher.getInstance(CIPHER);

			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(bytKey, "AES"));

			byte[] bytPlain = cipher.doFinal(Base64.getDecoder().decode(szLine.trim()));

			return new String(bytPlain, StandardCharsets.UTF_8);

		}

		catch (GeneralSecurityException | IllegalArgumentException e) {

			DebugManager.debug("SU", "In catch block Decrypt.doDecrypt " + e.toString());
			throw new CryptException("Decrypt.doDecrypt: line does not decrypt", e);

		}

	}

}
