package xes.rmi.chinstrap.transfer;

/**
 * Constants shared by the web interface and the controller.
 */
public class RmiConst {
	/** Where the controller's middle tier is bound. */
	public static final String url = "//localhost:7777/Server";

	/** The CUPS configuration written at start-up: local access only, jobs spooled under /stn. */
	public static String cupsConfFile =
		"LogLevel warn\n" +
		"Listen localhost:631\n" +
		"Listen /var/run/cups/cups.sock\n" +
		"RequestRoot /stn/spool/cups\n" +
		"Browsing Off\n" +
		"DefaultAuthType Basic\n" +
		"<Location />\n" +
		"  Order allow,deny\n" +
		"  Allow localhost\n" +
		"</Location>\n";
}
