/*
 * Drives the job pages of the running web application over HTTP and checks the HTML they return,
 * sending cancel, priority and reprint commands as form posts. All tests share one controller and
 * one cookie session, so a job cancelled in one test stays gone for the later ones. The tests
 * therefore look for named jobs rather than counting rows, except the concurrency test, which
 * compares pages with each other.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class JobPagesTest {
	/**
	 * WebApp.start does nothing after its first call, so each test class may call it.
	 */
	@BeforeClass
	public static void start() throws Exception {
		WebApp.start();
	}

	@Test
	public void queueShowsEveryJobTranslatedAndColoured() throws Exception {
		String page = WebApp.get("/jobQueueView.do");
		// A queue row shows state, file name, format, size in bytes and user; its class attribute
		// changes with the job's state.
		assertTrue(page, page.contains("<tr class=\"normal\"><td>Printing</td><td>site-plan.plt</td><td>HP-GL/2</td><td>1048576</td><td>alice</td><td>1</td>"));
		assertTrue(page.contains("<tr class=\"blue\"><td>Done</td><td>roof.pdf</td>"));
		assertTrue(page.contains("<tr class=\"red\"><td>Failed</td><td>broken.plt</td>"));
		assertTrue(page.contains("<td>section-a.ps</td>"));
		assertTrue(page.contains("XEROX 6279 Wide Format: Ready."));
	}

	@Test
	public void activeJobsCancelAndPriority() throws Exception {
		String page = WebApp.get("/jobActiveView.do");
		// Finished and failed jobs are expected to be absent from the active table.
		assertFalse(page.contains("roof.pdf"));
		assertFalse(page.contains("broken.plt"));
		// rowProperty1 set to 1 cancels that row's job, and rowProperty7 carries its priority. row
		// looks up the rows[n] index that the page gave each job, because the index depends on the
		// table's order.
		page = WebApp.submit(page, "/jobActiveUpdate.do", WebApp.row(page, "detail-7.plt") + ".rowProperty1", "1",
				WebApp.row(page, "site-plan.plt") + ".rowProperty7", "70");
		assertFalse(page.contains("detail-7.plt"));
		assertTrue(page, page.contains("name=\"" + WebApp.row(page, "site-plan.plt") + ".rowProperty7\" size=\"3\" value=\"70\""));
		// The cancelled job stays in the queue with the state Cancelled.
		assertTrue(WebApp.get("/jobQueueView.do").contains("<td>Cancelled</td><td>detail-7.plt</td>"));
	}

	@Test
	public void jobStatusShowsMismatchesAndCancels() throws Exception {
		String page = WebApp.get("/jobStatusView.do");
		assertFalse(page.contains("site-plan.plt"));
		// The status table lists jobs that wait for media, with the load instruction in the third
		// column.
		assertTrue(page, page.contains("<td>section-a.ps</td><td>PostScript</td><td>Load Vellum 36 in on roll 2</td>"));
		page = WebApp.submit(page, "/jobStatusUpdate.do", WebApp.row(page, "section-b.ps") + ".rowProperty1", "1");
		assertFalse(page.contains("section-b.ps"));
		assertTrue(page.contains("section-a.ps"));
	}

	@Test
	public void reprintAttributesReprintAndCancel() throws Exception {
		String page = WebApp.get("/jobReprintView.do");
		assertFalse(page.contains("site-plan.plt"));
		assertTrue(page.contains("<td>floor-2.png</td>"));
		// The hidden fields first store reprint attributes for job 6. The next post applies each
		// row's rowProperty1: 2 reprints the job and 1 cancels it.
		page = WebApp.submit(page, "/jobReprintUpdate.do", "hiddenJobId", "6", "hiddenEnableCopyCount", "TRUE", "hiddenCopyCount", "3",
				"hiddenEnableAccounts", "TRUE", "hiddenUserId", "zed", "hiddenAccountId", "a1");
		// (?s) lets .* cross line ends, and the reluctant parts keep the attribute summary after
		// the job's own row.
		assertTrue(page, page.matches("(?s).*<td>floor-2.tif</td>.*?Reprint attributes: 3 x .*?zed a1.*"));
		page = WebApp.submit(page, "/jobReprintUpdate.do", "reprint", "Apply", WebApp.row(page, "floor-2.tif") + ".rowProperty1", "2",
				WebApp.row(page, "scan-0001.tif") + ".rowProperty1", "1");
		assertFalse(page.contains("scan-0001.tif"));
		assertFalse(page.contains("could not be started"));
		assertTrue(WebApp.get("/jobQueueView.do").contains("<td>Waiting</td><td>floor-2.tif</td><td>TIFF</td><td>6291456</td><td>zed</td>"));
	}

	@Test
	public void failedReprintIsReported() throws Exception {
		String page = WebApp.get("/jobReprintView.do");
		// A copy count of 0 is expected to make the reprint fail with a message. The queue must
		// then still show roof.pdf exactly once; split yields one more piece than there are
		// matches.
		page = WebApp.submit(page, "/jobReprintUpdate.do", "hiddenJobId", "8", "hiddenEnableCopyCount", "TRUE", "hiddenCopyCount", "0");
		page = WebApp.submit(page, "/jobReprintUpdate.do", "reprint", "Apply", WebApp.row(page, "roof.pdf") + ".rowProperty1", "2");
		assertTrue(page, page.contains("A reprint could not be started."));
		assertEquals(1, WebApp.get("/jobQueueView.do").split("<td>roof.pdf</td>").length - 1);
	}

	@Test
	public void usersRefreshingAtOnceEachSeeTheWholeTable() throws Exception {
		// Each page is fetched once in the session, then 100 times by new users at once. Splitting
		// on "<tr class=" gives one piece more than the rows, so equal counts mean that no
		// concurrent user saw a partial or mixed table.
		for (String path : new String[] { "/jobQueueView.do", "/jobActiveView.do", "/jobStatusView.do", "/jobReprintView.do" }) {
			int rows = WebApp.get(path).split("<tr class=").length;
			for (String page : WebApp.atOnce(path, 100)) assertEquals(path, rows, page.split("<tr class=").length);
		}
	}

	@Test
	public void rowsPageShowsItsSampleRows() throws Exception {
		// The plain rows page is expected to list its sample rows as numbered cells.
		String page = WebApp.get("/rowsView.do");
		assertTrue(page.contains("<tr><td>1</td><td>James</td></tr>"));
		assertTrue(page.contains("<tr><td>2</td><td>Peter</td></tr>"));
	}
}
