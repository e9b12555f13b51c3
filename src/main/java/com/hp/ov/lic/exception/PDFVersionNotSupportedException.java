package com.hp.ov.lic.exception;

/**
 * The product definition file has no version, or one that is not supported.
 * 
 */
public class PDFVersionNotSupportedException extends PDFException {

	/**
	 * Creates the exception.
	 * 
	 * @param strSource Where the error happened
	 * 
	 */
	public PDFVersionNotSupportedException(String strSource) {
		super(strSource, 0, "PDF version missing or not supported");
	}

}
