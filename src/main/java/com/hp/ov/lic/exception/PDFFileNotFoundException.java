package com.hp.ov.lic.exception;

/**
 * The product definition file does not exist.
 * 
 */
public class PDFFileNotFoundException extends PDFException {

	/**
	 * Creates the exception.
	 * 
	 * @param strSource Where the error happened
	 * 
	 */
	public PDFFileNotFoundException(String strSource) {
		super(strSource, 0, "PDF file not found");
	}

}
