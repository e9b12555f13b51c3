/*
 * Checks that a new Machine captures the local host's name, first IP address and OS name as
 * reported by InetAddress and the os.name system property, that the selected platform round-trips
 * through its setter and getter, and that toString prints labelled lines.
 */
package com.hp.ov.lic.pim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;

import org.junit.Test;

/**
 * Machine holds this machine's details.
 * 
 */
public class MachineTest {

	@Test
	public void holdsThisMachine() throws Exception {
		Machine machine = new Machine();
		InetAddress local = InetAddress.getLocalHost();
		assertEquals(local.getHostName(), machine.strHostName);
		// Only the first entry of ipVector is compared with the local host address.
		assertEquals(local.getHostAddress(), machine.ipVector.get(0));
		assertEquals(System.getProperty("os.name"), machine.strOSName);
		machine.setSelectedPlatform("Linux");
		assertEquals("Linux", machine.getSelectedPlatform());
		String szText = machine.toString();
		// The labels differ in spacing, two spaces before the colon for HostName and one for
		// OSName, so the expected text must match exactly.
		assertTrue(szText, szText.contains("HostName  :" + local.getHostName() + "\n"));
		assertTrue(szText, szText.contains("OSName :" + System.getProperty("os.name") + "\n"));
	}

}
