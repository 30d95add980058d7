package xes.act.ticket;

/*
 * Replacement for the print ticket library of the hot folder tickets (xes.act.ticket),
 * written from what DstCtActionForm calls: it holds what is set on it.
 */
public class DocFinishingData {
	protected int folderMethod = 0, titleBlock = 0, folderType = 0;
	protected boolean fold, crossFold, punch, tab, margin, apply;

	public void setFolderMethod(int i, boolean fold) { folderMethod = i; this.fold = fold; }
	public void setTitleBlock(int i) { titleBlock = i; }
	public void setFolderType(int i) { folderType = i; }
	public void setCrossFold(boolean b) { crossFold = b; }
	public void setPunch(boolean b) { punch = b; }
	public void setTab(boolean b) { tab = b; }
	public void setMargin(boolean b) { margin = b; }
	public void setApply(boolean b) { apply = b; }
}
