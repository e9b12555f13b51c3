package com.hp.ov.lic.exception;

/**
 * Base of the exceptions raised while reading or querying a product
 * definition file (PDF). It keeps where the error happened, an error code and
 * a message; toString() shows all three.
 * 
 */
public class PDFException extends Exception {

	/**
	 * strSource: where the error happened, usually "Class.method: detail"
	 * 
	 */
	private final String strSource;

	/**
	 * strMessage: what went wrong
	 * 
	 */
	private final String strMessage;

	/**
	 * Creates the exception.
	 * 
	 * @param strSource Where the error happened
	 * @param intCode Error code
	 * @param strMessage What went wrong
	 * 
	 */
	public PDFException(String strSource, int intCode, String strMessage) {

		super(strSource + " [" + intCode + "] " + strMessage);

		this.strSource = strSource;

		this.strMessage = strMessage;

	}

	/**
	 * Returns where the error happened.
	 * 
	 * @return Source text
	 * 
	 */
	public String getExceptionSource() {
		return strSource;
	}

	/**
	 * Returns the message alone, without source and code.
	 * 
	 * @return Message text
	 * 
	 */
	public String getExceptionMessage() {
		return strMessage;
	}

}
