package com.hp.ov.lic.exception;

/**
 * A line of a product definition file could not be decrypted.
 * 
 */
public class CryptException extends Exception {

	/**
	 * Creates the exception.
	 * 
	 * @param strMessage What went wrong
	 * @param cause The underlying error
	 * 
	 */
	public CryptException(String strMessage, Throwable cause) {
		super(strMessage, cause);
	}

}
