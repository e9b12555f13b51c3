package com.hp.ov.lic.exception;

/**
 * A key is not defined in the product definition file.
 * 
 */
public class PDFKeyNotFoundException extends PDFException {

	/**
	 * Creates the exception.
	 * 
	 * @param strSource Where the error happened
	 * 
	 */
	public PDFKeyNotFoundException(String strSource) {
		super(strSource, 0, "Key not found in PDF");
	}

}
