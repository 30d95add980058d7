/*
 * Carries the printer's current state together with the job list it inherits. The state covers
 * device name, rolls, trays, finisher, media and finisher menus, and failed reprints. The
 * constructor starts the inherited list empty, and a job array arrives later through setJobsInfo.
 * The menu and reprint lists are created empty and reached through their getters as live
 * references, so callers fill them in place.
 */
package xes.bean.chinstrap;

import java.util.ArrayList;

import xes.rmi.chinstrap.transfer.DDMenu;
import xes.rmi.chinstrap.transfer.JsJobAdvInfo;

/**
 * The printer's state and its job list, read from and sent to the controller
 * through RMI (isRmi, setRmi).
 */
public class StatusBean extends JsJobAdvInfo {
	private static final long serialVersionUID = 7526472295622777712L;

	/**
	 * These public counters have getters but no setters here, so they are written directly and
	 * start at 0.
	 */
	public int numIOTRolls = 0;
	public int numIOTTrays = 0;
	protected String deviceName = "", printerVarStr = "", pmtRefresh = "10";
	protected String allRolls = "", tray1 = "", tray2 = "";
	protected String finError = "", finState = "", finType = "";
	protected boolean finPresent = false;
	/**
	 * Job ids whose reprint failed; getReprintFailed returns this same list, and
	 * clearReprintErrors empties it in place rather than replacing it.
	 */
	protected ArrayList<Integer> reprintFailed = new ArrayList<Integer>();
	protected ArrayList<DDMenu> mediaTypesNoAny = new ArrayList<DDMenu>(), mediaSources = new ArrayList<DDMenu>(), mediaSizes = new ArrayList<DDMenu>();
	protected ArrayList<DDMenu> finPrograms = new ArrayList<DDMenu>(), finTitleBlocks = new ArrayList<DDMenu>(), finOutputBins = new ArrayList<DDMenu>();

	/**
	 * Passing 0 gives numJobs 0 and a zero-length job array, so getJobsInfo never returns null
	 * before setJobsInfo runs.
	 */
	public StatusBean() {
		super(0);
	}

	public int getNumIOTRolls() { return numIOTRolls; }
	public int getNumIOTTrays() { return numIOTTrays; }

	public String getDeviceName() { return deviceName; }
	public void setDeviceName(String s) { deviceName = s; }
	public String getPrinterVarStr() { return printerVarStr; }
	public void setPrinterVarStr(String s) { printerVarStr = s; }
	public String getPmtRefresh() { return pmtRefresh; }
	public void setPmtRefresh(String s) { pmtRefresh = s; }
	public String getAllRolls() { return allRolls; }
	public void setAllRolls(String s) { allRolls = s; }
	public String getTray1() { return tray1; }
	public String getTray2() { return tray2; }
	public String getFinError() { return finError; }
	public String getFinState() { return finState; }
	public String getFinType() { return finType; }
	/**
	 * Named get rather than is; finPresent stays false unless written from inside the package or a
	 * subclass, since no setter is declared here.
	 */
	public boolean getFinPresent() { return finPresent; }

	public ArrayList<Integer> getReprintFailed() { return reprintFailed; }
	public void clearReprintErrors() { reprintFailed.clear(); }

	public ArrayList<DDMenu> getMediaTypesNoAny() { return mediaTypesNoAny; }
	public ArrayList<DDMenu> getMediaSources() { return mediaSources; }
	public ArrayList<DDMenu> getMediaSizes() { return mediaSizes; }
	public ArrayList<DDMenu> getFinPrograms() { return finPrograms; }
	public ArrayList<DDMenu> getFinTitleBlocks() { return finTitleBlocks; }
	public ArrayList<DDMenu> getFinOutputBins() { return finOutputBins; }
}
