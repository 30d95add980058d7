/*
 * Struts form bean that holds scan-destination settings (network address, user, password,
 * directory, prefix, nickname, destination count, print flag, local-file permission) and records
 * which groups changed through dirty flags. Most setters compare the incoming value with the
 * stored one and raise a dirty flag before storing it, and some flags cascade into others.
 * setDestCount turns text into an int and maps bad input to fixed negative values. copyTo pushes
 * the settings into another ScanDestValues, and clone uses it to build a fresh form.
 */
package xes.bean.chinstrap.model.action.form;

import java.io.Serializable;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import xes.rmi.chinstrap.transfer.DDMenu;
import xes.rmi.chinstrap.transfer.ScanDestValues;

public class ScanDestActionForm extends RowsForm implements Serializable,
	ScanDestValues {
	private static final long serialVersionUID = 7526472295622777712L;
	/**
	 * Stored as the count when the count text cannot be parsed as a number.
	 */
	private static final int nonNumericEntry = -65535;
	/**
	 * Static, so every form instance reads and writes this one value through setFirst and isFirst.
	 */
	private static boolean first = true;

	protected String destIPsym = "";
	protected String destUsersym = "";
	protected String destPasswordsym = "";
	protected String destDirsym = "";
	protected String destPrefixsym = "";
	protected String destFTPNickName = "";
	protected String scandest = null;
	protected String testprint = null;
	protected String v4addr = "";
	protected String v6addr = "";
	protected int scanDestination = 1;
	protected int destCountsym = 0;
	protected int allowLocalFile = 0;
	protected int scanToNet1 = 0;
	protected int destPrint = 0;

	protected boolean allowLocalFileChg = false;
	protected boolean dirtyScanDest = false;
	protected boolean dirtyScanCnt = false;
	protected boolean dirtyDest = false;
	protected boolean dirtyDestJob = false;
	protected boolean dirtyDestMenu = false;
	protected boolean stp_state = false;

	protected ArrayList<DDMenu> destinations = null;


	/**
	 * Always returns an empty error set, so Struts validation never rejects this form.
	 */
	public ActionErrors validate(ActionMapping mapping,
		HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();

		return (errors);
	}

	public ScanDestActionForm() {
	}


	/**
	 * A changed value marks both the scan-destination group and the destination group dirty.
	 */
	public void setSTN(int stn) {
		if (stn != scanToNet1) {
			setDirtyScanDest(true, 1);
			setDirtyDest(true);
		}

		scanToNet1 = stn;
	}

	public int getSTN() {
		return (scanToNet1);
	}


	public void setDestPrint(int destprint) {

		if (destprint != destPrint) {
			setDirtyScanDest(true, 2);
		}

		destPrint = destprint;
	}

	public int getDestPrint() {
		return (destPrint);
	}

	public String getDestPrintStr() {
		return (new Integer(destPrint).toString());
	}

	public void setFirst(boolean first) {
		this.first = first;
	}

	public boolean isFirst() {
		return (first);
	}

	public void setDest(int dest) {
		if (dest != scanDestination) {
			setDirtyDestMenu(true);
		}

		scanDestination = dest;
	}

	public int getDest() {
		return (scanDestination);
	}

	public boolean isDirtyDest() {
		return (dirtyDest);
	}

	public void setDirtyDest(boolean dirtyDest) {
		this.dirtyDest = dirtyDest;
	}

	public void setScanDest(String scandest) {
		this.scandest = scandest;
	}

	public String getScanDest() {
		return (scandest);
	}

	public void setTestPrint(String testprint) {
		this.testprint = testprint;
	}

	public String getTestPrint() {
		return (testprint);
	}

	/**
	 * The list is copied into a new ArrayList, so later changes to the caller's list do not reach
	 * this form; with debug set, each entry's name is printed.
	 */
	public void setDestinations(ArrayList<DDMenu> ddmenu, boolean debug) {
		if (ddmenu != null) {
			destinations = new ArrayList<DDMenu>(ddmenu);
			for (int i = 0; debug && (i < destinations.size()); i++) {
				if (i == 0)
					System.out.println("\n------Destinations-------\n");

				System.out.println(destinations.get(i).getName());
			}
		} else {
			destinations = null;
		}
	}

	public ArrayList<DDMenu> getDestinations() {
		return (destinations);
	}

	public void setDirtyDestJob(boolean dirtyDestJob) {
		this.dirtyDestJob = dirtyDestJob;
	}

	public boolean isDirtyDestJob() {
		return (dirtyDestJob);
	}

	public void setDirtyDestMenu(boolean dirtyDestMenu) {
		this.dirtyDestMenu = dirtyDestMenu;
	}

	public boolean isDirtyDestMenu() {
		return (dirtyDestMenu);
	}

	public void setDirtyScanDest(boolean scanDest) {
		setDirtyScanDest(scanDest, 0);
	}

	/**
	 * Only the flag is stored.
	 */
	public void setDirtyScanDest(boolean scanDest, int i) {
		this.dirtyScanDest = scanDest;
	}


	public boolean isDirtyScanDest() {
		return (dirtyScanDest);
	}

	/**
	 * Raising this flag also raises dirtyDest, but clearing it leaves dirtyDest as it is.
	 */
	public void setDirtyScanCnt(boolean dirtyScanCnt) {
		this.dirtyScanCnt = dirtyScanCnt;
		if (dirtyScanCnt) {
			setDirtyDest(true);
		}
	}

	public boolean isDirtyScanCnt() {
		return (dirtyScanCnt);
	}

	public void setAllowLocalFile(int allow) {
		if (allow != allowLocalFile) {
			setDirtyDest(true);
		}

		// The flag is true only for exactly 1; for example, 2 gives false. copyTo sends this flag,
		// not the int, to the target.
		setAllowLocalFileChg((allow == 1) ? true : false);

		allowLocalFile = allow;
	}

	public int getAllowLocalFile() {
		return (allowLocalFile);
	}

	public void setAllowLocalFileChg(boolean chg) {
		allowLocalFileChg = chg;
	}

	public boolean isAllowLocalFileChg() {
		return (allowLocalFileChg);
	}


	/**
	 * The form is marked dirty only when both old and new values are non-null and differ. The
	 * setters for user, password, directory, prefix and nickname below follow the same rule.
	 */
	public void setDestIPsym(String ip) {
		if ((ip != null) && (destIPsym != null)) {
			if (!ip.equals(destIPsym)) {
				setDirtyDest(true);
			}
		}

		destIPsym = new String(ip);

	}

	public String getDestIPsym() {
		return (destIPsym);
	}

	public void setDestUsersym(String user) {
		if ((user != null) && (destUsersym != null)) {
			if (!user.equals(destUsersym)) {
				setDirtyDest(true);
			}
		}

		destUsersym = new String(user);

	}

	public String getDestUsersym() {
		return (destUsersym);
	}

	public void setDestPasswordsym(String password) {
		if ((password != null) && (destPasswordsym != null)) {
			if (!password.equals(destPasswordsym)) {
				setDirtyDest(true);
			}
		}

		destPasswordsym = new String(password);

	}

	public String getDestPasswordsym() {
		return (destPasswordsym);
	}

	public void setDestDirsym(String dir) {
		if (dir != null && destDirsym != null) {
			if (!dir.equals(destDirsym)) {
				setDirtyDest(true);
			}
		}

		destDirsym = new String(dir);

	}

	public String getDestDirsym() {
		return (destDirsym);
	}

	public void setDestPrefixsym(String prefix) {
		if (prefix != null && destPrefixsym != null) {
			if (!prefix.equals(destPrefixsym)) {
				setDirtyDest(true);
			}
		}

		destPrefixsym = new String(prefix);

	}

	public String getDestPrefixsym() {

		return (destPrefixsym);
	}

	public void setDestFTPNickName(String nickName) {

		if (nickName != null && destFTPNickName != null) {

			if (!nickName.equals(destFTPNickName)) {
				setDirtyDest(true);
			}
		}
		destFTPNickName = new String(nickName);
	}

	public String getDestFTPNickName() {
		return destFTPNickName;
	}

	public void setDestCountsym(int count) {

		if (destCountsym != count) {
			setDirtyScanCnt(true);
		}

		destCountsym = count;
	}

	public int getDestCountsym() {
		return (destCountsym);
	}

	public String getDestCount() {
		return (new Integer(destCountsym).toString());
	}

	/**
	 * Worked cases: "12" gives 12. "3000000000" is above Integer.MAX_VALUE, so it gives
	 * Integer.MIN_VALUE + 1. "-3000000000" passes the Long check but fails Integer.parseInt, so it
	 * gives -65535, as do "abc" and null. Each of the last three also forces dirtyScanCnt.
	 */
	public void setDestCount(String count) {
		int c;

		try {
			if (Long.parseLong(count) > Integer.MAX_VALUE) {
				c = Integer.MIN_VALUE + 1;
				setDirtyScanCnt(true);
			} else {
				c = Integer.parseInt(count);
			}
		} catch (Exception e) {
			c = nonNumericEntry;
			setDirtyScanCnt(true);
		}

		// This raises dirtyScanCnt, and through it dirtyDest, only if the resulting count differs
		// from the stored one.
		setDestCountsym(c);
	}


	public void setV4A(String v4a) {
		v4addr = v4a;

	}

	public String getV4A() {
		return (v4addr);
	}

	public void setV6A(String v6a) {
		v6addr = v6a;

	}

	public String getV6A() {
		return (v6addr);
	}

	public void setStp_state(boolean state) {
		this.stp_state = state;
	}

	public boolean isStp_state() {
		return (stp_state);
	}


	public void copyTo(ScanDestValues actionForm) {
		// Copying into itself or into null does nothing.
		if ((this == actionForm) || (actionForm == null))
			return;

		if (allowLocalFileChg) {
			actionForm.setAllowLocalFile(1);
		} else {
			actionForm.setAllowLocalFile(0);
		}

		try {
			// getByName("") returns a loopback address, which is why an empty value is passed on
			// unchanged below. A host that cannot be resolved falls to the catch, which copies the
			// raw text.
			InetAddress ia = Inet6Address.getByName(destIPsym);

			actionForm.setDestIPsym(destIPsym.isEmpty() ? destIPsym : ia.getHostAddress());
		} catch (Exception e) {
			actionForm.setDestIPsym(destIPsym);
		}
		actionForm.setDestUsersym(destUsersym);
		actionForm.setDestPasswordsym(destPasswordsym);
		actionForm.setDestDirsym(destDirsym);
		actionForm.setDestPrefixsym(destPrefixsym);
		actionForm.setDestFTPNickName(destFTPNickName);
		actionForm.setDestCountsym(destCountsym);

		actionForm.setDestPrint(destPrint);

		// Flags are copied after the values because the target's setters raise flags as values
		// change, and these calls overwrite them. A true dirtyScanCnt still raises the target's
		// dirtyDest, though.
		actionForm.setDirtyDestJob(dirtyDestJob);
		actionForm.setDirtyDestMenu(dirtyDestMenu);
		actionForm.setDirtyDest(dirtyDest);
		actionForm.setDirtyScanDest(dirtyScanDest);
		actionForm.setDirtyScanCnt(dirtyScanCnt);

		// Called last, so a destination that differs from the target's marks the target's menu
		// dirty even if this form's flag was false.
		actionForm.setDest(scanDestination);

	}

	/**
	 * The new form starts with destination 1, so copying any other destination leaves its menu
	 * flag set. Destinations, addresses, STN, stp_state, scandest and testprint are not carried
	 * over.
	 */
	public Object clone() {
		ScanDestActionForm scandest = new ScanDestActionForm();

		copyTo((ScanDestValues) scandest);

		return (scandest);
	}
}
