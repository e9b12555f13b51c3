/*
 * Checks how PDF reads a product definition file and answers queries. Each file is the sample
 * written through PDFWriter, with lines replaced, added or removed by SamplePDF. Error cases
 * assert the exception type and, through assertCode, the error code that PDFException puts in its
 * message. Many tests change one line of the sample, so each expected value traces back to that
 * line.
 */
package com.hp.ov.lic.pdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.exception.PDFFileNotFoundException;
import com.hp.ov.lic.exception.PDFFormatException;
import com.hp.ov.lic.exception.PDFKeyNotFoundException;
import com.hp.ov.lic.exception.PDFVersionNotSupportedException;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reads product definition files written by PDFWriter and checks PDF's
 * answers.
 * 
 */
public class PDFTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Lines that make the sample a bundle of two products. */
	private static final String[] BUNDLE = { "PDF:Bundle,true;", "GS:Bundle:Count,2;",
			"GS:Bundle:1:ProductCode,SMP-100;", "GS:Bundle:2:ProductCode,SMP-200;",
			"RT:1:Count,0;", "RT:2:Count,1;", "RT:2:1,rule of SMP-200;" };

	private PDF sample(String... changes) throws Exception {
		return SamplePDF.read(tmp, changes);
	}

	private static void assertCode(int intCode, PDFException e) {
		// PDFException builds its message as "source [code] message", so code 503 appears as
		// "[503]".
		assertTrue(e.getMessage(), e.getMessage().contains("[" + intCode + "]"));
	}

	// The sample's first line is a comment: it must be skipped, or it fails as a line without a comma.
	@Test
	public void readsWrittenFileAndSkipsComment() throws Exception {
		PDF pdf = sample();
		assertEquals("SMP-100", pdf.getValue("GS:ProductCode"));
		// Values come back as whole text: the rule line is returned with its spaces.
		assertEquals("1802:6 needs 1803:6", pdf.getValue("RT:0:1"));
		assertThrows(PDFKeyNotFoundException.class, () -> pdf.getValue("GS:NoSuchKey"));
	}

	@Test
	public void refusesMissingFile() {
		String szMissing = new File(tmp.getRoot(), "missing.txt").getPath();
		assertThrows(PDFFileNotFoundException.class, () -> new PDF(szMissing));
	}

	@Test
	public void refusesMissingOrOtherVersion() {
		// A dropped version line and a version of 2.0 are both refused while the file is read,
		// before any query.
		assertThrows(PDFVersionNotSupportedException.class, () -> sample("-PDF:CurrentVersion"));
		assertThrows(PDFVersionNotSupportedException.class, () -> sample("PDF:CurrentVersion,2.0;"));
	}

	@Test
	public void refusesBadLinesAndPlainFile() throws Exception {
		// A value holding a second comma and a line with no comma both give code 503.
		assertCode(503, assertThrows(PDFFormatException.class, () -> sample("GS:Two,commas,here;")));
		assertCode(503, assertThrows(PDFFormatException.class, () -> sample("GS:NoComma;")));
		File plain = tmp.newFile();
		// A file of plain, unencrypted lines is refused with code 512.
		Files.write(plain.toPath(), Arrays.asList("PDF:CurrentVersion,1.0;", "PDF:ID,4711;"),
				Charset.forName("UnicodeBig"));
		assertCode(512, assertThrows(PDFFormatException.class, () -> new PDF(plain.getPath())));
	}

	@Test
	public void productFacts() throws Exception {
		PDF pdf = sample();
		assertEquals(4711, pdf.getPDFID());
		assertEquals("6.0", pdf.getProdVersion());
		assertEquals("Sample Monitoring Product", pdf.getProdDescription());
		assertEquals("SMP-100", pdf.getProdCode());
		assertEquals("Monitoring", pdf.getProdType());
		assertFalse(pdf.isBundlePDF());
		assertTrue(pdf.isClusteringAllowed());
	}

	@Test
	public void productFactRules() throws Exception {
		// A missing product type yields null, while a missing product code throws with code 553.
		assertNull(sample("-PDF:ProductType").getProdType());
		PDF noCode = sample("-GS:ProductCode");
		assertCode(553, assertThrows(PDFFormatException.class, () -> noCode.getProdCode()));
		PDF bundle = sample(BUNDLE);
		assertTrue(bundle.isBundlePDF());
		// With the bundle lines added, clustering is no longer allowed.
		assertFalse(bundle.isClusteringAllowed());
	}

	@Test
	public void platformSupported() throws Exception {
		String szOS = System.getProperty("os.name");
		// An added entry holding this machine's os.name makes the platform supported.
		assertTrue(sample("GS:PlatformsSupported:2," + szOS + ";").isPlatformSupported());
		// With the count cut to 1 and entry 1 naming no real system, the check fails. A count of 0
		// throws code 526 instead.
		assertFalse(sample("GS:PlatformsSupported:Count,1;", "GS:PlatformsSupported:1,NoSuchOS;")
				.isPlatformSupported());
		PDF none = sample("GS:PlatformsSupported:Count,0;");
		assertCode(526, assertThrows(PDFFormatException.class, () -> none.isPlatformSupported()));
	}

	@Test
	public void locales() throws Exception {
		PDF pdf = sample();
		// The sample's en_US is both the default and the single supported locale, stored under its
		// language "en". A count of 0 yields null rather than an empty table.
		assertEquals(new Locale("en", "US"), pdf.getDefaultLocale());
		Hashtable supported = pdf.getSupportedLocales();
		assertEquals(1, supported.size());
		assertEquals(new Locale("en", "US"), supported.get("en"));
		assertNull(sample("GS:LocaleSupported:Count,0;").getSupportedLocales());
	}

	@Test
	public void nodeType() throws Exception {
		assertArrayEquals(new int[] { 1 }, sample().getNodeType());
	}

	@Test
	public void instantOnSettings() throws Exception {
		PDF pdf = sample();
		assertTrue(pdf.isIOAllowed());
		assertEquals(60, pdf.getIODuration());
		assertTrue(pdf.getIOStartCondition());
		assertArrayEquals(new String[] { "SAMPLE-IO-PASSWORD" }, pdf.getIOPwdStrings());
		assertEquals("1802:6", pdf.getImplicitIOFeature());
		assertArrayEquals(new String[] { "1802:6" }, pdf.getIOFeatureList());
	}

	@Test
	public void instantOnNotAllowed() throws Exception {
		// With instant-on off, each instant-on query gives its empty answer: -1, false, null or an
		// empty string. A bundle definition also reports instant-on as not allowed.
		PDF pdf = sample("GS:IOAllowed,false;");
		assertFalse(pdf.isIOAllowed());
		assertEquals(-1, pdf.getIODuration());
		assertFalse(pdf.getIOStartCondition());
		assertNull(pdf.getIOPwdStrings());
		assertEquals("", pdf.getImplicitIOFeature());
		assertNull(pdf.getIOFeatureList());
		assertNull(pdf.getIOFeatures());
		assertFalse(sample(BUNDLE).isIOAllowed());
	}

	@Test
	public void features() throws Exception {
		PDF pdf = sample();
		// The version is kept as asked: "6" finds entry FT:1802:6 and comes back unchanged from
		// getVersion.
		Feature feature = pdf.getFeature(1802, "6");
		assertEquals(1802, feature.getFeatureID());
		assertEquals("6", feature.getVersion());
		assertEquals("Sample Event Correlation", feature.getDesc());
		assertTrue(feature.getIsExplicit());
		assertFalse(feature.getIsReportFeature());
		assertTrue(feature.getPerformSimpleAgg());
		assertTrue(feature.getIsCanRun());
		assertEquals(25, feature.getDefCapacity());
		assertEquals("Sample Event Correlation", pdf.getIOFeatures()[0].getDesc());
		assertEquals("Sample Report Pack", pdf.getNotIOFeatures()[0].getDesc());
		Feature obsolete = pdf.getObsoleteFeatures()[0];
		assertEquals(1701, obsolete.getFeatureID());
		assertEquals("Sample Legacy Agent", obsolete.getDesc());
	}

	@Test
	public void featureRules() throws Exception {
		// The replaced value has five fields where a feature needs six. A query for "6.0" still
		// reaches entry FT:1802:6, whose key holds only the major version, and fails with code
		// 507. Version 7 has no entry, so it gives key-not-found.
		PDF pdf = sample("FT:1802:6,Five~true~false~true~true;");
		assertCode(507, assertThrows(PDFFormatException.class, () -> pdf.getFeature(1802, "6.0")));
		assertThrows(PDFKeyNotFoundException.class, () -> pdf.getFeature(1802, "7"));
		// With no obsolete features, the query yields null, not an empty array.
		assertNull(sample("GS:IO:ObsoleteFeatures:Count,0;").getObsoleteFeatures());
	}

	@Test
	public void rules() throws Exception {
		// A product that is not a bundle takes its rules from the RT:0 entries, as the sample's
		// RT:0:1 line shows.
		assertArrayEquals(new String[] { "1802:6 needs 1803:6" }, sample().getRules("SMP-100"));
	}

	@Test
	public void bundleRules() throws Exception {
		PDF bundle = sample(BUNDLE);
		// In a bundle, the product listed at GS:Bundle:n takes its rules from RT:n. SMP-200 is
		// product 2 with one rule, SMP-100 has a count of 0 and gets null, and an unlisted code
		// throws 558.
		assertArrayEquals(new String[] { "rule of SMP-200" }, bundle.getRules("SMP-200"));
		assertNull(bundle.getRules("SMP-100"));
		assertCode(558, assertThrows(PDFFormatException.class, () -> bundle.getRules("SMP-999")));
	}

}
