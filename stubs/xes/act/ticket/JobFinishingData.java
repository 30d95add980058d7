package xes.act.ticket;

/*
 * Replacement for the print ticket library of the hot folder tickets (xes.act.ticket),
 * written from what DstCtActionForm calls: it holds what is set on it.
 */
public class JobFinishingData {
	protected int folderMethod = 0, titleBlock = 0, collate = 0, folderType = 0;
	protected String folderPath = null;
	protected boolean crossFold, punch, tab, margin;

	public int getFolderMethod() { return folderMethod; }
	public void setFolderMethod(int i) { folderMethod = i; }
	public int getTitleBlock() { return titleBlock; }
	public void setTitleBlock(int i) { titleBlock = i; }
	public int getCollate() { return collate; }
	public void setCollate(int i) { collate = i; }
	public void setFolderType(int i) { folderType = i; }
	public void setFolderPath(String s) { folderPath = s; }
	public void setCrossFold(boolean b) { crossFold = b; }
	public void setPunch(boolean b) { punch = b; }
	public void setTab(boolean b) { tab = b; }
	public void setMargin(boolean b) { margin = b; }
}
