package com.hp.ov.lic.files;

import com.hp.ov.lic.exception.PDFFormatException;
import com.hp.ov.lic.exception.PDFKeyNotFoundException;

/**
 * What a Password checks against: the node types that the product allows.
 * The product definition (PDF) implements it.
 * 
 */
public interface LicenseFile {

	/**
	 * Returns the node types allowed.
	 * 
	 * @return Node types, or null when none are defined
	 * 
	 * @throws PDFFormatException invalid node type count or missing entry
	 * @throws PDFKeyNotFoundException node type count missing
	 * 
	 */
	int[] getNodeType() throws PDFFormatException, PDFKeyNotFoundException;

}
