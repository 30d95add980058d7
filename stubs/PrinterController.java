/*
 * Stand-in for the printer controller: the middle tier and the wide-format printer it
 * drives, a device that is not rebuilt here. It keeps the settings and the job list in
 * memory, serves the beans over RMI as "Server" on port 7777 and takes jobs on
 * 127.0.0.1:20000, one connection a job. Its job list starts from stubs/jobs.txt.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xes.bean.chinstrap.ConfigBean;
import xes.bean.chinstrap.StatusBean;
import xes.rmi.chinstrap.transfer.DDMenu;
import xes.rmi.chinstrap.transfer.JsJobInfo;
import xes.rmi.chinstrap.transfer.RmiConst;
import xes.rmi.chinstrap.transfer.ValueObject;

public class PrinterController extends UnicastRemoteObject implements ServerInterface {
	private static final long serialVersionUID = 7526472295622777712L;
	public static final int JOB_PORT = 20000;

	protected ConfigBean general = new ConfigBean();
	protected long clockOffset = 0;
	protected Map<Integer, ConfigBean> traps = new HashMap<Integer, ConfigBean>();
	protected Map<Integer, ConfigBean> scanDests = new HashMap<Integer, ConfigBean>();
	protected Map<Integer, ConfigBean> printDests = new HashMap<Integer, ConfigBean>();
	protected List<JsJobInfo> jobs = new ArrayList<JsJobInfo>();
	/** Accounting record: the ids of the finished jobs. */
	public List<Integer> accounting = new ArrayList<Integer>();
	protected ArrayList<Integer> reprintFailed = new ArrayList<Integer>();
	protected int nextId = 1;
	/** Whether the scan to print service is up. */
	public boolean stp = true;

	public PrinterController(File jobFile) throws IOException {
		for (String line : Files.readAllLines(jobFile.toPath())) {
			if (line.trim().isEmpty() || line.startsWith("#")) continue;
			String[] f = line.split("\\|", -1);
			JsJobInfo job = add("chinstrap.state." + f[0], f[1], "chinstrap.emul." + f[2], Long.parseLong(f[3]), f[4], Integer.parseInt(f[5]), "chinstrap.port." + f[6]);
			job.MMmsg = f[7].isEmpty() ? null : f[7];
			job.setPreview(f[8]);
		}
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Stand-in controller: Server bound at " + RmiConst.url + ", jobs taken on 127.0.0.1:" + JOB_PORT);
		Thread.currentThread().join();
	}

	/** Binds the stand-in as "Server" in a registry on port 7777 and opens the job port. */
	public static PrinterController start() throws Exception {
		if (System.getProperty("java.rmi.server.hostname") == null) System.setProperty("java.rmi.server.hostname", "localhost");
		final PrinterController c = new PrinterController(new File(System.getProperty("standin.jobs", "stubs/jobs.txt")));
		LocateRegistry.createRegistry(7777).rebind("Server", c);
		final ServerSocket ss = new ServerSocket(JOB_PORT, 50, InetAddress.getLoopbackAddress());
		new Thread("job port") {
			public void run() {
				while (true) {
					try (Socket s = ss.accept(); InputStream in = s.getInputStream()) {
						ByteArrayOutputStream data = new ByteArrayOutputStream();
						byte[] b = new byte[8192];
						for (int n; (n = in.read(b)) != -1; ) data.write(b, 0, n);
						String head = new String(data.toByteArray(), 0, Math.min(data.size(), 4), StandardCharsets.ISO_8859_1);
						String emulation = head.startsWith("%PDF") ? "pdf" : head.startsWith("%!") ? "ps" : "hpgl2";
						c.add(JsJobInfo.WAITING, "socket job", "chinstrap.emul." + emulation, data.size(), "", 50, "chinstrap.port.socket");
					} catch (IOException e) {
						System.err.println("Stand-in controller: job port: " + e);
					}
				}
			}
		}.start();
		return c;
	}

	protected synchronized JsJobInfo add(String state, String name, String emulation, long size, String owner, int priority, String port) {
		JsJobInfo job = new JsJobInfo(nextId++, state, name, emulation, size, owner, priority, port);
		jobs.add(job);
		if (!job.isActive()) accounting.add(job.jobId);
		return job;
	}

	private static ArrayList<DDMenu> menu(String prefix, String... names) {
		ArrayList<DDMenu> m = new ArrayList<DDMenu>();
		for (int i = 0; i < names.length; i++) m.add(new DDMenu(prefix + names[i], names[i], i));
		return m;
	}

	public synchronized ValueObject getValues(ValueObject bean) {
		ValueObject r;
		if (bean instanceof StatusBean) {
			StatusBean sb = new StatusBean();
			sb.setDeviceName(System.getProperty("standin.device", "XEROX 6279 Wide Format"));
			sb.numIOTRolls = Integer.getInteger("standin.rolls", 2);
			sb.numIOTTrays = Integer.getInteger("standin.trays", 0);
			sb.setPrinterVarStr("Ready");
			sb.setAllRolls("Roll 1: Bond 36 in, Roll 2: Vellum 36 in");
			sb.setPmtRefresh(general.getPmtRefresh());
			sb.setJobsInfo(jobs.toArray(new JsJobInfo[0]));
			sb.getReprintFailed().addAll(reprintFailed);
			sb.getMediaTypesNoAny().addAll(menu("", "Bond", "Vellum", "Film"));
			sb.getMediaSources().addAll(menu("", "Roll 1", "Roll 2"));
			sb.getMediaSizes().addAll(menu("", "36 in", "24 in", "A0", "A1"));
			sb.getFinPrograms().addAll(menu("", "None"));
			sb.getFinTitleBlocks().addAll(menu("", "None"));
			sb.getFinOutputBins().addAll(menu("", "Top"));
			r = sb;
		} else {
			ConfigBean b = (ConfigBean) bean, cb = new ConfigBean();
			switch (b.getPageId()) {
			case 6:
				cb = general;
				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(System.currentTimeMillis() + clockOffset);
				cb.setYear(c.get(Calendar.YEAR));
				cb.setMonth(c.get(Calendar.MONTH) + 1);
				cb.setDay(c.get(Calendar.DAY_OF_MONTH));
				cb.setHour(c.get(Calendar.HOUR_OF_DAY));
				cb.setMinute(c.get(Calendar.MINUTE));
				cb.setSecond(c.get(Calendar.SECOND));
				cb.getDateFormats().clear();
				cb.getDateFormats().addAll(menu("", "MM/DD/YYYY", "DD/MM/YYYY", "YYYY-MM-DD"));
				cb.setInternational(cb.getDisplayUnits() != ConfigBean.DW_IN);
				cb.setImmediateEnabled(true);
				break;
			case 15:
				cb = scanDests.containsKey(b.getDest()) ? scanDests.get(b.getDest()) : cb;
				cb.setDest(b.getDest());
				break;
			case 41:
				cb = printDests.containsKey(b.getDest()) ? printDests.get(b.getDest()) : cb;
				cb.setDest(b.getDest());
				cb.setStp_state(stp);
				cb.setPrinters(menu("", "HP Designjet 4500ps", "HP Designjet 650C", "Xerox WorkCentre 55", "Xerox WorkCentre 7345", "HP Designjet 650C IPP"));
				ArrayList<DDMenu> active = new ArrayList<DDMenu>();
				for (int d = 1; d <= 16; d++) {
					String name = printDests.containsKey(d) ? printDests.get(d).getDestNamePrint() : "";
					active.add(new DDMenu(name, name.isEmpty() ? 0 : d));
				}
				cb.setActive(active);
				cb.setDefMediaHP4500PS(menu("chinstrap.media.", "plain", "coated", "film"));
				cb.setDefMediaHP650C(menu("chinstrap.media.", "plain", "vellum"));
				cb.setDefMediaXEROXWC55(menu("chinstrap.media.", "plain", "transparency"));
				cb.setDefMediaXEROXWC7345(menu("chinstrap.media.", "plain", "heavy", "transparency"));
				break;
			case 42:
				cb = traps.containsKey(b.getTrap()) ? traps.get(b.getTrap()) : cb;
				cb.setTrap(b.getTrap());
				break;
			}
			cb.setTcpIpAddr(System.getProperty("standin.tcpIpAddr", "localhost:8080"));
			cb.setV4A(System.getProperty("standin.ipv4", "127.0.0.1"));
			cb.setV6A(System.getProperty("standin.ipv6", "::1"));
			r = cb;
		}
		r.setSessionId(bean.getSessionId());
		r.setPageId(bean.getPageId());
		return r;
	}

	public synchronized void setValues(ValueObject bean) {
		if (bean instanceof StatusBean) {
			apply((StatusBean) bean);
			return;
		}
		ConfigBean b = (ConfigBean) bean;
		switch (b.getPageId()) {
		case 6:
			if (b.isDirtyTime()) {
				Calendar c = Calendar.getInstance();
				c.set(b.getYear(), b.getMonth() - 1, b.getDay(), b.getHour(), b.getMinute(), b.getSecond());
				clockOffset = c.getTimeInMillis() - System.currentTimeMillis();
			}
			if (b.isDirtyGeneric() || b.isDirtyTime()) general = b;
			break;
		case 15:
			if (!b.isDirtyDestMenu() && (b.isDirtyDest() || b.isDirtyScanDest() || b.isDirtyScanCnt())) scanDests.put(b.getDest(), b);
			break;
		case 41:
			if (b.isDirtyDestMenu()) break;
			if (b.getCopies() == -1) {
				add(JsJobInfo.WAITING, "Test print " + b.getDestNamePrint(), "chinstrap.emul.ps", 0, "chinstrap", 50, "chinstrap.port.scanprint");
			} else if (b.isDirtyDest() || b.isDirtyScanDest() || b.isDirtyDestJob() || b.isDirtyScanCnt()) {
				printDests.put(b.getDest(), b);
			}
			break;
		case 42:
			if (b.getSNMP() != null) traps.put(b.getTrap(), b);
			break;
		}
	}

	/** Carries out the job commands that the job pages set on the jobs. */
	protected void apply(StatusBean sb) {
		JsJobInfo[] in = sb.getJobsInfo();
		if (sb.getPageId() == 40) reprintFailed = new ArrayList<Integer>(sb.getReprintFailed());
		for (int i = 0; in != null && i < in.length; i++) {
			int k = 0;
			while (k < jobs.size() && jobs.get(k).jobId != in[i].jobId) k++;
			if (k == jobs.size()) continue;
			JsJobInfo job = jobs.get(k);
			if (in[i].isCancelled()) {
				job.setState(JsJobInfo.CANCELLED);
				job.setReprintable(false);
				accounting.add(job.jobId);
			} else if (in[i].isPrioritize()) {
				job.priority = in[i].priority;
			} else if (sb.getPageId() == 40 && job.isReprintable()) {
				// the job keeps the reprint attributes it was sent with
				jobs.set(k, in[i]);
				if (in[i].isReprintable()) {
					int copies = sb.getRpCopies(i);
					if (copies < 1 || copies > 99) reprintFailed.add(job.jobId);
					else add(JsJobInfo.WAITING, job.getJobStr(), job.emulation, job.jobSize * copies,
							sb.getRpUserId(i).isEmpty() ? job.ownerName : sb.getRpUserId(i), job.priority, job.getPortStr());
				}
				in[i].setReprintable(true);
				in[i].setRowId(null);
			}
		}
	}

	public synchronized void setServerJbaPurge() {
		System.out.println("Stand-in controller: job accounting purged, " + accounting.size() + " records of finished jobs cleared");
		accounting.clear();
	}
}
