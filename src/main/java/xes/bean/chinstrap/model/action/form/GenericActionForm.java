/*
 * Holds the general program options behind a Struts form: date and time parts, display units,
 * refresh interval, debug and reprint settings, and the region and area menu lists. Most option
 * setters compare the new value with the current one and raise dirtyGeneric on a difference. The
 * date and time setters raise dirtyTime instead, and setActiveParm also raises dirtyActUsr, so a
 * caller can tell which groups changed after the form is filled. The value setters only ever raise
 * these flags; clearing them is left to their own setters.
 */
package xes.bean.chinstrap.model.action.form;

import java.io.Serializable;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import xes.rmi.chinstrap.transfer.DDMenu;
import xes.rmi.chinstrap.transfer.GenericValues;

/**
 * General program options form.
 */
public class GenericActionForm extends RowsForm implements Serializable, GenericValues {
	/**
	 * The same serialVersionUID value appears in JobReprintActionForm.
	 */
	private static final long serialVersionUID = 7526472295622777712L;

	/**
	 * Date and time parts start at 0, while displayUnits and unitsOverride start at -1, so a first
	 * setDisplayUnits call with 0 or any other value than -1 counts as a change.
	 */
	protected int      month             = 0,
	                   day               = 0,
	                   year              = 0,
	                   hour              = 0,
			           minute            = 0,
	                   second            = 0,
	                   dateFormat        = 0,
			           area              = 0,
	                   reprintPolicy     = 0,
                       region            = 0,
                       displayUnits      = -1,
                       unitsOverride     = -1;			   
    /**
     * These start non-null so the string setters can compare old and new values; when the current
     * value is null, their change check is skipped.
     */
    protected String   pmtRefresh        = "10",
    				   debugToDisk       = "",
                       activeParm        = "0";
    protected String   generic           = null;
                       
    /**
     * The Change flags record whether the matching string option was last set to "1", separately
     * from whether it differed from before.
     */
    protected boolean  debugToDiskChange = false,
	                   international     = false,
	                   dirtyGeneric      = false;
	protected boolean  dirtyTime         = false,
	                   dirtyActUsr       = false;
	
	/**
	 * Both lists hold copies made by setRegions and setAreas, and are null when those were given
	 * null.
	 */
	protected ArrayList regions  = null;
	protected ArrayList areas    = null;
	
	protected String    jobReprintEnable       = "";
	protected boolean   jobReprintEnableChange = false;
	protected String    thumbnailCreation      = "";
    protected boolean   thumbnailCreationChange = false;
    
    protected boolean immediateEnabled = false;
	
	/**
	 * Returns an empty ActionErrors, which Struts treats as passing, so this form never blocks a
	 * submission.
	 */
	public ActionErrors validate(ActionMapping mapping,
	                             HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
	    return errors;
	}
	
	public void setDirtyGeneric(boolean d){ 
		dirtyGeneric = d; 
	}
	public boolean isDirtyGeneric(){ 
		return dirtyGeneric; 
	}
	
	public void setDirtyTime(boolean d){ 
		dirtyTime = d; 
	}
	public boolean isDirtyTime(){ 
		return dirtyTime; 
	}
	
	public void setDirtyActUsr(boolean d){ 
		dirtyActUsr = d; 
	}
	public boolean isDirtyActUsr(){ 
		return dirtyActUsr; 
	}
	
	/**
	 * A differing non-null value marks both generic and active-user changes; for example "0" to
	 * "2" sets both flags, "0" to "0" sets neither, and a null argument is stored without marking
	 * anything.
	 */
	public void setActiveParm(String parm) { 
	    if ((parm != null) && (activeParm != null) &&
		    (!parm.equals(activeParm))) {
		    setDirtyGeneric(true);
		    setDirtyActUsr(true);
		}
		activeParm = parm;
	}
	public String getActiveParm() { 
	    return activeParm; 
	}

	/**
	 * For example "10" to "30" marks dirtyGeneric; the same value or a null argument does not.
	 */
	public void setPmtRefresh(String refresh) {
	    if ((refresh != null) && (pmtRefresh != null ) &&
		    (!refresh.equals(pmtRefresh))) {
		    setDirtyGeneric(true);
		}
		pmtRefresh = refresh; 
	}
	public String getPmtRefresh() { 
	    return pmtRefresh; 
	}
	
	/**
	 * Compared as ints, so with the initial -1 any real unit value marks the form dirty on the
	 * first call.
	 */
	public void setDisplayUnits(int units) {
	    if ( units != displayUnits ) setDirtyGeneric(true);
		displayUnits = units; 
	}
	public int getDisplayUnits() { 
	    return displayUnits; 
	}
	
	/**
	 * Unlike displayUnits, changing the override marks nothing dirty.
	 */
	public void setUnitsOverride(int override) { 
	    unitsOverride = override; 
	}
	public int getUnitsOverride() { 
	    return unitsOverride; 
	}
	
	public void setDebugToDiskChange(boolean change) { 
	    debugToDiskChange = change; 
	}
	public boolean isDebugToDiskChange() { 
	    return debugToDiskChange; 
	}
	
	public String getDebugToDisk() { 
	    return debugToDisk; 
	}
	/**
	 * Sets debugToDiskChange to whether the new value is "1" regardless of whether it differs, so
	 * setting "1" twice leaves the flag true while dirtyGeneric is raised only on the first call.
	 */
	public void setDebugToDisk(String debug) {
	    if ((debug != null) && (debugToDisk != null) &&
		    (!debug.equals(debugToDisk))) {
		    setDirtyGeneric(true);
		}
		setDebugToDiskChange(debug.equals("1") ? true : false);
		debugToDisk = debug; 
	}
	
	/**
	 * Each date and time setter raises dirtyTime rather than dirtyGeneric, keeping time changes
	 * tracked apart from the other options.
	 */
	public void setMonth(int newMonth){ 
	    if (newMonth != month) setDirtyTime(true); 
		month=newMonth; 
	}
	public int getMonth(){ 
	    return month; 
	}
	
	public void setDay(int newDay){ 
		if (newDay != day) setDirtyTime(true);
		day=newDay; 
	}
	public int getDay(){ 
	    return day; 
	}
	
	public void setYear(int newYear){ 
	    if (newYear != year) setDirtyTime(true);
		year=newYear; 
	}
	public int getYear(){ 
	    return year; 
	}
	
	public void setHour(int newHour){ 
	    if (newHour != hour) setDirtyTime(true);
		hour=newHour; 
	}
	public int getHour(){ 
	    return hour; 
	}
	
	public void setMinute(int newMinute){ 
	    if (newMinute != minute) setDirtyTime(true);
		minute=newMinute; 
	}
	public int getMinute(){ 
	    return minute; 
	}
	
	public void setSecond(int newSecond){ 
		if (newSecond != second) setDirtyTime(true);
		second=newSecond;
	}
	public int getSecond(){ 
	    return second; 
	}
	
	public void setDateFormat(int newDateFormat){ 
	    if (newDateFormat != dateFormat) setDirtyTime(true);
		dateFormat=newDateFormat; 
	}
	public int getDateFormat(){ 
	    return dateFormat; 
	}
	public ArrayList getDateFormats() { 
	    return null; 
	}
	public void setDateFormats(ArrayList arraylist) { 
	    return; 
	}
	
	public boolean isInternational(){ 
		return international; 
	}
	public void setInternational(boolean newInternational){ 
	    international = newInternational; 
	}
	
	/**
	 * Region, area, international and generic setters store the value without touching any dirty
	 * flag.
	 */
	public void setRegion(int newRegion){ 
	    region=newRegion; 
	}
	public int getRegion(){ 
	    return region; 
	}
	/**
	 * Stores a shallow copy so later changes to the caller's list do not show here; when print is
	 * true it writes a heading and each entry's name to standard output, which casts every element
	 * to DDMenu.
	 */
	public void setRegions(ArrayList newRegions, boolean print){
	    if (newRegions != null) {
		    regions = new ArrayList(newRegions);
		    for (int i=0; print && (i < regions.size()); i++) {
		        if (i==0) System.out.println("\n---------Regions" +
			        "----------\n");
			    System.out.println(((DDMenu) regions.get(i)).getName());
			}
		} else {
		    regions = null;
		}
	}
	public ArrayList getRegions(){ 
	    return regions; 
	}
	
	public void setArea(int newArea){ 
	    area=newArea; 
	}
	public int getArea(){ 
	    return area; 
	}
	
	/**
	 * Same as setRegions, with a "Zones" heading when printing.
	 */
	public void setAreas(ArrayList newAreas, boolean print) {
	    if (newAreas != null) {
		    areas = new ArrayList(newAreas);
			for (int i=0; print && (i < areas.size()); i++) {
			    if (i==0) System.out.println("\n----------Zones-----------" +
				    "\n");
				System.out.println(((DDMenu) areas.get(i)).getName()); 
			}
		} else {
		    areas = null;
		}
	}
	public ArrayList getAreas(){ 
	    return areas; 
	}
	
	/**
	 * An int comparison, so any differing policy number marks dirtyGeneric.
	 */
	public void setReprintPolicy(int reprint) {
	    if (reprint != reprintPolicy) setDirtyGeneric(true);
		reprintPolicy=reprint; 
	}
	public int getReprintPolicy() { 
	    return reprintPolicy; 
	}
	
	public void setGeneric(String newGeneric){ 
	    generic=newGeneric; 
	}
	public String getGeneric(){ 
	    return generic; 
	}
	
	
	/**
	 * Marks dirtyGeneric when the value differs from the current one, then sets
	 * jobReprintEnableChange to whether the new value is "1".
	 */
	public void setJobReprintEnable(String reprintEnable) {
	    if ((reprintEnable != null) && (reprintEnable!=null) &&
		    (!reprintEnable.equals(jobReprintEnable))) {
		    setDirtyGeneric(true);
		}
		setJobReprintEnableChange(reprintEnable.equals("1") ? true : false);
		jobReprintEnable = reprintEnable; 
	}
	public String getJobReprintEnable() { 
	    return jobReprintEnable; 
	}
	
	public void setJobReprintEnableChange(boolean change) { 
	    jobReprintEnableChange = change; 
	} 
	public boolean isJobReprintEnableChange() { 
	    return jobReprintEnableChange; 
	}
	
	/**
	 * Works like setJobReprintEnable: dirtyGeneric on a differing value, and
	 * thumbnailCreationChange true only for "1".
	 */
	public void setThumbnailCreation(String thumb) {
	    if ((thumbnailCreation != null) && (thumb != null) &&
		    (!thumb.equals(thumbnailCreation))) {
		    setDirtyGeneric(true);
		}
	    setThumbnailCreationChange(thumb.equals("1") ? true : false);
	    thumbnailCreation = thumb;
	}
	public String getThumbnailCreation() { 
	    return thumbnailCreation; 
	}
    public void setThumbnailCreationChange(boolean change) { 
        thumbnailCreationChange = change; 
    } 
    public boolean isThumbnailCreationChange() { 
        return thumbnailCreationChange; 
    }
    
    /**
     * A plain flag that plays no part in the dirty tracking.
     */
    public void setImmediateEnabled( boolean enabled )
    {
    	immediateEnabled = enabled;
    }
    
    public boolean isImmediateEnabled()
    {
    	return immediateEnabled;
    }
}
