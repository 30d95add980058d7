/*
 * Holds the controller's settings as plain fields, grouped by settings page. Each field has a
 * setter, and most have a getter. Three copyTo overloads copy the SNMP, scan destination and scan
 * print destination groups into any holder of the matching interface. The scan and scan print
 * groups share the dest, destPrint and five dirty fields, because both interfaces declare those
 * setters and one method here serves both. No value setter marks a dirty flag, so a caller that
 * edits a group must set the flag itself. List fields are kept and handed on as references, never
 * copied.
 */
package xes.bean.chinstrap;

import java.util.ArrayList;

import xes.rmi.chinstrap.transfer.DDMenu;
import xes.rmi.chinstrap.transfer.SNMPValues;
import xes.rmi.chinstrap.transfer.ScanDestValues;
import xes.rmi.chinstrap.transfer.ScanPrintValues;
import xes.rmi.chinstrap.transfer.ValueObject;

/**
 * The controller's settings, read from and sent to the controller through RMI
 * (isRmi, setRmi) one page at a time: general (6), network (13), scan
 * destinations (15), scan print destinations (41) and SNMP (42).
 */
public class ConfigBean extends ValueObject implements ScanDestValues, ScanPrintValues {
	private static final long serialVersionUID = 7526472295622777712L;

	/** Display units: millimetres, inches, centimetres. */
	public static final int DW_MM = 0, DW_IN = 1, DW_CM = 2;

	// general
	protected String pmtRefresh = "10", activeParm = "0", debugToDisk = "0", jobReprintEnable = "1", thumbnailCreation = "0";
	/**
	 * A fresh bean shows inches (DW_IN). The date and time parts all read 0 until their setters
	 * run.
	 */
	protected int displayUnits = DW_IN, month, day, year, hour, minute, second, dateFormat = 0, reprintPolicy = 0;
	/**
	 * Each flag is set only through its own setter and stays false otherwise.
	 */
	protected boolean international = false, immediateEnabled = false, dirtyGeneric = false, dirtyTime = false;
	/**
	 * There is no setter for this list; it is filled through the live reference that
	 * getDateFormats returns.
	 */
	protected ArrayList<DDMenu> dateFormats = new ArrayList<DDMenu>();

	// network
	protected String tcpIpAddr = "", v4A = "", v6A = "";

	// SNMP, per trap entry
	protected int trap = 1, ver = 0, enableV1V2 = 1, enableAddr = 0, enablePrint = 0, enableCold = 0, enableWarm = 0, enableJob = 0;
	/**
	 * The read community defaults to "public" and the write community to "private"; both trap
	 * communities also default to "public".
	 */
	protected String communityNameRO = "public", communityNameWR = "private", communityNameTrapDefault = "public", communityNameTrap = "public";
	/**
	 * udp defaults to "162", the standard SNMP trap port, and is kept as text. snmp stays null
	 * until setSNMP runs, so getSNMP can return null.
	 */
	protected String ipV46A = "", udp = "162", snmp = null;
	/**
	 * copyTo(SNMPValues) passes neither snmp nor dirtySNMP on, and no getter reads this flag here.
	 */
	protected boolean dirtySNMP = false;

	// scan and scan print destinations, per destination
	protected int dest = 1, allowLocalFile = 0, destCountsym = 0, destPrint = 0;
	/**
	 * These fields have no getters; copyTo(ScanDestValues) is the only place they are read, and it
	 * passes them on as they were set.
	 */
	protected String destIPsym = "", destUsersym = "", destPasswordsym = "", destDirsym = "", destPrefixsym = "", destFTPNickName = "";
	/**
	 * Of these, only destNamePrint has a getter; the rest are read only by
	 * copyTo(ScanPrintValues).
	 */
	protected String destIPPrint = "", destPrefixPrint = "", destNamePrint = "", destNickNamePrint = "", destQueuePrint = "", destLocationPrint = "";
	protected String destUserPrint = "", destPasswordPrint = "", destDirPrint = "", jobname = "", media = "";
	/**
	 * Gamma starts at 1700, photo and copies at 1, and the URI, count and preview values at 0;
	 * copyTo(ScanPrintValues) passes them unchanged.
	 */
	protected int gamma = 1700, photo = 1, copies = 1, destURIPrint = 0, destCountPrint = 0, destPreview = 0;
	/**
	 * Both copyTo(ScanDestValues) and copyTo(ScanPrintValues) copy these five dirty flags, so a
	 * flag set for one page also reaches the other page's holder.
	 */
	protected boolean stp_state = false, dirtyDestJob = false, dirtyDestMenu = false, dirtyDest = false, dirtyScanDest = false, dirtyScanCnt = false;
	/**
	 * setActive and setPrinters replace these lists with the caller's own references.
	 */
	protected ArrayList<DDMenu> active = new ArrayList<DDMenu>(), printers = new ArrayList<DDMenu>();
	/**
	 * These media lists have setters only; copyTo(ScanPrintValues) hands each reference on.
	 */
	protected ArrayList<DDMenu> defMediaXEROXWC7345 = new ArrayList<DDMenu>(), defMediaXEROXWC55 = new ArrayList<DDMenu>(), defMediaHP4500PS = new ArrayList<DDMenu>(), defMediaHP650C = new ArrayList<DDMenu>();

	// general
	public String getPmtRefresh() { return pmtRefresh; }
	/**
	 * The general page's values are kept as text exactly as given, with no parsing or range check;
	 * the defaults are "10", "0", "0", "1" and "0".
	 */
	public void setPmtRefresh(String s) { pmtRefresh = s; }
	public String getActiveParm() { return activeParm; }
	public void setActiveParm(String s) { activeParm = s; }
	public String getDebugToDisk() { return debugToDisk; }
	public void setDebugToDisk(String s) { debugToDisk = s; }
	public String getJobReprintEnable() { return jobReprintEnable; }
	public void setJobReprintEnable(String s) { jobReprintEnable = s; }
	public String getThumbnailCreation() { return thumbnailCreation; }
	public void setThumbnailCreation(String s) { thumbnailCreation = s; }
	public int getDisplayUnits() { return displayUnits; }
	public void setDisplayUnits(int i) { displayUnits = i; }
	public int getMonth() { return month; }
	public void setMonth(int i) { month = i; }
	public int getDay() { return day; }
	public void setDay(int i) { day = i; }
	public int getYear() { return year; }
	public void setYear(int i) { year = i; }
	public int getHour() { return hour; }
	public void setHour(int i) { hour = i; }
	public int getMinute() { return minute; }
	public void setMinute(int i) { minute = i; }
	public int getSecond() { return second; }
	public void setSecond(int i) { second = i; }
	public int getDateFormat() { return dateFormat; }
	public void setDateFormat(int i) { dateFormat = i; }
	public int getReprintPolicy() { return reprintPolicy; }
	public void setReprintPolicy(int i) { reprintPolicy = i; }
	public boolean isInternational() { return international; }
	public void setInternational(boolean b) { international = b; }
	public boolean isImmediateEnabled() { return immediateEnabled; }
	public void setImmediateEnabled(boolean b) { immediateEnabled = b; }
	/**
	 * Returns the live list, so additions by a caller change the bean itself.
	 */
	public ArrayList<DDMenu> getDateFormats() { return dateFormats; }
	public boolean isDirtyGeneric() { return dirtyGeneric; }
	public void setDirtyGeneric(boolean b) { dirtyGeneric = b; }
	public boolean isDirtyTime() { return dirtyTime; }
	public void setDirtyTime(boolean b) { dirtyTime = b; }

	// network
	public String getTcpIpAddr() { return tcpIpAddr; }
	public void setTcpIpAddr(String s) { tcpIpAddr = s; }
	public String getV4A() { return v4A; }
	public void setV4A(String s) { v4A = s; }
	public String getV6A() { return v6A; }
	public void setV6A(String s) { v6A = s; }

	// SNMP
	public int getTrap() { return trap; }
	/**
	 * trap starts at 1, ver at 0, enableV1V2 at 1 and every other enable flag at 0.
	 */
	public void setTrap(int i) { trap = i; }
	public void setVer(int i) { ver = i; }
	public void setEnableV1V2(int i) { enableV1V2 = i; }
	public void setEnableAddr(int i) { enableAddr = i; }
	public void setEnablePrint(int i) { enablePrint = i; }
	public void setEnableCold(int i) { enableCold = i; }
	public void setEnableWarm(int i) { enableWarm = i; }
	public void setEnableJob(int i) { enableJob = i; }
	public void setCommunityNameRO(String s) { communityNameRO = s; }
	public void setCommunityNameWR(String s) { communityNameWR = s; }
	public void setCommunityNameTrapDefault(String s) { communityNameTrapDefault = s; }
	public void setCommunityNameTrap(String s) { communityNameTrap = s; }
	public void setIPV46A(String s) { ipV46A = s; }
	public void setUDP(String s) { udp = s; }
	/**
	 * null until setSNMP is called.
	 */
	public String getSNMP() { return snmp; }
	public void setSNMP(String s) { snmp = s; }
	public void setDirtySNMP(boolean b) { dirtySNMP = b; }

	/**
	 * Copies all fourteen SNMPValues setters' worth of state into d. ConfigBean has each of these
	 * setters itself but does not declare SNMPValues, so another ConfigBean cannot be passed here
	 * as it stands.
	 */
	public void copyTo(SNMPValues d) {
		d.setCommunityNameRO(communityNameRO);
		d.setCommunityNameWR(communityNameWR);
		d.setCommunityNameTrapDefault(communityNameTrapDefault);
		d.setCommunityNameTrap(communityNameTrap);
		d.setIPV46A(ipV46A);
		d.setUDP(udp);
		d.setVer(ver);
		d.setTrap(trap);
		d.setEnableV1V2(enableV1V2);
		d.setEnableAddr(enableAddr);
		d.setEnablePrint(enablePrint);
		d.setEnableCold(enableCold);
		d.setEnableWarm(enableWarm);
		d.setEnableJob(enableJob);
	}

	// destinations
	public int getDest() { return dest; }
	/**
	 * dest starts at 1. It backs setDest of both destination interfaces, so the scan and scan
	 * print pages work on the same destination number.
	 */
	public void setDest(int i) { dest = i; }
	/**
	 * Serves both ScanDestValues and ScanPrintValues, so one destPrint value is shared by both
	 * pages.
	 */
	public void setDestPrint(int i) { destPrint = i; }
	public void setAllowLocalFile(int i) { allowLocalFile = i; }
	public void setDestIPsym(String s) { destIPsym = s; }
	public void setDestUsersym(String s) { destUsersym = s; }
	public void setDestPasswordsym(String s) { destPasswordsym = s; }
	public void setDestDirsym(String s) { destDirsym = s; }
	public void setDestPrefixsym(String s) { destPrefixsym = s; }
	public void setDestFTPNickName(String s) { destFTPNickName = s; }
	public void setDestCountsym(int i) { destCountsym = i; }
	public void setDestIPPrint(String s) { destIPPrint = s; }
	public void setDestPrefixPrint(String s) { destPrefixPrint = s; }
	public String getDestNamePrint() { return destNamePrint; }
	public void setDestNamePrint(String s) { destNamePrint = s; }
	public void setDestNickNamePrint(String s) { destNickNamePrint = s; }
	public void setDestQueuePrint(String s) { destQueuePrint = s; }
	public void setDestLocationPrint(String s) { destLocationPrint = s; }
	public void setDestUserPrint(String s) { destUserPrint = s; }
	public void setDestPasswordPrint(String s) { destPasswordPrint = s; }
	public void setDestDirPrint(String s) { destDirPrint = s; }
	public String getJobname() { return jobname; }
	public void setJobname(String s) { jobname = s; }
	public String getMedia() { return media; }
	public void setMedia(String s) { media = s; }
	public void setGamma(int i) { gamma = i; }
	public void setPhoto(int i) { photo = i; }
	public int getCopies() { return copies; }
	public void setCopies(int i) { copies = i; }
	public void setDestURIPrint(int i) { destURIPrint = i; }
	public void setDestCountPrint(int i) { destCountPrint = i; }
	public void setDestPreview(int i) { destPreview = i; }
	public boolean isStp_state() { return stp_state; }
	public void setStp_state(boolean b) { stp_state = b; }
	public boolean isDirtyDestJob() { return dirtyDestJob; }
	public void setDirtyDestJob(boolean b) { dirtyDestJob = b; }
	public boolean isDirtyDestMenu() { return dirtyDestMenu; }
	public void setDirtyDestMenu(boolean b) { dirtyDestMenu = b; }
	public boolean isDirtyDest() { return dirtyDest; }
	public void setDirtyDest(boolean b) { dirtyDest = b; }
	public boolean isDirtyScanDest() { return dirtyScanDest; }
	public void setDirtyScanDest(boolean b) { dirtyScanDest = b; }
	public boolean isDirtyScanCnt() { return dirtyScanCnt; }
	public void setDirtyScanCnt(boolean b) { dirtyScanCnt = b; }
	/**
	 * Keeps the caller's list itself, so later changes to it show through this bean.
	 */
	public void setActive(ArrayList<DDMenu> a) { active = a; }
	public ArrayList<DDMenu> getPrinters() { return printers; }
	public void setPrinters(ArrayList<DDMenu> p) { printers = p; }
	public void setDefMediaXEROXWC7345(ArrayList<DDMenu> m) { defMediaXEROXWC7345 = m; }
	public void setDefMediaXEROXWC55(ArrayList<DDMenu> m) { defMediaXEROXWC55 = m; }
	public void setDefMediaHP4500PS(ArrayList<DDMenu> m) { defMediaHP4500PS = m; }
	public void setDefMediaHP650C(ArrayList<DDMenu> m) { defMediaHP650C = m; }

	/**
	 * Fills all fifteen ScanDestValues setters from this bean. Passing another ConfigBean, which
	 * matches this overload and copyTo(ScanPrintValues) alike, needs a cast to one interface to
	 * choose which group is copied.
	 */
	public void copyTo(ScanDestValues d) {
		d.setAllowLocalFile(allowLocalFile);
		d.setDestIPsym(destIPsym);
		d.setDestUsersym(destUsersym);
		d.setDestPasswordsym(destPasswordsym);
		d.setDestDirsym(destDirsym);
		d.setDestPrefixsym(destPrefixsym);
		d.setDestFTPNickName(destFTPNickName);
		d.setDestCountsym(destCountsym);
		d.setDestPrint(destPrint);
		d.setDest(dest);
		d.setDirtyDestJob(dirtyDestJob);
		d.setDirtyDestMenu(dirtyDestMenu);
		d.setDirtyDest(dirtyDest);
		d.setDirtyScanDest(dirtyScanDest);
		d.setDirtyScanCnt(dirtyScanCnt);
	}

	/**
	 * Fills all thirty ScanPrintValues setters, including dest, destPrint and the dirty flags also
	 * copied by copyTo(ScanDestValues). The five lists go over as references: with ConfigBean's
	 * own setters both beans end up sharing them.
	 */
	public void copyTo(ScanPrintValues d) {
		d.setDestIPPrint(destIPPrint);
		d.setDestPrefixPrint(destPrefixPrint);
		d.setDestNamePrint(destNamePrint);
		d.setDestNickNamePrint(destNickNamePrint);
		d.setDestQueuePrint(destQueuePrint);
		d.setDestLocationPrint(destLocationPrint);
		d.setDestUserPrint(destUserPrint);
		d.setDestPasswordPrint(destPasswordPrint);
		d.setDestDirPrint(destDirPrint);
		d.setJobname(jobname);
		d.setMedia(media);
		d.setGamma(gamma);
		d.setPhoto(photo);
		d.setCopies(copies);
		d.setDestPrint(destPrint);
		d.setDestURIPrint(destURIPrint);
		d.setDestCountPrint(destCountPrint);
		d.setDestPreview(destPreview);
		d.setDest(dest);
		d.setActive(active);
		d.setPrinters(printers);
		d.setDefMediaXEROXWC7345(defMediaXEROXWC7345);
		d.setDefMediaXEROXWC55(defMediaXEROXWC55);
		d.setDefMediaHP4500PS(defMediaHP4500PS);
		d.setDefMediaHP650C(defMediaHP650C);
		d.setDirtyDestJob(dirtyDestJob);
		d.setDirtyDestMenu(dirtyDestMenu);
		d.setDirtyDest(dirtyDest);
		d.setDirtyScanDest(dirtyScanDest);
		d.setDirtyScanCnt(dirtyScanCnt);
	}
}
