package xes.act.ticket;

/*
 * Replacement for the print ticket library of the hot folder tickets (xes.act.ticket),
 * written from what DstCtActionForm calls: it holds what is set on it.
 */
public class JobSetupData {
	protected int copies = 1;
	protected boolean autoName = false;

	public int getCopies() { return copies; }
	public void setCopies(Integer c) { copies = c; }
	public boolean isAutoName() { return autoName; }
	public void setAutoName(boolean b) { autoName = b; }
}
