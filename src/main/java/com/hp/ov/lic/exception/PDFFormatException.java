package com.hp.ov.lic.exception;

/**
 * The product definition file is not in the expected format, or a value that
 * a query needs is missing or invalid.
 * 
 */
public class PDFFormatException extends PDFException {

	/**
	 * Creates the exception with the default message.
	 * 
	 * @param strSource Where the error happened
	 * @param intCode Error code
	 * 
	 */
	public PDFFormatException(String strSource, int intCode) {
		this(strSource, intCode, "Invalid PDF format");
	}

	/**
	 * Creates the exception.
	 * 
	 * @param strSource Where the error happened
	 * @param intCode Error code
	 * @param strMessage What went wrong
	 * 
	 */
	public PDFFormatException(String strSource, int intCode, String strMessage) {
		super(strSource, intCode, strMessage);
	}

}
