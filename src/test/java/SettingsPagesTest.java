/*
 * Tests the settings pages by reading each page, changing some fields, posting the form as a
 * browser would and reading the page again to see what was stored. The SNMP, scan destination and
 * scan print pages keep one record per trap or destination number. The tests switch between
 * numbers to show that each record is stored on its own. Pages and controller are shared across
 * tests, so each test uses its own destination numbers.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

public class SettingsPagesTest {
	@BeforeClass
	public static void start() throws Exception {
		WebApp.start();
	}

	/**
	 * Returns the value of the option whose shown text is label, or null when none is listed.
	 * label goes into the pattern unquoted, so it must not contain regular expression characters.
	 */
	private static String option(String page, String label) {
		Matcher m = Pattern.compile("<option value=\"(\\d+)\"[^>]*>" + label + "</option>").matcher(page);
		return m.find() ? m.group(1) : null;
	}

	@Test
	public void generalSettingsSavedAndReadBack() throws Exception {
		String page = WebApp.get("/generalView.do");
		// generic=Save presses the save button; the other pairs are the values the page is then
		// expected to show.
		WebApp.submit(page, "/generalUpdate.do", "generic", "Save", "pmtRefresh", "25", "displayUnits", "0",
				"debugToDisk", "1", "reprintPolicy", "2", "hour", "5", "dateFormat", "2");
		page = WebApp.get("/generalView.do");
		assertTrue(page.contains("name=\"pmtRefresh\" size=\"4\" value=\"25\""));
		assertTrue(page.contains("<option value=\"0\" selected=\"selected\">Metric</option>"));
		assertTrue(page.contains("<select name=\"debugToDisk\"><option value=\"0\">Off</option><option value=\"1\" selected=\"selected\">On</option>"));
		assertTrue(page.contains("<select name=\"jobReprintEnable\"><option value=\"0\">Off</option><option value=\"1\" selected=\"selected\">On</option>"));
		assertTrue(page.contains("<option value=\"2\" selected=\"selected\">Keep jobs until removed</option>"));
		assertTrue(page.contains("<option value=\"2\" selected=\"selected\">YYYY-MM-DD</option>"));
		assertTrue(page.contains("name=\"hour\" size=\"2\" value=\"5\""));
		// The refresh period saved on the general page is expected to appear on the job queue page
		// too.
		assertTrue(WebApp.get("/jobQueueView.do").contains("Refresh (seconds) 25"));
	}

	@Test
	public void choosingARegionRefreshesTheAreas() throws Exception {
		String page = WebApp.get("/generalView.do");
		// Changing the region without Save is expected to rebuild the area list and show the
		// stored values again, so the unsaved pmtRefresh of 99 must not appear.
		page = WebApp.submit(page, "/generalUpdate.do", "region", option(page, "Arctic"), "pmtRefresh", "99");
		assertTrue(page, page.contains("<select name=\"area\"><option value=\"0\">Longyearbyen</option></select>"));
		assertFalse(page.contains("value=\"99\""));
	}

	@Test
	public void snmpStoredPerTrapEntry() throws Exception {
		// Selecting trap 2 first makes the following Save apply to that entry only.
		String page = WebApp.submit(WebApp.get("/snmpView.do"), "/snmpUpdate.do", "trap", "2");
		page = WebApp.submit(page, "/snmpUpdate.do", "SNMP", "Save", "communityNameRO", "ro2", "UDP", "1162", "ver", "1",
				"enableV1V2Chg", null, "enableJobChg", "true");
		assertTrue(page.contains("name=\"communityNameRO\" value=\"ro2\""));
		assertTrue(page.contains("name=\"enableJobChg\" value=\"true\" checked"));
		page = WebApp.submit(page, "/snmpUpdate.do", "trap", "1");
		// Trap 1 still shows its own values, so saving trap 2 did not touch it.
		assertTrue(page.contains("name=\"communityNameRO\" value=\"public\""));
		assertTrue(page.contains("name=\"enableV1V2Chg\" value=\"true\" checked"));
		page = WebApp.submit(page, "/snmpUpdate.do", "trap", "2");
		assertTrue(page.contains("name=\"UDP\" size=\"5\" value=\"1162\""));
		assertTrue(page.contains("<option value=\"1\" selected=\"selected\">v2c</option>"));
		assertFalse(page.contains("name=\"enableV1V2Chg\" value=\"true\" checked"));
		// Leaving out only enableJobChg shows that an unchecked box is stored as off.
		page = WebApp.submit(page, "/snmpUpdate.do", "SNMP", "Save", "enableJobChg", null);
		assertFalse(page.contains("name=\"enableJobChg\" value=\"true\" checked"));
	}

	@Test
	public void scanDestinationsStoredPerDestination() throws Exception {
		String page = WebApp.submit(WebApp.get("/scanDestView.do"), "/scanDestUpdate.do", "dest", "4");
		// The address with doubled dots is expected back with each pair collapsed to one dot.
		page = WebApp.submit(page, "/scanDestUpdate.do", "scanDest", "Save", "destIPsym", "10..1.2..3", "destUsersym", "ftp",
				"destDirsym", "/scans", "destCount", "7", "allowLocalFileChg", "true", "STN", "1", "destPrint", "2");
		assertTrue(page.contains("name=\"destIPsym\" value=\"10.1.2.3\""));
		page = WebApp.submit(page, "/scanDestUpdate.do", "dest", "1");
		// Destination 1 was never saved here, so its address is expected to be empty.
		assertTrue(page.contains("name=\"destIPsym\" value=\"\""));
		page = WebApp.submit(page, "/scanDestUpdate.do", "dest", "4");
		assertTrue(page.contains("name=\"destUsersym\" value=\"ftp\""));
		assertTrue(page.contains("name=\"destCount\" size=\"5\" value=\"7\""));
		assertTrue(page.contains("name=\"allowLocalFileChg\" value=\"true\" checked"));
		assertTrue(page.contains("<option value=\"2\" selected=\"selected\">2</option>"));
		// An empty address is accepted by Save.
		page = WebApp.submit(page, "/scanDestUpdate.do", "scanDest", "Save", "destIPsym", "");
		assertTrue(page.contains("name=\"destIPsym\" value=\"\""));
	}

	/**
	 * Selects print destination dest and saves a name, queue, address and fixed job settings for
	 * it. Returns the page shown after Save, so callers can check its messages.
	 */
	private static String printDest(String dest, String name, String address) throws Exception {
		String page = WebApp.submit(WebApp.get("/scanPrintView.do"), "/scanPrintUpdate.do", "dest", dest);
		return WebApp.submit(page, "/scanPrintUpdate.do", "scanDest", "Save", "destNamePrint", name, "destQueuePrint", "raw",
				"destIPPrint", address, "jobname", "scan", "media", "2", "copies", "2");
	}

	@Test
	public void scanPrintDestinationsStoredPerDestination() throws Exception {
		String page = printDest("5", "plotter5", "10.0.0.5");
		page = WebApp.submit(page, "/scanPrintUpdate.do", "dest", "6");
		assertTrue(page.contains("name=\"destNamePrint\" value=\"\""));
		page = WebApp.submit(page, "/scanPrintUpdate.do", "dest", "5");
		assertTrue(page.contains("name=\"destNamePrint\" value=\"plotter5\""));
		assertTrue(page.contains("name=\"copies\" size=\"3\" value=\"2\""));
		assertTrue(page.contains("<option value=\"2\" selected=\"selected\">Film</option>"));
	}

	@Test
	public void scanPrintInputChecksRedisplayTheInput() throws Exception {
		printDest("7", "plotter7", "10.0.0.7");
		// Names that differ only in case count as the same name, so Plotter7 is refused while
		// destination 7 holds plotter7, and the field shows what was typed.
		String page = printDest("8", "Plotter7", "10.0.0.8");
		assertTrue(page, page.contains("The printer name plotter7 is used by another destination."));
		assertTrue(page.contains("name=\"destNamePrint\" value=\"Plotter7\""));
		// A name containing # is refused as invalid, and the typed value is shown again.
		page = printDest("8", "bad#name", "10.0.0.8");
		assertTrue(page.contains("Printer name is invalid."));
		assertTrue(page.contains("name=\"destNamePrint\" value=\"bad#name\""));
		// Moving to destination 11 and back shows that neither refused input was stored for
		// destination 8.
		page = WebApp.submit(page, "/scanPrintUpdate.do", "dest", "11");
		page = WebApp.submit(page, "/scanPrintUpdate.do", "dest", "8");
		assertTrue(page.contains("name=\"destNamePrint\" value=\"\""));
	}

	@Test
	public void localAddressRefusedWhileStpIsDown() throws Exception {
		// stp is controller state shared by every test, so finally restores it even when an
		// assertion fails.
		WebApp.controller.stp = false;
		try {
			String page = printDest("9", "plotter9", "127.0.0.1");
			assertTrue(page, page.contains("The scan to print service is down"));
			assertTrue(page.contains("name=\"destIPPrint\" value=\"127.0.0.1\""));
		} finally {
			WebApp.controller.stp = true;
		}
		// With the service up again, the same save must pass without the service message.
		assertFalse(printDest("9", "plotter9", "127.0.0.1").contains("service is down"));
	}

	@Test
	public void testPrintReachesTheController() throws Exception {
		String page = printDest("10", "plotter10", "10.0.0.10");
		// The test print is expected to queue a job named after the destination's printer name.
		WebApp.submit(page, "/scanPrintUpdate.do", "testPrint", "Test print");
		assertTrue(WebApp.get("/jobQueueView.do").contains("<td>Waiting</td><td>Test print plotter10</td>"));
	}
}
