package xes.bean.chinstrap.model.action.form;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Vector;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;

import xes.rmi.chinstrap.transfer.JsJobAdvInfo;

/**
 * The two dimensional table of a page, the printer values shown above it,
 * and the error and status messages of the page's forms.
 */
public class RowsForm extends ActionForm implements Serializable {
	private static final long serialVersionUID = 7526472295622777712L;

	protected Vector<RowForm> rows = new Vector<RowForm>();
	protected JsJobAdvInfo jsJobAdvInfo = null;
	protected ActionMessages eMsgs = new ActionMessages();
	protected ActionMessages sMsgs = new ActionMessages();
	protected boolean mismatchQ = false;
	protected String pageURI = null, pageParam = null;

	protected String deviceName = "", pmtRefresh = "10", printerVarStr = "";
	protected int numIOTRolls = 0, numIOTTrays = 0;
	protected String allRolls = "", inTray1 = "", inTray2 = "", finError = "", finType = "", finState = "";

	public RowsForm() {
		super();
	}

	public void populateForm(Vector<RowForm> rowData) { rows = rowData; }
	public Vector<RowForm> getRows() { return rows; }

	public JsJobAdvInfo getJsJobAdvInfo() { return jsJobAdvInfo; }
	public void setJsJobAdvInfo(JsJobAdvInfo info) { jsJobAdvInfo = info; }

	public void setMismatchQ(boolean b) { mismatchQ = b; }
	public void setPageURI(String s) { pageURI = s; }
	public void setPageParam(String s) { pageParam = s; }

	public ActionMessages getEMsgs() { return eMsgs; }
	public ActionMessages getSMsgs() { return sMsgs; }

	public void clearMsgs() {
		eMsgs.clear();
		sMsgs.clear();
	}

	/** Adds an error message; arg, where given, fills its {0}. */
	public void sendEMsg(String msg, String arg) {
		eMsgs.add("errorText", new ActionMessage("errors.dynamic", arg == null ? msg : MessageFormat.format(msg, arg)));
	}

	/**
	 * Checks a text field. A field that is empty passes only when emptyOk;
	 * printable refuses control characters and " ' \ &lt; &gt; #; limitLength refuses
	 * more than 127 characters; a '/' passes only when slashOk.
	 * A field that fails adds errors.invalid with its label.
	 */
	public boolean isValid(MessageResources mr, Locale locale, String label, String value,
			boolean printable, boolean emptyOk, boolean limitLength, boolean slashOk) {
		boolean valid = (value != null) && (value.length() > 0 || emptyOk) && !(limitLength && value.length() > 127);
		for (int i = 0; valid && i < value.length(); i++) {
			char c = value.charAt(i);
			valid = !(printable && (c < ' ' || c == 127 || "\"'\\<>#".indexOf(c) != -1)) && (slashOk || c != '/');
		}
		if (!valid) sendEMsg(mr.getMessage(locale, "errors.invalid"), mr.getMessage(locale, label));
		return valid;
	}

	/** Checks a number field against its range; one that fails adds errors.range with its label. */
	public boolean isValid(MessageResources mr, Locale locale, String label, String value, double min, double max) {
		try {
			double d = Double.parseDouble(value);
			if (d >= min && d <= max) return true;
		} catch (Exception e) {
			// not a number
		}
		sendEMsg(mr.getMessage(locale, "errors.range", mr.getMessage(locale, label), "" + min, "" + max), null);
		return false;
	}

	public String getDeviceName() { return deviceName; }
	public void setDeviceName(String s) { deviceName = s; }
	public String getPmtRefresh() { return pmtRefresh; }
	public void setPmtRefresh(String s) { pmtRefresh = s; }
	public String getPrinterVarStr() { return printerVarStr; }
	public void setPrinterVarStr(String s) { printerVarStr = s; }
	public int getNumIOTRolls() { return numIOTRolls; }
	public void setNumIOTRolls(int i) { numIOTRolls = i; }
	public int getNumIOTTrays() { return numIOTTrays; }
	public void setNumIOTTrays(int i) { numIOTTrays = i; }
	public String getAllRolls() { return allRolls; }
	public void setAllRolls(String s) { allRolls = s; }
	public String getTray1() { return inTray1; }
	public void setTray1(String s) { inTray1 = s; }
	public String getTray2() { return inTray2; }
	public void setTray2(String s) { inTray2 = s; }
	public String getFinError() { return finError; }
	public void setFinError(String s) { finError = s; }
	public String getFinType() { return finType; }
	public void setFinType(String s) { finType = s; }
	public String getFinState() { return finState; }
	public void setFinState(String s) { finState = s; }
}
