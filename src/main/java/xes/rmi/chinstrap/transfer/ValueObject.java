package xes.rmi.chinstrap.transfer;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.rmi.Naming;
import java.util.ArrayList;

/**
 * Base of everything that crosses RMI between the web interface and the
 * controller's middle tier: the session and page ids, and the messages
 * the server reports.
 */
public class ValueObject implements Serializable {
	private static final long serialVersionUID = 7526472295622777712L;

	protected String sessionId = null;
	protected int pageId = 0;
	protected ArrayList<String> errorMsgs = new ArrayList<String>();
	protected ArrayList<String> statusMsgs = new ArrayList<String>();
	protected ArrayList<String> dynamicMsgs = new ArrayList<String>();

	public void setSessionId(String id) { sessionId = id; }
	public String getSessionId() { return sessionId; }

	public void setPageId(int id) { pageId = id; }
	public int getPageId() { return pageId; }

	public ArrayList<String> getErrorMsgs() { return errorMsgs; }
	public ArrayList<String> getStatusMsgs() { return statusMsgs; }
	public ArrayList<String> getDynamicMsgs() { return dynamicMsgs; }

	public void addErrorMsg(String key) { errorMsgs.add(key); }

	/** Text read from a properties file saved in UTF-8 comes as ISO-8859-1. */
	public String toI18N(String s) {
		if (s == null) return null;
		return new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
	}

	private static RmiInterface server() throws Exception {
		return (RmiInterface) Naming.lookup(RmiConst.url);
	}

	/** Asks the server for the values of this bean's page and takes them in. */
	public boolean isRmi() throws Exception {
		ValueObject values = server().getValues(this);
		for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers())) continue;
				f.setAccessible(true);
				f.set(this, f.get(values));
			}
		}
		return true;
	}

	/** Sends this bean to the server, which applies its dirty and job flags. */
	public void setRmi(boolean rmi) throws Exception {
		if (rmi) server().setValues(this);
	}
}
