package com.hp.ov.lic.exception;

/**
 * A disk I/O error happened while reading the product definition file.
 * 
 */
public class PDFIOException extends PDFException {

	/**
	 * Creates the exception.
	 * 
	 * @param strSource Where the error happened
	 * 
	 */
	public PDFIOException(String strSource) {
		super(strSource, 0, "I/O error reading PDF");
	}

}
