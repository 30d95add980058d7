package xes.bean.chinstrap;

import java.io.File;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Helpers of the web interface's start-up.
 */
public class UtilsBean {
	/** Hot folder N is this path followed by N. */
	public static String hotRoot = "/ia/hot";

	/**
	 * Watches the hot folders 1 to numDir: every file dropped in one is sent to
	 * the controller's job port and then removed.
	 */
	public void hotStart(final int port, final ResourceBundle rb, final String host, final int numDir) {
		Thread t = new Thread("hot folders") {
			public void run() {
				while (true) {
					for (int n = 1; n <= numDir; n++) {
						File[] files = new File(hotRoot + n).listFiles();
						for (int i = 0; files != null && i < files.length; i++) {
							if (files[i].isFile() && files[i].lastModified() < System.currentTimeMillis() - 1000) {
								send(files[i], port, rb, host);
							}
						}
					}
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		t.setDaemon(true);
		t.start();
	}

	private void send(File f, int port, ResourceBundle rb, String host) {
		try (Socket s = new Socket(host, port); OutputStream os = s.getOutputStream()) {
			os.write(Files.readAllBytes(f.toPath()));
		} catch (Exception e) {
			System.err.println(MessageFormat.format(rb.getString("chinstrap.hotfolder.failed"), f.getPath(), e.toString()));
			return;
		}
		f.delete();
		System.out.println(MessageFormat.format(rb.getString("chinstrap.hotfolder.sent"), f.getPath()));
	}
}
