package com.hp.ov.lic.pdf;

import com.hp.ov.lic.config.Configurator;
import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.CryptException;
import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.exception.PDFFileNotFoundException;
import com.hp.ov.lic.exception.PDFFormatException;
import com.hp.ov.lic.exception.PDFIOException;
import com.hp.ov.lic.exception.PDFKeyNotFoundException;
import com.hp.ov.lic.exception.PDFVersionNotSupportedException;
import com.hp.ov.lic.files.LicenseFile;
import com.hp.ov.lic.sm.Err;
import com.hp.ov.lic.sm.SecurityModule;
import com.hp.ov.lic.util.Decrypt;
import com.hp.ov.lic.util.PPPData;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Product configuration data is maintained in an encrypted text file in a
 * key-value pair format. Values are extracted and maintained in a hash table
 * for future references. Several other methods like isPlatformSupported(),
 * getDefaultLocale() return important values to the caller.
 * 
 */
public class PDF implements LicenseFile {

	/**
	 * pdfTable: a hash table of product configuration values
	 * 
	 */
	private Hashtable pdfTable;

	/**
	 * blnBundlePDF: denotes whether product is of type bundle
	 * 
	 */
	private boolean blnBundlePDF;

	/**
	 * Creates empty PDF object.
	 * 
	 */
	public PDF() {

		pdfTable = new Hashtable();

		pdfTable.clear();

	}

	/**
	 * Creates PDF object, and populates it with key-value pairs in a text file
	 * by calling populateTable(fileName).
	 * 
	 * @param fileName PDF file name
	 * 
	 * @throws PDFFormatException PDF Format exception
	 * 
	 * @throws PDFVersionNotSupportedException If the PDF version is missing or
	 * not supported.
	 * 
	 * @throws PDFFileNotFoundException If the file does not exist.
	 * 
	 * @throws PDFIOException in the event of any disk I/O errors.
	 * 
	 */

	public PDF(String fileName) throws PDFFormatException,
			PDFVersionNotSupportedException, PDFFileNotFoundException,
			PDFIOException {

		this();

		populateTable(fileName);

		// Set Bundle Flag
		blnBundlePDF = isBundlePDF();

	}

	/**
	 * Reads the file line by line. Parses the line to decrypt and break it into
	 * a key-value pair. Checks the version key to validate whether it is a
	 * supported version. Places the key-value in the hash table.
	 * 
	 * @param fileName PDF file name
	 * 
	 * @throws PDFFormatException PDF Format exception.
	 * 
	 * @throws PDFVersionNotSupportedException if the PDF version is missing or
	 * not supported.
	 * 
	 * @throws PDFFileNotFoundException if the file does not exist.
	 * 
	 * @throws PDFIOException in the event of any disk I/O errors.
	 * 
	 */

	private void populateTable(String fileName) throws PDFFormatException,
			PDFVersionNotSupportedException, PDFFileNotFoundException,
			PDFIOException {

		DebugManager.debug("SU", "Entered PDF.populateTable");

		String szKey = "", szValue = "", szPair = "";

		BufferedReader br = null;

		boolean version = false;

		Decrypt objDcrp;

		try {

			br = new BufferedReader(new InputStreamReader(new FileInputStream(
					fileName), "UnicodeBig"));

			objDcrp = new Decrypt();

		}

		catch (FileNotFoundException e) {

			// handling file not found exception

			DebugManager.debug("SU", "In catch block PDF.populateTable");
			throw new PDFFileNotFoundException("PDF.populateTable: " + fileName);

		}

		catch (UnsupportedEncodingException e) {
			DebugManager.debug("SU", "In catch block  PDF.populateTable"
					+ e.toString());
			DebugManager
					.debug("SU", "In PDF.populateTable: " + e.getMessage());
			throw new PDFFormatException("PDF.populateTable",
					511);

		}

		try {

			while ((szPair = br.readLine()) != null) {

				try {

					szPair = objDcrp.doDecrypt(szPair);

				}

				catch (CryptException cryptException) {

					// handling crypt exception

					DebugManager.debug("SU", "In catch block  PDF.populateTable " + cryptException.toString());
					DebugManager.debug("SU", "In PDF.populateTable cryptException" + cryptException.getMessage());
					throw new PDFFormatException("PDF.populateTable",
							512);

				}

				if (!szPair.endsWith(";")) {

					continue;

				}

				StringTokenizer st = new StringTokenizer(szPair, ",");

				if (st.countTokens() != 2) // Each line should have key value
											// pair
				{

					// Invalid file format.
					DebugManager.debug("SU", "Exiting with error, PDF.populateTable " + szPair);
					throw new PDFFormatException("PDF.populateTable: " + szPair,
							503);

				}

				szKey = st.nextToken().trim();

				szValue = st.nextToken().replace(';', '\u0000')
						.trim();

				// reading version

				if (szKey.equals("PDF:CurrentVersion")) {

					version = true;

					if (Double.valueOf(szValue).doubleValue() != 1.0) {

						DebugManager.debug("SU", "Exiting with error, PDF.populateTable " + szKey);
						throw new PDFVersionNotSupportedException("PDF.populateTable: " + szValue);

					}

				}

				pdfTable.put(szKey, szValue);

				// Values can hold passwords, so only the key is logged
				DebugManager.debug("SU", "PDF.populateTable: Key=" + szKey);

			}

			br.close();

		}

		catch (IOException e) {

			// handling IO exception
			DebugManager.debug("SU", "In catch block PDF.populateTable" + e.toString());
			throw new PDFIOException("PDF.populateTable: " + fileName);

		}

		if (version == false) {

			DebugManager.debug("SU", "Exiting with error in PDF.populateTable " + version);
			throw new PDFVersionNotSupportedException(
					"PDF.populateTable: PDF:CurrentVersion");

		}

	}

	/**
	 * Retrieves the value corresponding to key from the hash table.
	 * 
	 * @param szKey The Key.
	 * 
	 * @return The Value corresponding to key.
	 * 
	 * @throws PDFKeyNotFoundException Key not found.
	 * 
	 */

	public String getValue(String szKey) throws PDFKeyNotFoundException {

		String szValue = null;

		DebugManager.debug("SU", "Entered  PDF.getValue");

		szValue = (String) pdfTable.get(szKey);

		if (szValue == null) {

			DebugManager.debug("SU", "Exiting with error in PDF.getValue " + szValue);
			throw new PDFKeyNotFoundException("PDF.getValue: " + szKey);
		}
		DebugManager.debug("SU", "End of PDF.getValue");
		return szValue;

	}

	/**
	 * Returns the PDF ID, a number specified in the PDF.
	 * 
	 * @return PDF ID
	 * 
	 * @throws PDFFormatException invalid pdf or missing key-value
	 * 
	 */

	public int getPDFID() throws PDFFormatException {

		String szValue = null;

		int iPDFID = -1;

		DebugManager.debug("SU", "Entered PDF.getPDFID");

		try {

			szValue = getValue("PDF:ID").trim();

			iPDFID = Integer.valueOf(szValue);

		}

		catch (PDFKeyNotFoundException e) {

			DebugManager.debug("SU", "In catch block PDF.getPDFID " + e.toString());
			throw new PDFFormatException("PDF.getPDFID: "
							+ e.getExceptionSource(),
					541, e.getExceptionMessage());

		}

		DebugManager.debug("SU", "End PDF.getPDFID");

		return iPDFID;

	}

	/**
	 * Returns the current version of product
	 * 
	 * @return Product version
	 * 
	 * @throws PDFFormatException Invalid pdf or missing key-value
	 * 
	 */

	public String getProdVersion() throws PDFFormatException {

		String szVersion = null;

		DebugManager.debug("SU", "Entered PDF.getProdVersion");

		try {

			szVersion = getValue("GS:CurrentVersion");

		}

		catch (PDFKeyNotFoundException e) {

			DebugManager.debug("SU", "In catch block PDF.getProdVersion " + e.toString());
			throw new PDFFormatException("PDF.getProdVersion: "
							+ e.getExceptionSource(),
					555,
					e.getExceptionMessage());

		}

		DebugManager.debug("SU", "End  PDF.getProdVersion");

		return szVersion;

	}

	/**
	 * Returns the product description
	 * 
	 * @return Description of product
	 * 
	 * @throws PDFFormatException Invalid pdf or missing Product description
	 * 
	 */

	public String getProdDescription() throws PDFFormatException {

		String szProdDesc = null;

		DebugManager.debug("SU", "In PDF.getProdDescription");

		try {

			szProdDesc = getValue("GS:ProductDescription");

		}

		catch (PDFKeyNotFoundException e) {

			DebugManager.debug("SU", "In catch block PDF.getProdDescription " + e.toString());
			throw new PDFFormatException("PDF.getProdDescription: "
							+ e.getExceptionSource(),
					554,
					e.getExceptionMessage());

		}

		DebugManager.debug("SU", "End of PDF.getProdDescription ");

		return szProdDesc;

	}

	/**
	 * Returns the product code
	 * 
	 * @return Product code
	 * 
	 * @throws PDFFormatException Invalid pdf or missing Product code
	 * 
	 */

	public String getProdCode() throws PDFFormatException {

		String szProdCode = null;

		DebugManager.debug("SU", "In PDF.getProdCode ");

		try {

			szProdCode = getValue("GS:ProductCode");

		}

		catch (PDFKeyNotFoundException e) {

			DebugManager.debug("SU", "In catch block PDF.getProdCode " + e.toString());
			throw new PDFFormatException("PDF.getProdCode: "
							+ e.getExceptionSource(),
					553, e.getExceptionMessage());

		}

		DebugManager.debug("SU", "End of PDF.getProdCode ");

		return szProdCode;

	}

	/**
	 * Checks whether the current Operating System is among the platforms
	 * supported by the PDF.
	 * 
	 * @return true If OS is supported<br>
	 *         false Otherwise
	 * 
	 * @throws PDFFormatException Invalid pdf or invalid platforms supported
	 * @throws PDFKeyNotFoundException platform count missing
	 * 
	 */

	public boolean isPlatformSupported() throws PDFFormatException,
			PDFKeyNotFoundException {
		
		DebugManager.debug("SU", "In of isPlatformSupported");
		
		boolean blnSupported = false;

		String szPlatformSupported = System.getProperty("os.name"), szOSType = "";

		int iCount = 0;

		iCount = Integer.valueOf(getValue("GS:PlatformsSupported:Count"));
		if (iCount <= 0) {
			if (!(isBundlePDF())) {
				DebugManager
						.debug("SU",
								"Exiting with error in isPlatformSupported while calling isBundlePDF");
					// Invalid Platform Count from PDF.
					throw new PDFFormatException("PDF.isPlatformSupported: "
							+ iCount,
							526);
			}

			else {
				if (iCount == 0) {

					DebugManager.debug("SU",
							"Exiting with error in isPlatformSupported "
									+ iCount);
					return false;

				}

				else {
					// Invalid number of supported platforms from PDF.
					DebugManager.debug("SU",
							"Exiting with error in isPlatformSupported "
									+ iCount);
					throw new PDFFormatException(
							"PDF.isPlatformSupported: " + iCount,
							526);

				}

			}

		}
		

		for (int index = 0; index < iCount; index++) {

			szOSType = "GS:PlatformsSupported:" + (index + 1);

			try {

				if (szPlatformSupported.trim().startsWith(PPPData.WINDOWS_OS)) {
					
					if ((getValue(szOSType).trim()).startsWith(PPPData.WINDOWS_OS)) {
						
						blnSupported = true;

						break;

					}

				}

				else if (getValue(szOSType).equals(szPlatformSupported)) {

					blnSupported = true;

					break;

				}

			}

			catch (PDFKeyNotFoundException e) {

				DebugManager.debug("SU", "In catch block isPlatformSupported "
						+ e.toString());

				throw new PDFFormatException("PDF.isPlatformSupported: "
						+ e.getExceptionSource(),
						552,
						e.getExceptionMessage());

			}

		}

		DebugManager.debug("SU", "End of isPlatformSupported ");

		return blnSupported;

	}

	/**
	 * Returns the default locale to use.
	 * 
	 * @return Default Locale, or null for a bundle PDF without one
	 * 
	 * @throws PDFFormatException Invalid pdf or missing default language or no
	 * default locale defined
	 * 
	 */

	public Locale getDefaultLocale() throws PDFFormatException {

		Locale locale = null;

		String szLangCode = "";

		String szCountryCode = "";

		DebugManager.debug("SU", "In getDefaultLocale ");

		try {

			szLangCode = getValue("GS:DefaultLanguageCode");

			szCountryCode = getValue("GS:DefaultCountryCode");
			locale = new Locale(szLangCode, szCountryCode);

		}

		catch (PDFKeyNotFoundException e) {

			if (!(isBundlePDF())) {
				// Default locale information is missing from PDF.
				DebugManager
						.debug("SU",
								"Exiting with error in getDefaultLocale while calling isBundlePDF");
				throw new PDFFormatException("PDF.getDefaultLocale: "
						+ e.getExceptionSource(),
						556,
						e.getExceptionMessage());

			}

			else {

				DebugManager
						.debug("SU",
								"Exiting with error in getDefaultLocale while calling isBundlePDF");
				return null;

			}

		}

		DebugManager.debug("SU", "End of getDefaultLocale");

		return locale;

	}

	/**
	 * Returns a map of language code to supported Locales.
	 * 
	 * @return Supported Locales, or null if none are defined
	 * 
	 * @throws PDFFormatException Invalid pdf or invalid language code
	 * @throws PDFKeyNotFoundException locale count missing
	 * 
	 */

	public Hashtable getSupportedLocales() throws PDFFormatException,
			PDFKeyNotFoundException {

		String szLanguage = "", szCountry = "";

		Locale locale = null;

		Hashtable htSupportedLocales = null;

		DebugManager.debug("SU", "In PDF.getSupportedLocales");

		final int iCount = Integer.valueOf(getValue("GS:LocaleSupported:Count"));

		if (iCount <= 0) {
			return null;
		}

		else {

			htSupportedLocales = new Hashtable();

		}

		for (int index = 0; index < iCount; index++) {

			String szLanguageCode = "GS:LocaleSupported:"
					+ (index + 1) + ":LanguageCode";

			String szCountryCode = "GS:LocaleSupported:"
					+ (index + 1) + ":CountryCode";

			try {

				szLanguage = getValue(szLanguageCode);

				szCountry = getValue(szCountryCode);

				locale = new Locale(szLanguage, szCountry);

				htSupportedLocales.put(szLanguage.trim(), locale);

			}

			catch (PDFKeyNotFoundException e) {

				DebugManager
						.debug("SU", "In catch block PDF.getSupportedLocales "
								+ e.toString());
				throw new PDFFormatException("PDF.getSupportedLocales: "
						+ e.getExceptionSource(),
						560,
						e.getExceptionMessage());

			}

		}

		DebugManager.debug("SU", "End of PDF.getSupportedLocales");

		return htSupportedLocales;

	}

	/**
	 * Returns the node types allowed by PDF.
	 * 
	 * @return Node types allowed by PDF, or null for a bundle PDF without any
	 * @throws PDFKeyNotFoundException node type count missing
	 * 
	 */

	public int[] getNodeType() throws PDFFormatException, PDFKeyNotFoundException {

		int iCount = 0;

		DebugManager.debug("SU", "In getNodeType");

		iCount = Integer.valueOf(getValue("GS:NodeType:Count"));
		if (iCount <= 0) {
			if (!(isBundlePDF())) {

				DebugManager
						.debug("SU",
								"Exiting with error in getNodeType while calling isBundlePDF");
				// Invalid Node type count.
				throw new PDFFormatException("PDF.getNodeType: " + iCount,
						527);

			}

			else {

				if (iCount == 0) {

					DebugManager.debug("SU",
							"Inside PDF.getNodeType: returning null" + iCount);

					return null;

				}

				else {

					DebugManager.debug("SU",
							"Inside PDF.getNodeType: returning null" + iCount);

					// Invalid node type count.
					throw new PDFFormatException("PDF.getNodeType: " + iCount,
							527);

				}

			}

		}

		int iNodeType[] = new int[iCount];

		for (int index = 0; index < iCount; index++) {

			String szNodeType = "GS:NodeType:" + (index + 1);

			try {

				iNodeType[index] = Integer.valueOf(getValue(szNodeType));

			}

			catch (PDFKeyNotFoundException e) {

				DebugManager.debug("SU",
						"In catch block of PDF.getNodeType: count - "
								+ e.toString());
				throw new PDFFormatException("PDF.getNodeType: "
						+ e.getExceptionSource(),
						549,
						e.getExceptionMessage());

			}

		}

		DebugManager.debug("SU", "End of PDF.getNodeType: count - " + iCount
				+ " " + iNodeType.toString());

		return iNodeType;

	}

	/**
	 * Clustering allowed or not; always false for a bundle PDF
	 * 
	 * @return true If clustering allowed<br>
	 *         false  if not allowed
	 * 
	 * @throws PDFFormatException PDF does not specify whether clustering is
	 * allowed or not
	 * 
	 */

	public boolean isClusteringAllowed() throws PDFFormatException {

		boolean blnClustering = false;

		DebugManager.debug("SU", "Entered PDF.isClusteringAllowed");

		try {

			blnClustering = Boolean.valueOf(getValue("GS:ClusteringAllowed"));

		}

		catch (PDFKeyNotFoundException e) {

			DebugManager.debug("SU", "In catch block of PDF.isClusteringAllowed "+ e.toString());
			throw new PDFFormatException("PDF.isClusteringAllowed: "
							+ e.getExceptionSource(),
					550,
					e.getExceptionMessage());

		}

		if (isBundlePDF()) {

			DebugManager.debug("SU",
					"Exiting with error in PDF.isClusteringAllowed while calling  isBundlePDF");
			return blnClustering = false;

		}

		DebugManager.debug("SU", "End of PDF.isClusteringAllowed");

		return blnClustering;

	}

	/**
	 * Is PDF of Type Bundle
	 * 
	 * @return true If PDF is of type Bundle<br>
	 *         false if pdf is not of type Bundle
	 * 
	 * @throws PDFFormatException Invalid PDF Bundle information
	 * 
	 */

	public boolean isBundlePDF() throws PDFFormatException {

		boolean blnBundle = false;

		DebugManager.debug("SU", "In PDF.isBundlePDF");

		try {

			blnBundle = Boolean.valueOf(getValue("PDF:Bundle"));

		}

		catch (PDFKeyNotFoundException e) {

			DebugManager.debug("SU", "In catct block of PDF.isBundlePDF" + e.toString());
			throw new PDFFormatException("PDF.isBundlePDF: "
							+ e.getExceptionSource(),
					558, 
					e.getExceptionSource());

		}

		DebugManager.debug("SU", "End of PDF.isBundlePDF");

		return blnBundle;

	}

	/**
	 * Product Line to which the Product belongs
	 * 
	 * @return ProductType, or null if not specified
	 * 
	 */

	public String getProdType() {
		
		String szProdType = null;

		DebugManager.debug("SU", "In PDF.getProdType ");

		try {

			szProdType = getValue("PDF:ProductType");

		}

		catch (PDFKeyNotFoundException e) {

			DebugManager.debug("SU", "In catch block PDF.getProdType "+ e.toString());
			return null;

		}

		DebugManager.debug("SU", "End of PDF.getProdType ");

		return szProdType;

	}

	/**
	 * IO transfer is allowed or not; always false for a bundle PDF.
	 * 
	 * @return true If feature transfer allowed<br>
	 *         false otherwise
	 * 
	 * @throws PDFFormatException PDF does not specify whether IO is allowed or
	 * not
	 * 
	 */

	public boolean isIOAllowed() throws PDFFormatException {

		boolean blnIOAllow = false;

		DebugManager.debug("SU", "End of PDF.isIOAllowed");

		try {

			blnIOAllow = Boolean.valueOf(getValue("GS:IOAllowed"));

		}

		catch (PDFKeyNotFoundException e) {

			DebugManager.debug("SU", "In catch block of PDF.isIOAllowed");
			throw new PDFFormatException("PDF.isIOAllowed: "
							+ e.getExceptionSource(),
					551, e.getExceptionMessage());

		}

		if (isBundlePDF()) {

			DebugManager.debug("SU",
					"Retun false in PDF.isIOAllowed while calling isBundlePDF");
			return blnIOAllow = false;

		}

		DebugManager.debug("SU", "End of PDF.isIOAllowed");

		return blnIOAllow;

	}

	/**
	 * IO duration specified in PDF, if IO is not allowed then -1 is
	 * returned.
	 * 
	 * @return Duration if IO is allowed<br>
	 *         -1 if IO is not allowed
	 * 
	 * @throws PDFFormatException if IO duration is not specified
	 * 
	 */

	public int getIODuration() throws PDFFormatException {

		int iIODuration = -1;

		DebugManager.debug("SU", "End of PDF.getIODuration");

		if (isIOAllowed()) {

			try {

				iIODuration = Integer.valueOf(getValue("GS:IO:Duration"));

			}

			catch (PDFKeyNotFoundException e) {

				DebugManager.debug("SU",
						"In the catch block of PDF.getIODuration "
								+ e.toString());
				throw new PDFFormatException("PDF.getIODuration: "
						+ e.getExceptionSource(),
						547,
						e.getExceptionMessage());
			}

		}

		DebugManager.debug("SU", "End of PDF.getIODuration ");

		return iIODuration;

	}

	/**
	 * IO start condition
	 * 
	 * @return true if IO start on first use of the feature<br>
	 *         false otherwise
	 * 
	 * @throws PDFFormatException if IO start condition is not specified
	 */

	public boolean getIOStartCondition() throws PDFFormatException {

		boolean blnIOCond = false;

		DebugManager.debug("SU", "In PDF.getIOStartCondition ");

		if (isIOAllowed()) {

			try {

				blnIOCond = Boolean.valueOf(getValue("GS:IO:FirstUse"));

			}

			catch (PDFKeyNotFoundException e) {

				DebugManager.debug("SU",
						"In the catch block of PDF.getIOStartCondition "
								+ e.toString());
				throw new PDFFormatException("PDF.getIOStartCondition: "
						+ e.getExceptionSource(),
						548,
						e.getExceptionMessage());

			}

		}

		DebugManager.debug("SU", "End of PDF.getIOStartCondition ");

		return blnIOCond;

	}

	/**
	 * Password strings for IO.
	 * 
	 * @return IO passwords, or null if IO is not allowed
	 * 
	 * @throws PDFFormatException invalid password count or missing password
	 * @throws PDFKeyNotFoundException password count missing
	 * 
	 */

	public String[] getIOPwdStrings() throws PDFFormatException, PDFKeyNotFoundException {

		String szPassword[] = null;

		DebugManager.debug("SU", "In PDF.getIOPwdStrings");

		if (isIOAllowed()) {

			int iPasswordCount = Integer.valueOf(getValue("GS:IO:Passwords:Count"));

			if (iPasswordCount <= 0) {

				// Invalid password count in IO related information.
				DebugManager.debug("SU",
						"In PDF.getIOPwdStrings " + iPasswordCount);
				throw new PDFFormatException("PDF.getIOPwdStrings: "
						+ iPasswordCount, 528);

			}

			szPassword = new String[iPasswordCount];

			for (int index = 0; index < iPasswordCount; index++) {

				String szString = "GS:IO:Passwords:" + (index + 1);

				try {

					szPassword[index] = getValue(szString);

				}

				catch (PDFKeyNotFoundException e) {

					// password is not found.
					DebugManager.debug("SU",
							"In catch block PDF.getIOPwdStrings "
									+ e.toString());
					throw new PDFFormatException("PDF.getIOPwdStrings: "
							+ e.getExceptionSource(),
							543,
							e.getExceptionMessage());

				}

			}

		}

		DebugManager.debug("SU", "End of PDF.getIOPwdStrings ");

		return szPassword;

	}

	/**
	 * Returns Feature object for particular featureID
	 * 
	 * @param featureID Feature ID
	 * @param szVersion Version
	 * @return Feature object
	 * @throws PDFKeyNotFoundException FeatureID is not defined in PDF
	 * @throws PDFFormatException Feature field in PDF has invalid number of
	 * fields
	 * 
	 */

	public Feature getFeature(int featureID, String szVersion) throws PDFKeyNotFoundException,
			PDFFormatException {

		String szKey = "";

		Feature feature = null;

		DebugManager.debug("SU", "In PDF.getFeature ");

		StringTokenizer st = new StringTokenizer(szVersion, ".");

		if (st.countTokens() < 1) {

			// Version is not in proper format in PDF.
			DebugManager.debug("SU",
					"In PDF.getFeature " + st.countTokens());
			return feature;

		}

		szKey = "FT:" + featureID + ":"
				+ st.nextToken().trim();

		String szValue = getValue(szKey);

		st = new StringTokenizer(szValue, "~");

		if (st.countTokens() != 6) {

			throw new PDFFormatException("PDF.getFeature:",
					507);

		}

		feature = new Feature();

		feature.setFeatureID(featureID);

		feature.setVersion(szVersion);

		feature.setDesc(st.nextToken().trim());

		feature.setIsExplicit(Boolean.valueOf(st.nextToken().trim()));

		feature.setIsReportFeature(Boolean.valueOf(st.nextToken().trim()));

		feature.setPerformSimpleAgg(Boolean.valueOf(st.nextToken().trim()));

		feature.setIsCanRun(Boolean.valueOf(st.nextToken().trim()));

		feature.setDefCapacity(Integer.valueOf(st.nextToken().trim()));

		DebugManager.debug("SU", "In PDF.getFeature ");

		return feature;

	}

	/**
	 * Returns the features that can be transferred using an Implicit IO.
	 * 
	 * @return Implicit IO feature string, empty if IO is not allowed
	 * @throws PDFFormatException implicit IO feature entry missing
	 * @throws PDFKeyNotFoundException 
	 */

	public String getImplicitIOFeature() throws PDFFormatException, PDFKeyNotFoundException {

		String szFeatureString = "";

		DebugManager.debug("SU", "Entered PDF.getImplicitIOFeature");

		if (isIOAllowed()) {

			String szKey = "GS:IO:ImplicitFeature";

			try {

				szFeatureString = getValue(szKey);

			}

			catch (PDFKeyNotFoundException e) {

				DebugManager.debug("SU",
						"In catch block of PDF.getIOFeatureList "
								+ e.toString());
				throw new PDFFormatException("PDF.getIOFeatureList: "
						+ e.getExceptionSource(),
						544,
						e.getExceptionMessage());

			}

		}

		DebugManager.debug("SU", "Exiting PDF.getImplicitIOFeature");

		return szFeatureString;

	}

	/**
	 * Returns IDs of all features that can be IO'd in IO Transfer
	 *   
	 * @throws PDFKeyNotFoundException count entry missing
	 * @throws PDFFormatException invalid count or missing feature entry
	 */
	public String[] getIOFeatureList() throws PDFFormatException, PDFKeyNotFoundException{
		
		int iFeatureCount = 0;	

		String szFeatureList[] = null;

		DebugManager.debug("SU", "In PDF.getIOFeatureList ");

		if (isIOAllowed() == true) {

			iFeatureCount = Integer.valueOf(getValue("GS:IO:Passwords:Count"));
			if (iFeatureCount <= 0) {

				DebugManager.debug("SU",
						"In PDF.getIOFeatureList " + iFeatureCount);
				throw new PDFFormatException(
						"PDF.getIOFeatureList: " + iFeatureCount,
						529);

			}

			szFeatureList = new String[iFeatureCount];

			for (int index = 0; index < iFeatureCount; index++) {

				String szKey = "GS:IO:Features:" + (index + 1);

				try {

					szFeatureList[index] = getValue(szKey);

				}

				catch (PDFKeyNotFoundException e) {

					// IO feature list not found here
					DebugManager.debug("SU",
							"In catch block of PDF.getIOFeatureList "
									+ e.toString());
					throw new PDFFormatException("PDF.getIOFeatureList: "
							+ e.getExceptionSource(),
							544,
							e.getExceptionMessage());

				}

			}

		}

		DebugManager.debug("SU", "End of  PDF.getIOFeatureList ");

		return szFeatureList;
	}
	
	
	/**
	 * Returns list of features that can be IO'd in IO Transfer
	 */
	public Feature[] getIOFeatures() throws PDFFormatException, PDFKeyNotFoundException{
		
		DebugManager.debug("SU", "In PDF.getIOFeatures ");
		
		Feature features[] = null;
		
		if(isIOAllowed()){
			int iFeatureCount  = Integer.valueOf(getValue("GS:IO:Passwords:Count"));
			if (iFeatureCount <= 0) {

				DebugManager.debug("SU",
						"In PDF.getIOFeatures " + iFeatureCount);
				throw new PDFFormatException(
						"PDF.getIOFeatures: " + iFeatureCount,
						529);

			}

			features = new Feature[iFeatureCount];
			
			for(int iCount  = 0; iCount < iFeatureCount; iCount++){
				String key = "GS:IO:Features:" + (iCount + 1);
				try{
					String curvalue = getValue(key);
				
				StringTokenizer st = new StringTokenizer(curvalue, ":");
				if(st.countTokens() != 2){
					DebugManager.debug("SU",
							"In PDF.getIOFeatures " + st.countTokens());
					throw new PDFFormatException(
							"PDF.getIOFeatures: " + key,
							542);
				}
					
				features[iCount] = getFeature(Integer.parseInt(st.nextToken().trim()),
						st.nextToken().trim());
				}
				catch (PDFKeyNotFoundException e) {

					// IO feature list not found here
					DebugManager.debug("SU",
							"In catch block of PDF.getIOFeatures "
									+ e.toString());
					throw new PDFFormatException("PDF.getIOFeatures: "
							+ e.getExceptionSource(),
							544,
							e.getExceptionMessage());

				}
				
			}
		}
		DebugManager.debug("SU", "End of  PDF.getIOFeatures ");
		return features;
	}

	
	/**
	 * Returns features which cannot be IO'd 
	 */
	public Feature[] getNotIOFeatures() throws PDFFormatException, PDFKeyNotFoundException{
		Feature features[] = null;
		DebugManager.debug("SU", "In PDF.getNotIOFeatures ");
		if(isIOAllowed()){
			int iFeatureCount  = Integer.valueOf(getValue("GS:IO:NotIOFeatures:Count"));
			if (iFeatureCount <= 0) {

				DebugManager.debug("SU",
						"In PDF.getNotIOFeatures " + iFeatureCount);
				throw new PDFFormatException(
						"PDF.getNotIOFeatures: " + iFeatureCount,
						530);

			}

			features = new Feature[iFeatureCount];
			
			for(int iCount  = 0; iCount < iFeatureCount; iCount++){
				String key = "GS:IO:NotIOFeatures:" + (iCount + 1);
				try{
					String curvalue = getValue(key);
				
				StringTokenizer st = new StringTokenizer(curvalue, ":");
				if(st.countTokens() != 2){
					DebugManager.debug("SU",
							"In PDF. getNotIOFeatures " + st.countTokens());
					throw new PDFFormatException(
							"PDF.getNotIOFeatures: " + key,
							542);
				}
					
				features[iCount] = getFeature(Integer.parseInt(st.nextToken().trim()),
						st.nextToken().trim());
				}
				catch (PDFKeyNotFoundException e) {

					// Not-IO feature entry not found here
					DebugManager.debug("SU",
							"In PDF. getNotIOFeatures " 
									+ e.toString());
					throw new PDFFormatException("PDF.getNotIOFeatures: "
							+ e.getExceptionSource(),
							545,
							e.getExceptionMessage());

				}
				
			}
		}
		DebugManager.debug("SU", "End of PDF. getNotIOFeatures ");
		return features;
	}
	
	/**
	 * Returns obsolete features, or null if there are none
	 */
	public Feature[] getObsoleteFeatures() throws PDFFormatException, PDFKeyNotFoundException{
		Feature features[] = null;
		if(isIOAllowed()){
			int iFeatureCount  = Integer.valueOf(getValue("GS:IO:ObsoleteFeatures:Count"));
			if (iFeatureCount < 0) {

				DebugManager.debug("SU",
						"In PDF. isIOAllowed " + iFeatureCount);
				throw new PDFFormatException(
						"PDF.isIOAllowed: " + iFeatureCount,
						530);

			}
			if(iFeatureCount == 0){
				DebugManager.debug("SU",
						"In PDF.isIOAllowed " + iFeatureCount);
				return features; 
			}
			features = new Feature[iFeatureCount];
			for(int iCount  = 0; iCount < iFeatureCount; iCount++){
				String key = "GS:IO:ObsoleteFeatures:" + (iCount + 1);
				try{
					String curvalue = getValue(key);
				
				StringTokenizer st = new StringTokenizer(curvalue, ":");
				if(st.countTokens() != 2){
					DebugManager.debug("SU",
							"In PDF.isIOAllowed " + st.countTokens());
					throw new PDFFormatException(
							"PDF.getObsoleteFeatures: " + key,
							542);
				}
					
				features[iCount] = getFeature(Integer.parseInt(st.nextToken().trim()),
						st.nextToken().trim());
				}
				catch (PDFKeyNotFoundException e) {

					// Obsolete feature entry not found here
					DebugManager.debug("SU",
							"In PDF.isIOAllowed " 
									+ e.toString());
					throw new PDFFormatException("PDF.getObsoleteFeatures: "
							+ e.getExceptionSource(),
							546,
							e.getExceptionMessage());

				}
				
			}
		}
		DebugManager.debug("SU", "End of PDF.isIOAllowed ");
		return features;
	}
	/**
	 * Returns the rules defined for the product
	 * 
	 * @param szProdCode Product code, used only for a Bundle PDF
	 * 
	 * @return Array of rules, or null if there are none
	 * 
	 * @throws PDFFormatException invalid rule count or missing rule
	 * @throws PDFKeyNotFoundException rule count missing
	 * 
	 */

	public String[] getRules(String szProdCode) throws PDFFormatException, PDFKeyNotFoundException {

		int iProdNumber = 0, iRuleCount = 0;
		
		String rules[] = null;
		
		DebugManager.debug("SU", "In PDF.getRules ");

		if (blnBundlePDF) {
			
			try {
				
				iProdNumber = getProdNumberFromBundlePDF(szProdCode);
				
			}

			catch (PDFKeyNotFoundException pdfKeyNotFoundException) {

				DebugManager.debug("SU", "In catch block of PDF.getRules "+ pdfKeyNotFoundException.toString());
				throw new PDFFormatException("PDF.getRules: "+ pdfKeyNotFoundException.getExceptionSource(),
						558,
						pdfKeyNotFoundException.getExceptionMessage());

			}

		}

		iRuleCount = Integer.valueOf(getValue(
				"RT:" + iProdNumber + ":Count"));
		if (iRuleCount < 0) {

			DebugManager.debug("SU", "In PDF.getRules " + iRuleCount);
			throw new PDFFormatException("PDF.getRules: "
							+ iRuleCount,
					531);

		}

		else if (iRuleCount == 0) {

			DebugManager.debug("SU", "In PDF.getRules " + iRuleCount);
			return null;

		}

		rules = new String[iRuleCount];

		for (int index = 0; index < iRuleCount; index++) {

			String szRuleID = "RT:" + iProdNumber
					+ ":" + (index + 1);

			try {

				rules[index] = getValue(szRuleID);

			}

			catch (PDFKeyNotFoundException e) {

				DebugManager.debug("SU", "In the catch block of PDF.getRules "+ e.toString());
				throw new PDFFormatException("PDF.getRules: "+ e.getExceptionSource(),
						557,
						e.getExceptionMessage());

			}

		}

		DebugManager.debug("SU", "End of PDF.getRules ");

		return rules;

	}

	/**
	 * Returns product bundle index in PDF, needed to get
	 * rules for Bundle PDF
	 * 
	 * @param szProdCode Code of product required from bundle PDF
	 * 
	 * @return Group index, or -1 if the PDF is not a bundle
	 * @throws PDFKeyNotFoundException bundle entry missing
	 * 
	 */

	private int getProdNumberFromBundlePDF(String szProdCode) throws PDFKeyNotFoundException, PDFFormatException {

		int iProdNumber = -1;

		DebugManager.debug("SU", "In PDF.getProdNumberFromBundlePDF ");

		String szValue = "";

		if (blnBundlePDF) {

			int iGroupCount = Integer
					.valueOf(getValue("GS:Bundle:Count"));
			if (iGroupCount <= 0) {

				DebugManager.debug("SU",
						"In PDF.getProdNumberFromBundlePDF "
								+ iGroupCount);
				throw new PDFFormatException(
						"PDF.getProdNumberFromBundlePDF",
						558,
						"Bundle count is invalid " + iGroupCount);

			}

			for (int index = 1; index <= iGroupCount; index++) {

				szValue = getValue("GS:Bundle:" + index
						+ ":ProductCode");
				if (szValue.trim().equals(szProdCode.trim())) {

					iProdNumber = index;

					break;

				}

			}

			// Product code not found in any bundle entry
			if (iProdNumber == -1) {

				DebugManager.debug("SU",
						"In PDF.getProdNumberFromBundlePDF "
								+ iProdNumber);
				throw new PDFFormatException(
						"PDF.getProdNumberFromBundlePDF",
						558);

			}

		}

		else {

			DebugManager.debug("SU",
					"In PDF.getProdNumberFromBundlePDF ");
			return -1;

		}

		DebugManager.debug("SU", "End of PDF.getProdNumberFromBundlePDF ");

		return iProdNumber;

	}

	/**
	 * Test for unit testing of PDF utility
	 * 
	 * @param arg
	 */

	public static void main(String arg[]) {

		PDF objPDF = null;

		DebugManager.debug("SU", "In PDF.main ");

		try {

			SecurityModule.initialize("C:\\sm", new Err());
			objPDF = new PDF("c:\\sm\\abc.txt");
			try {
				Configurator.initialize("c:\\sm\\pppconfig.ini");
			} catch (Exception e) {
				DebugManager.debug("SU",
						"In the catch block of PDF.main " + e.toString());
				DebugManager.debug("SU",
						"SecurityModule(): Singleton exception in Configurator");
			}

			try {
				DebugManager.initialize(Configurator.getConfig("DEBUGINFORMATION"));
			} catch (Exception e) {
				DebugManager.debug("SU",
						"In the catch block of PDF.main " + e.toString());
				DebugManager.debug("SU",
						"SecurityModule(): Singleton exception in Configurator");
			}
			
			Feature f = objPDF.getFeature(1802, "6");
			System.out.println(f.getDesc());
			System.out.println(objPDF.getPDFID()+ "%%");

		} catch (PDFException e) {
			DebugManager.debug("SU",
					"In the catch block of PDF.main " + e.toString());
			System.out.println(e.toString());

		}

	}

}
