/*
 * Runs Password.initPwd on records of eighteen "~"-joined fields, with a sample PDF as the
 * LicenseFile that supplies node types. The record helper overwrites chosen fields of one record
 * that passes on any machine, so each test varies only the field it is about. The two booleans
 * given to check decide whether date checks and the first-call checks (IP range, node type) apply,
 * as the assertions show.
 */
package com.hp.ov.lic.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.ov.lic.pdf.PDF;
import com.hp.ov.lic.pdf.SamplePDF;

import java.net.InetAddress;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Password.initPwd on made-up records, with the sample PDF as LicenseFile.
 * 
 */
public class PasswordTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** An 18-field record that fits any machine; a blank field holds a space. */
	private static final String[] FIELDS = { "1802", "5", "900703", "*.*.*.*", "1700000000", "6.0", "25", " ", " ",
			"00:11:22:33:44:55", "HOST-1", "DISK-1", " ", " ", "0", "CAT-1", "1", "Made-up annotation" };

	private PDF pdf;

	@Before
	public void readSample() throws Exception {
		// Each test gets a fresh sample file in its own temporary folder.
		pdf = SamplePDF.read(tmp);
	}

	/** The record with fields replaced: step (1 to 18), value, step, value... */
	private static String record(Object... changes) {
		// Cloning leaves the shared FIELDS array unchanged between calls.
		String[] fields = FIELDS.clone();
		for (int i = 0; i < changes.length; i += 2) {
			// Steps are 1-based: record(3, x) replaces FIELDS[2], the expiration field.
			fields[(Integer) changes[i] - 1] = (String) changes[i + 1];
		}
		return String.join("~", fields);
	}

	/** Seconds since the epoch at noon of the date. */
	private static String seconds(LocalDate date) {
		// Noon keeps the instant well inside the local day, so converting it back in the same zone
		// gives the date passed in.
		return String.valueOf(date.atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond());
	}

	private boolean check(String szRecord, boolean blnFlag, boolean blnFirstCall, LicenseFile licenseFile)
			throws Exception {
		return new Password().initPwd(szRecord, blnFlag, blnFirstCall, licenseFile);
	}

	@Test
	public void acceptsRecordAndReturnsItsFields() throws Exception {
		Password password = new Password();
		// The PDF and the record both use 1802 and SMP-100, so they belong together.
		assertTrue(password.initPwd(record(), false, true, pdf));
		assertEquals(1802, password.getProductID());
		assertEquals(5, password.getNumOfLicenses());
		assertEquals("Forever", password.getExpirationDate());
		assertEquals("*.*.*.*", password.getIpRange());
		assertEquals(1700000000L, password.getCreationTime());
		assertEquals("6.0", password.getProductVersion());
		assertEquals(25, password.getCapacity());
		assertEquals("", password.getFutureStartDate());
		assertEquals("00:11:22:33:44:55", password.getMACAddress());
		assertEquals(9999, password.getInstantOnDuration());
		assertEquals(1, password.getPasswordType());
		assertEquals("Made-up annotation", password.getPasswordAnnotation());
		assertFalse(password.isBundlePwd());

		Password dated = new Password();
		// Seconds come back as zero-padded month/day/year: 7 March 2099 reads "03/07/2099".
		// Setting field 13 to the sample's product code makes the password a bundle one.
		assertTrue(dated.initPwd(record(3, seconds(LocalDate.of(2099, 3, 7)), 8, seconds(LocalDate.of(2020, 1, 15)),
				13, "SMP-100"), false, true, pdf));
		assertEquals("03/07/2099", dated.getExpirationDate());
		assertEquals("01/15/2020", dated.getFutureStartDate());
		assertTrue(dated.isBundlePwd());
	}

	@Test
	public void refusesMalformedRecords() throws Exception {
		// Seventeen fields is one too few. A license count of 0 or a non-number is refused, and so
		// is a blank field 3.
		assertFalse(check(String.join("~", Arrays.copyOf(FIELDS, 17)), false, true, pdf));
		assertFalse(check(record(2, "0"), false, true, pdf));
		assertFalse(check(record(2, "five"), false, true, pdf));
		assertFalse(check(record(3, " "), false, true, pdf));
		// A blank field 3 passes once field 17, the password type, is 0 instead of 1.
		assertTrue(check(record(3, " ", 17, "0"), false, true, pdf));
	}

	@Test
	public void datesAreCheckedUnlessFlagged() throws Exception {
		// Two days back is in the past whatever the time zone. With the flag true the date checks
		// are skipped, so the same record passes.
		String szExpired = record(3, seconds(LocalDate.now().minusDays(2)));
		assertFalse(check(szExpired, false, true, pdf));
		assertTrue(check(szExpired, true, true, pdf));
		// A start date ten days ahead is refused, while a start date of today passes.
		assertFalse(check(record(8, seconds(LocalDate.now().plusDays(10))), false, true, pdf));
		assertTrue(check(record(8, seconds(LocalDate.now())), false, true, pdf));
	}

	@Test
	public void ipRangeAndNodeTypeOnFirstCall() throws Exception {
		// The local IPv4 address is split into four parts. A range "a-b" around the first part,
		// kept within 0 to 255, must contain the address.
		String[] parts = InetAddress.getLocalHost().getHostAddress().split("\\.");
		int intFirst = Integer.parseInt(parts[0]);
		String szRest = "." + parts[1] + "." + parts[2] + "." + parts[3];
		assertTrue(check(record(4, Math.max(0, intFirst - 1) + "-" + Math.min(255, intFirst + 1) + szRest), false,
				true, pdf));
		// Moving the first part up by one, with 255 wrapping to 0, names a network the machine is
		// not in. The check refuses it only on the first call.
		String szOther = record(4, ((intFirst + 1) % 256) + ".*.*.*");
		assertFalse(check(szOther, false, true, pdf));
		assertTrue(check(szOther, false, false, pdf));
		// A blank IP range is refused even when the first-call checks are off.
		assertFalse(check(record(4, " "), false, false, pdf));
		// Gives GS:NodeType:1 the value 2 instead of the sample's 1. The record then fails the
		// first call but passes a later one.
		PDF noNodeType1 = SamplePDF.read(tmp, "GS:NodeType:1,2;");
		assertFalse(check(record(), false, true, noNodeType1));
		assertTrue(check(record(), false, false, noNodeType1));
	}

}
