package xes.rmi.chinstrap.transfer;

import java.io.Serializable;

/**
 * Finishing information of one finisher program: its fold, punch and tab styles
 * ("NONE" where the program has none) and its margin.
 */
public class GFI implements Serializable {
	private static final long serialVersionUID = 7526472295622777712L;

	protected String crossFoldStyle, punchStyle, tabStyle, fanFoldStyle;
	protected int margin;

	public GFI(String crossFoldStyle, String punchStyle, String tabStyle, String fanFoldStyle, int margin) {
		this.crossFoldStyle = crossFoldStyle;
		this.punchStyle = punchStyle;
		this.tabStyle = tabStyle;
		this.fanFoldStyle = fanFoldStyle;
		this.margin = margin;
	}

	public String getCrossFoldStyle() { return crossFoldStyle; }
	public String getPunchStyle() { return punchStyle; }
	public String getTabStyle() { return tabStyle; }
	public String getFanFoldStyle() { return fanFoldStyle; }
	public int getMargin() { return margin; }
}
