/*
 * Prepares host directories and services when the servlet is initialised, and on GET or POST asks
 * an RMI server to perform its purge. If /home/accxes/ia/smb.conf contains "# ENABLE", init
 * creates one /ia/hot<n> directory per "[Instant" section and passes the section count to
 * UtilsBean.hotStart. When Memory reports at least 200000000 total, init also rewrites cupsd.conf,
 * creates the /stn spool directories, restarts CUPS and sets a real-time priority of 10 on cupsd
 * with chrt. Any failure in init is reduced to one logged line. doGet and doPost run the same
 * lookup-and-call logic and keep the looked-up stub in an instance field.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.rmi.Naming;
import java.util.ResourceBundle;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import xes.bean.chinstrap.UtilsBean;
import xes.rmi.chinstrap.transfer.Memory;
import xes.rmi.chinstrap.transfer.RmiConst;

public class SetPurgeServlet extends HttpServlet {
	private static final long serialVersionUID = 7526472295622777712L;
	final String CLIENT_NAME = "SET_PURGE_SERVLET";
	final String port = "//localhost:7777/";
	/**
	 * Static, so it is shared by all instances, and every request rewrites it.
	 */
	static String url = null;
	/**
	 * Stub from the most recent successful lookup. It is kept across requests so the fallback call
	 * in doGet and doPost can reuse it.
	 */
	ServerInterface AccXEServ = null;

	public SetPurgeServlet() {
		System.out.println("SetPurgeServlet: constructor");
	}

	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		System.out.println("SetPurgeServlet: init");

		try {
			UtilsBean ub = new UtilsBean();
			Runtime rt = Runtime.getRuntime();
			File f = new File("/home/accxes/ia/smb.conf");
			// hot directory
			if (f.exists() && f.isFile()) {
				int index1 = 0, index2 = 0;
				int numDir = 0;
				FileInputStream is = new FileInputStream(f);
				byte[] b = new byte[(int) f.length()];
				is.read(b);
				is.close();
				String s = new String(b);
				// The "# ENABLE" marker only gates the scan. The scan itself starts at the
				// beginning of the file, because index2 is 0, not at the marker.
				index1 = s.indexOf("# ENABLE");
				if (index1 != -1) {
					// Each "[Instant" occurrence counts as one directory. index2 moves 8
					// characters, the length of "[Instant", past each match, so the next search
					// finds the next section. E.g. two sections give numDir 2 and create /ia/hot1
					// and /ia/hot2.
					while ((index1 = s.indexOf("[Instant", index2)) != -1) {
						index2 = index1 + 8;
						numDir++;
						if (!new File("/ia/hot" + numDir).exists()) {
							// waitFor makes sure the directory exists before chmod runs. The chmod
							// itself is not waited for.
							rt.exec("/bin/mkdir -p /ia/hot" + numDir).waitFor();
							rt.exec("/bin/chmod 777 /ia/hot" + numDir);
						}
					}
					String bundle = "resources.ApplicationResources";
					ResourceBundle rb = ResourceBundle.getBundle(bundle);
					// hotStart receives the count even when no section matched, in which case
					// numDir is 0.
					ub.hotStart(20000, rb, "127.0.0.1", numDir);
				}
			}
			// CUPS backend
			Memory memory = new Memory("SetPurgeServlet");
			if (memory.getTotalMemory() >= 200000000) {
				f = new File("/etc/cups/cupsd.conf");
				FileOutputStream os = new FileOutputStream(f);
				// Replaces cupsd.conf entirely with the text held in RmiConst.cupsConfFile.
				os.write(RmiConst.cupsConfFile.getBytes());
				os.close();
				// These mkdir calls are not waited for. The one-second sleep below gives them time
				// to finish before the recursive chmods run.
				if (!(new File("/stn/")).exists())
					rt.exec("/bin/mkdir -p /stn/");
				if (!(new File("/stn/hold/")).exists())
					rt.exec("/bin/mkdir -p /stn/hold/");
				if (!(new File("/stn/preview/")).exists())
					rt.exec("/bin/mkdir -p /stn/preview/");
				if (!(new File("/stn/print/")).exists())
					rt.exec("/bin/mkdir -p /stn/print/");
				if (!(new File("/stn/spool/")).exists())
					rt.exec("/bin/mkdir -p /stn/spool/");
				if (!(new File("/stn/spool/cups/")).exists())
					rt.exec("/bin/mkdir -p /stn/spool/cups/");

				Thread.sleep(1000);
				rt.exec("/bin/chmod -R 755 /stn/spool/");
				rt.exec("/bin/chmod -R 755 /stn/preview/");
				rt.exec("/bin/chmod -R 755 /stn/print/");
				rt.exec("/bin/chmod -R 755 /stn/hold/");
				rt.exec(new String[] {"/bin/sh", "-c", "/bin/rm -rf /tmp/PRINTER*"});
				// The restart is not awaited either. The following sleep gives cupsd time to
				// appear in the process list before ps runs.
				Process process = rt.exec("/sbin/service cups restart");
				// exec with cups pid
				Thread.sleep(1000);
				process = rt.exec("/bin/ps -e");
				InputStream is = process.getInputStream();
				InputStreamReader ir = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(ir);
				String line = null, ps = "";
				int index;
				index = -1;
				// The PID is the text before the first space found from index 1, trimmed. E.g. "
				// 812 ? 00:00:00 cupsd" gives "812". If several lines mention cupsd, the last one
				// wins.
				while ((line = br.readLine()) != null) {
					if (line.indexOf("cupsd") != -1
							&& (index = line.indexOf(" ", 1)) != -1) {
						ps = line.substring(0, index).trim();
					}
				}
				br.close();
				process.destroy();
				try {
					// parseInt only validates the PID. If ps is empty or not numeric, chrt is
					// skipped silently.
					Integer.parseInt(ps);
					rt.exec("/usr/bin/chrt -p 10 " + ps);
				} catch (NumberFormatException e) {

				}
			}// memory
		} catch (Exception e) {
			System.err.println(e.toString());
		}
	}

	/**
	 * Looks the server up on every request. If the lookup or the call fails, the call is retried
	 * once on the stub kept from an earlier request. With no earlier stub the retry fails too and
	 * the client gets 503. On success, nothing is written to the response.
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		System.out.println("SetPurgeServlet: doGet");
		
		try {
			url = "//localhost:7777/Server";
			System.err.println(CLIENT_NAME + ": Opening connection to "+url);
			AccXEServ = (ServerInterface) Naming.lookup(url);
			AccXEServ.setServerJbaPurge();
		} catch (Exception e1) {
			try{
				AccXEServ.setServerJbaPurge();
			}catch(Exception e2){
				System.err.println(e2);
				e2.printStackTrace();
				resp.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
			}
		}
		
	}

	/**
	 * Behaves exactly like doGet.
	 */
	public void doPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		System.out.println("SetPurgeServlet: doPost");
		
		try {
			url = "//localhost:7777/Server";
			System.err.println(CLIENT_NAME + ": Opening connection to "+url);
			AccXEServ = (ServerInterface) Naming.lookup(url);
			AccXEServ.setServerJbaPurge();
		} catch (Exception e1) {
			try{
				AccXEServ.setServerJbaPurge();
			}catch(Exception e2){
				System.err.println(e2);
				e2.printStackTrace();
				resp.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
			}
		}
		
	}

	public void doPut(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		// Runs HttpServlet's default handling before logging.
		super.doPut(req, resp);
		System.out.println("SetPurgeServlet: doPut");
	}

	public void doHead(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		super.doHead(req, resp);
		System.out.println("SetPurgeServlet: doHead");
	}

}
