/*
 * Describes one queued job. Its state is one of the listed keys, matched by equals, and the is*
 * checks read both state and port. The reprint attributes and their override flags are set by the
 * job pages. JsJobAdvInfo reads the attributes straight from the fields by index.
 */
package xes.rmi.chinstrap.transfer;

/**
 * One job of the controller's queue, with the commands the job pages set on it
 * and the attributes a reprint of it uses.
 */
public class JsJobInfo extends ValueObject {
	private static final long serialVersionUID = 7526472295622777712L;

	/**
	 * A state is judged only by equals against these keys; any other value, null included, makes
	 * isCritical, isDone, isMismatch and isActive all false.
	 */
	public static final String PRINTING = "chinstrap.state.printing";
	public static final String WAITING = "chinstrap.state.waiting";
	public static final String MISMATCH = "chinstrap.state.mismatch";
	public static final String DONE = "chinstrap.state.done";
	public static final String FAILED = "chinstrap.state.failed";
	public static final String CANCELLED = "chinstrap.state.cancelled";
	public static final String COPY_PORT = "chinstrap.port.copy";

	public int jobId;
	public int priority;
	public long jobSize;
	public String emulation;
	public String ownerName;
	/** Media mismatch message, "[code] text". */
	public String MMmsg = null;

	protected String state, jobName, port, preview = "", rowId = null;
	protected boolean reprintable = false, cancelled = false, prioritize = false;

	// reprint attributes and whether each overrides the job's own
	protected boolean accountsO, fProgO, collateO, copiesO, scaledO, typeO, sizeO, srcO;
	protected String userId = "", accountId = "";
	/**
	 * A job starts with one copy and scaleVal 100; every other number starts at 0.
	 */
	protected int fProg, fBin, fTB, collate, copies = 1, scaled, scaleVal = 100, type, size, src;

	public JsJobInfo(int jobId, String state, String jobName, String emulation, long jobSize, String ownerName, int priority, String port) {
		this.jobId = jobId;
		this.state = state;
		this.jobName = jobName;
		this.emulation = emulation;
		this.jobSize = jobSize;
		this.ownerName = ownerName;
		this.priority = priority;
		this.port = port;
		// Only a DONE job starts reprintable, and a CANCELLED job does not, though isDone accepts
		// both. setState leaves this flag as it was.
		this.reprintable = DONE.equals(state);
	}

	public String getStateStr() { return state; }
	public void setState(String s) { state = s; }
	public String getJobStr() { return jobName; }
	public String getPortStr() { return port; }
	public String getPreview() { return preview; }
	public void setPreview(String p) { preview = p; }

	public boolean isCritical() { return FAILED.equals(state); }
	/**
	 * FAILED is neither done nor active, so a failed job shows only through isCritical.
	 */
	public boolean isDone() { return DONE.equals(state) || CANCELLED.equals(state); }
	public boolean isMismatch() { return MISMATCH.equals(state); }
	public boolean isActive() { return PRINTING.equals(state) || WAITING.equals(state) || isMismatch(); }
	/**
	 * True only when port equals COPY_PORT.
	 */
	public boolean isCopyJob() { return COPY_PORT.equals(port); }

	public void setRowId(String id) { rowId = id; }
	public String getRowId() { return rowId; }

	public void setReprintable(boolean b) { reprintable = b; }
	public boolean isReprintable() { return reprintable; }
	public void setCancelled(boolean b) { cancelled = b; }
	public boolean isCancelled() { return cancelled; }
	public void setPrioritize(boolean b) { prioritize = b; }
	public boolean isPrioritize() { return prioritize; }

	/**
	 * The override flags have setters but no getters here.
	 */
	public void setAccountsO(boolean b) { accountsO = b; }
	public void setFProgO(boolean b) { fProgO = b; }
	public void setCollateO(boolean b) { collateO = b; }
	public void setCopiesO(boolean b) { copiesO = b; }
	public void setScaledO(boolean b) { scaledO = b; }
	public void setTypeO(boolean b) { typeO = b; }
	public void setSizeO(boolean b) { sizeO = b; }
	public void setSrcO(boolean b) { srcO = b; }

	public void setUserId(String s) { userId = s; }
	public void setAccountId(String s) { accountId = s; }
	/**
	 * These setters take Integer and unbox it, so passing null throws.
	 */
	public void setFProg(Integer i) { fProg = i; }
	public void setFBin(Integer i) { fBin = i; }
	public void setFTB(Integer i) { fTB = i; }
	public void setCollate(Integer i) { collate = i; }
	public void setScaled(Integer i) { scaled = i; }
	public void setType(Integer i) { type = i; }
	public void setSize(Integer i) { size = i; }
	public void setSrc(Integer i) { src = i; }
	public void setCopies(int i) { copies = i; }
	public void setScaleVal(int i) { scaleVal = i; }
}
