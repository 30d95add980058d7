/*
 * Starts the controller and a Jetty server with the web application once per test run, and lets
 * tests fetch and post pages over HTTP. submit turns a page's select and input fields back into
 * the values a browser would send, so a test names only the fields it changes. row finds the
 * rows[n] prefix that belongs to a job's table row. get and post share one default cookie manager
 * and so act as one session; atOnce uses raw sockets that send no cookie.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Starts the stand-in controller and the web application once for all tests, and
 * requests pages the way a browser with a session does.
 */
public class WebApp {
	/**
	 * Set by start; tests change controller state through it, such as stp or accounting.
	 */
	public static PrinterController controller;
	public static int port;
	/**
	 * The copied webapp that Jetty serves; tests read files generated at run time from here.
	 */
	public static final Path ROOT = Paths.get("target/test-webapp");

	public static synchronized void start() throws Exception {
		// A non-null controller marks the run as started; synchronized stops two test classes from
		// starting everything twice.
		if (controller != null) return;
		controller = PrinterController.start();
		// Port 0 asks the system for a free port, and closing the socket frees that port for
		// Jetty.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		// Set before the web application starts, so its start-up can read this server's host and
		// port.
		System.setProperty("standin.tcpIpAddr", "localhost:" + port);
		// a copy, so that picture.htm is not written into the sources
		Path src = Paths.get("src/main/webapp");
		try (Stream<Path> files = Files.walk(src)) {
			// Files.walk visits a folder before its contents, so each directory exists before
			// files are copied into it.
			for (Path p : (Iterable<Path>) files::iterator) {
				Path to = ROOT.resolve(src.relativize(p).toString());
				if (Files.isDirectory(p)) Files.createDirectories(to);
				else Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
			}
		}
		Server server = new Server(port);
		// Adds annotation scanning before the jetty-web.xml step, so annotated classes are found
		// at start.
		Configuration.ClassList.setServerDefault(server).addBefore("org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
				"org.eclipse.jetty.annotations.AnnotationConfiguration");
		WebAppContext context = new WebAppContext(ROOT.toString(), "/");
		// Parent loader first: the web application uses the test class path's classes, the same
		// ones the tests touch, such as UtilsBean.hotRoot.
		context.setParentLoaderPriority(true);
		// Limits the container jars scanned for tag library descriptors to the Struts tag library.
		context.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/struts-taglib-[^/]*\\.jar$");
		server.setHandler(context);
		server.start();
		// Installed after start, so every later HttpURLConnection shares one cookie store and
		// therefore one session.
		CookieHandler.setDefault(new CookieManager());
	}

	public static String get(String path) throws Exception {
		return request(path, null);
	}

	/** Posts name, value pairs. */
	public static String post(String path, String... pairs) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < pairs.length; i += 2) {
			// A null value drops the pair, as a browser does with an unchecked checkbox.
			if (pairs[i + 1] == null) continue;
			// Names and values are form-encoded in UTF-8 and joined with "&"; for example, ("a","x
			// y","b",null) gives a=x+y.
			body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(pairs[i], "UTF-8")).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
		}
		return request(path, body.toString());
	}

	/** Submits the page's form as a browser does, with some fields changed (null: not sent). */
	public static String submit(String page, String path, String... changes) throws Exception {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		// For each select, the first option is taken unless an option is marked selected, in which
		// case the last marked one wins; a select with no options adds nothing.
		Matcher m = Pattern.compile("<select name=\"([^\"]*)\"[^>]*>(.*?)</select>", Pattern.DOTALL).matcher(page);
		while (m.find()) {
			Matcher o = Pattern.compile("<option value=\"([^\"]*)\"( selected)?").matcher(m.group(2));
			while (o.find()) if (!fields.containsKey(m.group(1)) || o.group(2) != null) fields.put(m.group(1), o.group(1));
		}
		// Text and password inputs are always sent, and other inputs such as checkboxes only when
		// checked. The pattern needs type, name and value in that order within the tag.
		m = Pattern.compile("<input type=\"(\\w+)\" name=\"([^\"]*)\"[^>]*?value=\"([^\"]*)\"([^>]*)>").matcher(page);
		while (m.find()) {
			String type = m.group(1);
			if (type.equals("text") || type.equals("password") || m.group(4).contains("checked")) fields.put(m.group(2), m.group(3));
		}
		// Changes overwrite the page's values; a null value stays in the map, and post then leaves
		// that field out.
		for (int i = 0; i < changes.length; i += 2) fields.put(changes[i], changes[i + 1]);
		String[] pairs = new String[fields.size() * 2];
		int i = 0;
		for (Map.Entry<String, String> e : fields.entrySet()) {
			pairs[i++] = e.getKey();
			pairs[i++] = e.getValue();
		}
		return post(path, pairs);
	}

	/** The index of the table row that shows the given job, as its form fields name it. */
	public static String row(String page, String job) {
		// From the job's cell, the reluctant match stops at the first rows[n] before the row ends;
		// a job whose row has no form field gives null.
		Matcher m = Pattern.compile("<td>" + Pattern.quote(job) + "</td>(?:(?!</tr>).)*?rows\\[(\\d+)\\]", Pattern.DOTALL).matcher(page);
		return m.find() ? "rows[" + m.group(1) + "]" : null;
	}

	private static String request(String path, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
		if (body != null) {
			c.setDoOutput(true);
			c.getOutputStream().write(body.getBytes("UTF-8"));
		}
		// HttpURLConnection throws from getInputStream on error statuses, so their body comes from
		// the error stream and tests can still check error pages.
		return read(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream());
	}

	/** Requests a page for many users at once, each new (no session), and returns their responses. */
	public static List<String> atOnce(String path, int users) throws Exception {
		// Eight threads send the requests, so up to eight arrive at once. HTTP/1.0 makes the
		// server close each connection, and that is how read finds the end.
		ExecutorService pool = Executors.newFixedThreadPool(8);
		try {
			List<Future<String>> responses = new ArrayList<Future<String>>();
			for (int i = 0; i < users; i++) responses.add(pool.submit(() -> {
				try (Socket s = new Socket("localhost", port)) {
					s.getOutputStream().write(("GET " + path + " HTTP/1.0\r\n\r\n").getBytes("ISO-8859-1"));
					return read(s.getInputStream());
				}
			}));
			List<String> pages = new ArrayList<String>();
			// Results are collected in submission order; a failed request throws from get.
			for (Future<String> f : responses) pages.add(f.get());
			return pages;
		} finally {
			// Releases the threads even when a request fails.
			pool.shutdown();
		}
	}

	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		// Reads until end of stream and decodes the whole response as UTF-8.
		for (int n; (n = in.read(b)) != -1; ) out.write(b, 0, n);
		return out.toString("UTF-8");
	}
}
