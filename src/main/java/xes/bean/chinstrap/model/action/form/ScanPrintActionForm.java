/*
 * Holds the settings of a scan or print destination submitted through a Struts form, and tracks
 * which groups of settings have changed since the flags were last cleared. Each setter compares
 * the incoming value with the stored one and, on a difference, raises one of several dirty flags:
 * job-level settings raise dirtyDestJob, connection settings raise dirtyScanDest, counts raise
 * dirtyScanCnt, which also raises dirtyDest, and the destination choice raises dirtyDestMenu.
 * copyTo pushes the values and flags into another ScanPrintValues through its setters, and clone
 * builds a fresh form that way.
 */
package xes.bean.chinstrap.model.action.form;

import java.io.Serializable;
import java.net.Inet6Address;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import xes.rmi.chinstrap.transfer.DDMenu;
import xes.rmi.chinstrap.transfer.ScanPrintValues;

public class ScanPrintActionForm extends RowsForm implements Serializable, ScanPrintValues
{
	private static final long serialVersionUID = 7526472295622777712L;
	/**
	 * Sentinel stored by setDestCount when the text cannot be parsed as an int.
	 */
	private static final int nonNumericEntry = -65535;
	/**
	 * Static, so setFirst changes the value seen by every instance in the JVM.
	 */
	private static boolean first = true;
	
	protected String scandest = null;
	protected String testprint = null;

	protected String destNamePrint = "", destLocationPrint = "", destQueuePrint="", jobname = "";
	protected String destIPPrint = "", destPrefixPrint = "";
	protected String destUserPrint = "", destPasswordPrint = "", destDirPrint = "", destNickNamePrint = "";
	protected String v4addr = "", v6addr = "";
	protected String media = "";
	protected int gamma = 1700, photo = 1, copies = 0;

	protected int scanDestination = 1, destCountsym = 0, allowLocalFile = 0;
	protected int scanToNet1=0, destPrint = 0, destURIPrint = 0, destCountPrint = 0, destPreview = 0;
	protected boolean allowLocalFileChg = false;
	protected boolean dirtyScanDest = false, dirtyScanCnt = false, dirtyDest = false, dirtyDestJob = false, dirtyDestMenu = false;
	protected boolean stp_state = false;
	
	protected ArrayList<DDMenu> active = null, printers = null, destinations = null;
	protected ArrayList<DDMenu> medias = null;
	protected ArrayList<DDMenu> defMediaXEROXWC7345 = null, defMediaXEROXWC55 = null, defMediaHP4500PS = null, defMediaHP650C = null;

	/**
	 * Returns an empty ActionErrors, so Struts validation never reports an error for this form.
	 */
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest request)
	{ 
		ActionErrors actionErrors = new ActionErrors();
		return actionErrors;
	}

	public int getCopies() { return copies; }
	public void setCopies(int c) { if(c != copies) setDirtyDestJob(true); copies = c; }
	
	public String getMedia() {	return media;	}
	/**
	 * The dirty check runs only when both old and new values are non-null; a null is stored
	 * without marking anything dirty.
	 */
	public void setMedia(String s) { if(s != null && media != null && !s.equals(media)) setDirtyDestJob(true); media = s; }
	
	public int getGamma() { return gamma; }
	public void setGamma(int g) { if(g != gamma) setDirtyDestJob(true); gamma = g; }
	
	public int getPhoto() { return photo; }
	public void setPhoto(int p) { if(p != photo) setDirtyDestJob(true); photo = p; }

	/**
	 * Stores a shallow copy, so later changes to the caller's list do not affect this form; with
	 * print set, the names are written to standard output after a header printed before the first
	 * entry. A null argument clears the list.
	 */
	public void setMedias(ArrayList<DDMenu> p, boolean print)
	{
		if(p != null)
		{
			medias = new ArrayList<DDMenu>(p);
			for(int i=0; print && i<medias.size(); i++)
			{
				if(i == 0) System.out.println("\n---------Medias----------\n");
				System.out.println(medias.get(i).getName());
			}
		}
		else medias = null;
	}
	public ArrayList<DDMenu> getMedias() { return medias; }

	public ArrayList<DDMenu> getPrinters() { return printers; }
	/**
	 * Stores the caller's list itself, not a copy, unlike setMedias and setDestinations.
	 */
	public void setPrinters(ArrayList<DDMenu> p) { printers = p; }

	public ArrayList<DDMenu> getActive() { return active; }
	public void setActive(ArrayList<DDMenu> a) { active = a; }
	
	public void setDestPrint(int i) { if(i != destPrint) setDirtyScanDest(true, 2); destPrint = i;	}
	public int getDestPrint() {	return destPrint;	}
	/**
	 * Decimal text of destPrint, for example 2 gives "2"; the other Str getters work the same way.
	 */
	public String getDestPrintStr() {	return new Integer(destPrint).toString();	}
	
	public void setDestPreview(int i) { if(i != destPreview) setDirtyDestJob(true); destPreview = i; }
	public int getDestPreview() {	return destPreview;	}
	public String getDestPreviewStr() {	return new Integer(destPreview).toString();	}
	
	public void setFirst(boolean b)	{ first = b; }
	public boolean isFirst() {	return first; }
	
	public void setDest(int d) { if(d != scanDestination) setDirtyDestMenu(true); scanDestination = d; }
	public int getDest() {	return scanDestination; }
	
	public boolean isDirtyDest() { return dirtyDest; }
	public void setDirtyDest(boolean b)	{ dirtyDest = b; }
	
    public void setScanDest(String sd) { scandest = sd; }
    public String getScanDest() { return scandest; }
    
    public void setTestPrint(String tp) { testprint = tp; }
    public String getTestPrint() { return testprint; }
    
	public void setDestinations(ArrayList<DDMenu> d, boolean print)
	{ 
		if(d != null)
		{
			destinations = new ArrayList<DDMenu>(d);
			for(int i=0; print && i<destinations.size(); i++)
			{
				if(i == 0) System.out.println("\n------Destinations-------\n");
				System.out.println(destinations.get(i).getName());
			}
		}
		else destinations = null;
	}
	public ArrayList<DDMenu> getDestinations()
	{
		return destinations;
	}
	
	public void setDirtyDestJob(boolean b)
	{
		dirtyDestJob = b;
	}
	
	public boolean isDirtyDestJob()
	{
		return dirtyDestJob;
	}
	
	public void setDirtyDestMenu(boolean b)
	{
		dirtyDestMenu = b;
	}
	
	public boolean isDirtyDestMenu()
	{
		return dirtyDestMenu;
	}
	
	public void setDirtyScanDest(boolean b)
	{
		// Delegates with a src of 0; the two-argument form stores only the boolean.
		setDirtyScanDest(b, 0);
	}

	public void setDirtyScanDest(boolean b, int src)
	{
		dirtyScanDest = b;
	}
	
	public boolean isDirtyScanDest()	{	return dirtyScanDest;	}
	
	/**
	 * Raising the count flag also raises dirtyDest, but clearing it leaves dirtyDest unchanged.
	 */
	public void setDirtyScanCnt(boolean b) { dirtyScanCnt = b; if(b) setDirtyDest(true); }
	public boolean isDirtyScanCnt() { return dirtyScanCnt;	}
	
	/**
	 * dirtyDest is raised only when the value changes, while allowLocalFileChg is recomputed on
	 * every call and is true only for the value 1.
	 */
	public void setAllowLocalFile(int i)
	{
		if(i != allowLocalFile) setDirtyDest(true);
		setAllowLocalFileChg(i == 1);
		allowLocalFile = i;
	}

	public int getAllowLocalFile() { return allowLocalFile;	}
	
	public void setAllowLocalFileChg(boolean change) { allowLocalFileChg = change; }
	public boolean isAllowLocalFileChg() { return allowLocalFileChg; }

	/**
	 * The argument must be non-null, because the String constructor used for the copy rejects
	 * null; the same holds for the other string setters that copy with new String.
	 */
	public void setDestNamePrint(String s) { if(s != null && destNamePrint != null && !s.equals(destNamePrint)) setDirtyScanDest(true, 6); destNamePrint = new String(s); }
	public String getDestNamePrint() { return destNamePrint; }

	public void setDestNickNamePrint(String s) { if(s != null && destNickNamePrint != null && !s.equals(destNickNamePrint)) setDirtyDestJob(true); destNickNamePrint = new String(s); }
	public String getDestNickNamePrint() { return destNickNamePrint; }

	public void setJobname(String s) { if(s != null && jobname != null && !s.equals(jobname)) setDirtyDestJob(true); jobname = new String(s); }
	public String getJobname() { return jobname; }

	public void setDestQueuePrint(String s) { if(s != null && destQueuePrint != null && !s.equals(destQueuePrint)) setDirtyScanDest(true, 7); destQueuePrint = new String(s); }
	public String getDestQueuePrint() { return destQueuePrint; }

	public void setDestLocationPrint(String s) { if(s != null && destLocationPrint != null && !s.equals(destLocationPrint)) setDirtyDestJob(true); destLocationPrint = new String(s); }
	public String getDestLocationPrint() { return destLocationPrint; }
	
	public void setDestPrefixPrint(String s) { if(s != null && destPrefixPrint != null && !s.equals(destPrefixPrint)) setDirtyScanDest(true, 8); destPrefixPrint = new String(s); }
	public String getDestPrefixPrint() { return destPrefixPrint; }
	
	public void setDestIPPrint(String s){ if(s != null && destIPPrint != null && !s.equals(destIPPrint)) setDirtyScanDest(true, 9); destIPPrint = new String(s);}
	public String getDestIPPrint() { return destIPPrint; }

	public void setDestUserPrint(String s) { if(s != null && destUserPrint != null && !s.equals(destUserPrint)) setDirtyScanDest(true, 11); destUserPrint = new String(s); }
	public String getDestUserPrint() { return destUserPrint; }

	public void setDestPasswordPrint(String s) { if(s != null && destPasswordPrint != null && !s.equals(destPasswordPrint)) setDirtyScanDest(true, 13); destPasswordPrint = new String(s); }
	public String getDestPasswordPrint() { return destPasswordPrint; }

	public void setDestDirPrint(String s) { if(s != null && destDirPrint != null && !s.equals(destDirPrint)) setDirtyScanDest(true, 15); destDirPrint = new String(s); }
	public String getDestDirPrint() { return destDirPrint; }
	
	public void setDestCountsym(int i) { if(destCountsym != i) setDirtyScanCnt(true); destCountsym = i; }
	public int getDestCountsym() {	return destCountsym; }
	/**
	 * Returns destCountsym as text, the counterpart of setDestCount.
	 */
	public String getDestCount() {	return new Integer(destCountsym).toString(); }

	/**
	 * Parses count in two steps so that values too large for an int are told apart from text that
	 * is not a number. "3000000000" parses as a long above Integer.MAX_VALUE and is stored as
	 * -2147483647. "abc", null or "-3000000000" make a parse throw and are stored as -65535. Both
	 * cases raise dirtyScanCnt directly, and setDestCountsym raises it again if the stored value
	 * changes.
	 */
	public void setDestCount(String count)
	{
		int c1 = 0;
		try
		{
			if(Long.parseLong(count) > Integer.MAX_VALUE)
			{
				c1 = Integer.MIN_VALUE + 1;
				setDirtyScanCnt(true);
			}
			else
				c1 = Integer.parseInt(count);
		}
		catch(Exception e)
		{
			c1 = nonNumericEntry;
			setDirtyScanCnt(true);
		}
		setDestCountsym(c1);
	}
	
	public void setDestCountPrint(int i) { if(destCountPrint != i) setDirtyScanCnt(true); destCountPrint = i; }
	public int getDestCountPrint() {	return destCountPrint; }
	public String getDestCountPrintStr() {	return new Integer(destCountPrint).toString(); }

	public void setDestURIPrint(int i)
	{
		if(destURIPrint != i) setDirtyScanDest(true, 18);
		destURIPrint = i;
	}
	public int getDestURIPrint() { return destURIPrint; }
	public String getDestURIPrintStr() { return new Integer(destURIPrint).toString(); }
	
	public ArrayList<DDMenu> getDefMediaHP650C() { return defMediaHP650C; }
	public void setDefMediaHP650C(ArrayList<DDMenu> m) { defMediaHP650C = m; }
	/**
	 * Appends one entry. Index 0 first empties the list, so calls with indexes 0..n-1 rebuild it.
	 * The list must already have been set through the list setter, or the call throws
	 * NullPointerException; the three other setters of this shape work the same way.
	 */
	public void setDefMediaHP650C(String s, int val, int i) 
	{ 
		if(i == 0) defMediaHP650C.clear();
		defMediaHP650C.add(new DDMenu(s, val));
	}

	public ArrayList<DDMenu> getDefMediaHP4500PS() { return defMediaHP4500PS; }
	public void setDefMediaHP4500PS(ArrayList<DDMenu> m) { defMediaHP4500PS = m; }
	public void setDefMediaHP4500PS(String s, int val, int i) 
	{ 
		if(i == 0) defMediaHP4500PS.clear();
		defMediaHP4500PS.add(new DDMenu(s, val));
	}

	public ArrayList<DDMenu> getDefMediaXEROXWC55() { return defMediaXEROXWC55; }
	public void setDefMediaXEROXWC55(ArrayList<DDMenu> m) { defMediaXEROXWC55 = m; }
	public void setDefMediaXEROXWC55(String s, int val, int i) 
	{ 
		if(i == 0) defMediaXEROXWC55.clear();
		defMediaXEROXWC55.add(new DDMenu(s, val));
	}

	public ArrayList<DDMenu> getDefMediaXEROXWC7345() { return defMediaXEROXWC7345; }
	public void setDefMediaXEROXWC7345(ArrayList<DDMenu> m) { defMediaXEROXWC7345 = m; }
	public void setDefMediaXEROXWC7345(String s, int val, int i) 
	{ 
		if(i == 0) defMediaXEROXWC7345.clear();
		defMediaXEROXWC7345.add(new DDMenu(s, val));
	}

	public void setV4A(String v4) {	v4addr = v4;	}
	public String getV4A() { return v4addr;	}
	
	public void setV6A(String v6) { v6addr = v6; }
	public String getV6A() { return v6addr; }
	
	public void setStp_state(boolean b) { stp_state = b; }
	public boolean isStp_state() { return stp_state; }

	/**
	 * Returns at once when asked to copy onto itself or onto null.
	 */
	public void copyTo(ScanPrintValues destination)
	{
    	if(this == destination || destination == null) return;

    	try
        {
    		// Non-empty IP text is passed through InetAddress lookup and replaced by its textual
    		// address form; a hostname here may need name resolution. When the lookup throws, the
    		// catch copies the text unchanged.
    		destination.setDestIPPrint(destIPPrint.isEmpty() ? destIPPrint : Inet6Address.getByName(destIPPrint).getHostAddress());
        }
        catch(Exception e)
        {
        	destination.setDestIPPrint(destIPPrint);
        }
		// Value setters on the destination apply their own change checks and may raise its dirty
		// flags.
		destination.setDestPrefixPrint(destPrefixPrint);
		destination.setDestNamePrint(destNamePrint);
		destination.setDestNickNamePrint(destNickNamePrint);
		destination.setDestQueuePrint(destQueuePrint);
		destination.setJobname(jobname);
		destination.setGamma(gamma);
		destination.setPhoto(photo);
		destination.setMedia(media);
		destination.setCopies(copies);
		destination.setDestLocationPrint(destLocationPrint);
		destination.setDestPrint(destPrint);
		destination.setDestURIPrint(destURIPrint);   
		destination.setDestCountPrint(destCountPrint);
		destination.setDestPreview(destPreview);
		// These flag copies overwrite whatever the earlier value setters raised. setDest and the
		// user, password and directory setters run after them, so in a destination of this class
		// they can still raise dirtyDestMenu or dirtyScanDest when values differ.
		destination.setDirtyDestJob(dirtyDestJob);
		destination.setDirtyDestMenu(dirtyDestMenu);
		destination.setDirtyDest(dirtyDest);
		destination.setDirtyScanDest(dirtyScanDest);
		// In a destination of this class, passing true here also sets dirtyDest to true, whatever
		// the copy on the line above wrote.
		destination.setDirtyScanCnt(dirtyScanCnt);
		destination.setDest(scanDestination);
		// The lists are passed by reference, so both forms share them afterward.
		destination.setActive(active);
		destination.setPrinters(printers);
		destination.setDestUserPrint(destUserPrint);
		destination.setDestPasswordPrint(destPasswordPrint);
		destination.setDestDirPrint(destDirPrint);
		destination.setDefMediaXEROXWC7345(defMediaXEROXWC7345);
		destination.setDefMediaXEROXWC55(defMediaXEROXWC55);
		destination.setDefMediaHP4500PS(defMediaHP4500PS);
		destination.setDefMediaHP650C(defMediaHP650C);
    }
    
	/**
	 * The new form starts with default values, so any field copyTo does not set keeps its default
	 * in the clone.
	 */
	public Object clone()
	{
		ScanPrintActionForm clone = new ScanPrintActionForm();
		copyTo(clone);
		return clone;
	}
}
