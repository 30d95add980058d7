/*
 * Tests the servlets and start-up helpers of the running web application. It covers the printer
 * picture page written at init, the picture servlet starting without its folder, purging the job
 * accounting by GET and by POST, and a hot folder file travelling over the job port into the
 * queue.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ResourceBundle;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

import org.junit.BeforeClass;
import org.junit.Test;

import xes.bean.chinstrap.UtilsBean;

public class ServletsTest {
	@BeforeClass
	public static void start() throws Exception {
		WebApp.start();
	}

	@Test
	public void pictureOfThePrinterModelWrittenAtStart() throws Exception {
		// picture.htm is read from the copied webapp that Jetty serves. It must name the model and
		// point its image at this server's port, and the server must serve that image as a GIF.
		String picture = new String(Files.readAllBytes(WebApp.ROOT.resolve("picture.htm")), "ISO-8859-1");
		String image = "http://localhost:" + WebApp.port + "/images/6279_front.gif";
		assertTrue(picture, picture.contains("<title>\n6279\n</title>"));
		assertTrue(picture.contains("<IMG SRC=\"" + image + "\""));
		assertEquals("image/gif", new URL(image).openConnection().getContentType());
		String done = WebApp.get("/picture");
		assertTrue(done.contains("picture.htm generation completed at init()"));
		// Raw HTTP/1.0 responses still carry their headers, so only the body after the first blank
		// line is compared. All 400 concurrent bodies must match the session's page.
		for (String page : WebApp.atOnce("/picture", 400)) assertEquals(done, page.substring(page.indexOf("\r\n\r\n") + 4));
	}

	@Test
	public void pictureServletStartsWhenItsFolderIsMissing() throws Exception {
		// The context answers getRealPath with a folder that does not exist and null to every
		// other call; the test passes if init returns without throwing.
		ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ServletContext.class },
				(p, m, a) -> m.getName().equals("getRealPath") ? "/no/such/webapp" : null);
		new PrinterPictureServlet().init((ServletConfig) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ServletConfig.class },
				(p, m, a) -> m.getName().equals("getServletContext") ? context : null));
	}

	@Test
	public void getAndPostPurgeTheJobAccounting() throws Exception {
		for (String method : new String[] { "GET", "POST" }) {
			// An entry is added before each method, so an empty list afterwards shows that this
			// very request purged it.
			WebApp.controller.accounting.add(99);
			HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + WebApp.port + "/purge").openConnection();
			c.setRequestMethod(method);
			assertEquals(method, 200, c.getResponseCode());
			assertTrue(WebApp.controller.accounting.isEmpty());
		}
	}

	@Test
	public void hotFolderFileReachesTheQueue() throws Exception {
		File root = Files.createTempDirectory("hot").toFile();
		// hotRoot is a static prefix, so hot folder 2 becomes root/hot2. hot1 is never created,
		// and listFiles returns null for it, which the watcher loop skips.
		UtilsBean.hotRoot = root + "/hot";
		new File(root, "hot2").mkdir();
		File f = new File(root, "hot2/plan.pdf");
		Files.write(f.toPath(), "%PDF-1.4 hot folder job".getBytes("ISO-8859-1"));
		new UtilsBean().hotStart(PrinterController.JOB_PORT, ResourceBundle.getBundle("resources.ApplicationResources"), "127.0.0.1", 2);
		// The watcher sends only files more than a second old and polls every half second. The
		// loop waits up to 100 × 100 ms, ten seconds, for the file to be deleted.
		for (int i = 0; i < 100 && f.exists(); i++) Thread.sleep(100);
		assertFalse(f.exists());
		// The text written is 23 bytes long, which is expected as the job size.
		assertTrue(WebApp.get("/jobQueueView.do").contains("<td>Waiting</td><td>socket job</td><td>PDF</td><td>23</td>"));
	}
}
