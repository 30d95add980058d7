/*
 * Backs a Struts form for reprinting jobs. It holds the menu lists shown on the page, hidden
 * string fields that carry the chosen job's settings back on submit, and "TRUE"/"FALSE" strings
 * saying which settings may be edited. The Rp getters turn a job id into an array index with
 * indexForId and read that job's reprint settings from jsJobAdvInfo, a field not declared in this
 * class, returning each as a String. After a reprint attempt, setReprintErrors records the failed
 * job ids so that isReprintSuccess can answer for each job. copyTo and clone carry only device,
 * tray and finisher fields, not the reprint state.
 */
package xes.bean.chinstrap.model.action.form;

import java.io.Serializable;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import xes.rmi.chinstrap.transfer.DDMenu;
import xes.rmi.chinstrap.transfer.JobReprintValues;
import xes.rmi.chinstrap.transfer.JsJobInfo;

/**
 * Job reprint form.
 */
public class JobReprintActionForm extends RowsForm implements Serializable, JobReprintValues {
	private static final long serialVersionUID = 7526472295622777712L;
	/**
	 * Menu lists start as empty lists, so the getters return an empty list rather than null until
	 * a setter replaces them.
	 */
	private ArrayList<DDMenu> mediaTypesNoAny = new ArrayList<DDMenu>();
	private ArrayList<DDMenu> mediaSizes      = new ArrayList<DDMenu>();
	private ArrayList<DDMenu> mediaSources    = new ArrayList<DDMenu>();
	private ArrayList<DDMenu> finPrograms     = new ArrayList<DDMenu>();
	private ArrayList<DDMenu> finTitleBlocks  = new ArrayList<DDMenu>();
	private ArrayList<DDMenu> finOutputBins   = new ArrayList<DDMenu>();
	private String            reprint         = null;

	/**
	 * Finishing is assumed present until setFinPresent says otherwise.
	 */
	private boolean finPresent = true;
	
	// hidden values
	private String hiddenJobId              = "";
	/**
	 * Each hidden value starts empty, and its setter stores a new String built from the argument.
	 */
	private String hiddenMediaType          = "";
	private String hiddenMediaSize          = "";
	private String hiddenMediaSource        = "";
	private String hiddenCopyCount          = "";
	private String hiddenScale              = "";
	private String hiddenScaleFixed         = "";
	private String hiddenCollation          = "";
	private String hiddenFinProgs           = "";
	private String hiddenFinTBs             = "";
	private String hiddenFinBins            = "";
	private String hiddenUserId             = "";
	private String hiddenAccountId          = "";
	
	// hidden enable flags
	private String hiddenEnableMediaType    = "FALSE";
	private String hiddenEnableMediaSize    = "FALSE";
	private String hiddenEnableMediaSource  = "FALSE";
	private String hiddenEnableCopyCount    = "FALSE";
	private String hiddenEnableScale        = "FALSE";
	private String hiddenEnableCollation    = "FALSE";
	private String hiddenEnableFinishing    = "FALSE";
	private String hiddenEnableAccounts     = "FALSE";
	
	/**
	 * Job ids whose reprint failed; setReprintErrors replaces the whole content.
	 */
	private ArrayList<Integer> reprintErrors = new ArrayList<Integer>();

	public JobReprintActionForm() {
		super();
	}
	
	/**
	 * Always returns an empty ActionErrors, so Struts lets every submission through.
	 */
	public ActionErrors validate(ActionMapping mapping,
	                             HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		return errors;
	}
	
	public void setHiddenEnableAccounts(String en) {
        hiddenEnableAccounts = en;
    }
	public String getHiddenEnableAccounts() {
        return hiddenEnableAccounts;
    }
	public boolean isHiddenEnabledAccounts() {
        return hiddenEnableAccounts.equals("TRUE");
    }
	
	public void setHiddenEnableMediaType(String en) {
        hiddenEnableMediaType = en;
    }
	public String getHiddenEnableMediaType() {
        return hiddenEnableMediaType;
    }
	public boolean isHiddenEnabledMediaType() {
        return hiddenEnableMediaType.equals("TRUE");
    }
	
	public void setHiddenEnableMediaSize(String en) {
        hiddenEnableMediaSize = en;
    }
	public String getHiddenEnableMediaSize() {
        return hiddenEnableMediaSize;
    }
	public boolean isHiddenEnabledMediaSize() {
        return hiddenEnableMediaSize.equals("TRUE");
    }
	
	public void setHiddenEnableMediaSource(String en) {
        hiddenEnableMediaSource = en;
    }
	public String getHiddenEnableMediaSource() {
        return hiddenEnableMediaSource;
    }
	public boolean isHiddenEnabledMediaSource() {
        return hiddenEnableMediaSource.equals("TRUE");
    }
	
	public void setHiddenEnableCopyCount(String en) {
        hiddenEnableCopyCount = en;
    }
	public String getHiddenEnableCopyCount() {
        return hiddenEnableCopyCount;
    }
	public boolean isHiddenEnabledCopyCount() {
        return hiddenEnableCopyCount.equals("TRUE");
    }
	
	public void setHiddenEnableScale(String en) {
        hiddenEnableScale = en;
    }
	public String getHiddenEnableScale() {
        return hiddenEnableScale;
    }
	public boolean isHiddenEnabledScale() {
        return hiddenEnableScale.equals("TRUE");
    }
	
	public void setHiddenEnableCollation(String en) {
        hiddenEnableCollation = en;
    }
	public String getHiddenEnableCollation() {
        return hiddenEnableCollation;
    }
	public boolean isHiddenEnabledCollation() {
        return hiddenEnableCollation.equals("TRUE");
    }
	
	public void setHiddenEnableFinishing(String en) {
        hiddenEnableFinishing = en;
    }
	public String getHiddenEnableFinishing() {
        return hiddenEnableFinishing;
    }
	public boolean isHiddenEnabledFinishing() {
        return hiddenEnableFinishing.equals("TRUE");
    }
	
	/**
	 * True when at least one of the eight enable flags reads exactly "TRUE"; for example, copy
	 * count alone being "TRUE" is enough.
	 */
	public boolean isRpEnabled() {
        return isHiddenEnabledFinishing() || isHiddenEnabledCollation() ||
	        isHiddenEnabledScale() || isHiddenEnabledCopyCount() ||
	        isHiddenEnabledMediaSource() || isHiddenEnabledMediaSize() ||
	        isHiddenEnabledMediaType() || isHiddenEnabledAccounts();
    }
	
	public void setHiddenUserId(String id) { 
	    hiddenUserId = new String(id);
	}
	public String getHiddenUserId() { 
	    return hiddenUserId; 
	}
	
	public void setHiddenAccountId(String id) { 
	    hiddenAccountId = new String(id);
	}
	public String getHiddenAccountId() { 
	    return hiddenAccountId; 
	}
	
	public void setHiddenJobId(String id) { 
	    hiddenJobId = new String(id);
	}
	public String getHiddenJobId() { 
	    return hiddenJobId; 
	}
	
	/**
	 * Parses the hidden id as a decimal int, so the empty initial value or any non-numeric text
	 * makes new Integer throw NumberFormatException.
	 */
	public int getHiddenJobIdNum() {
	    return new Integer(getHiddenJobId()).intValue();
	}
	
	public void setHiddenMediaType(String type) { 
	    hiddenMediaType = new String(type); 
	}
	public String getHiddenMediaType() {
        return hiddenMediaType; 
    }
	
	public void setHiddenMediaSize(String size) { 
	    hiddenMediaSize = new String(size); 
	}
	public String getHiddenMediaSize() {
	    return hiddenMediaSize;
    }
	
	/**
	 * The media source setter and getter both print the value to standard output on every call.
	 */
	public void setHiddenMediaSource(String src) { 
	    hiddenMediaSource = new String(src); 
	    System.out.println("setHiddenMediaSource: "+hiddenMediaSource);
	}
	public String getHiddenMediaSource() {
	    System.out.println("getHiddenMediaSource: "+hiddenMediaSource);
        return hiddenMediaSource; 
    }
	
	public void setHiddenCopyCount(String count) { 
	    hiddenCopyCount = new String(count); 
	}
	public String getHiddenCopyCount() {
	    return hiddenCopyCount; 
	}
	
	public void setHiddenScale(String scale) { 
	    hiddenScale = new String(scale); 
	}
	public String getHiddenScale() {
	    return hiddenScale; 
	}
	
	public void setHiddenScaleFixed(String scale) { 
	    hiddenScaleFixed = new String(scale); 
	}
	public String getHiddenScaleFixed() {
	    return hiddenScaleFixed; 
	}
	
	public void setHiddenCollation(String collate) { 
	    hiddenCollation = new String(collate); 
	}
	public String getHiddenCollation() {
	    return hiddenCollation; 
	}
	
	public void setHiddenFinProgs(String progs) { 
	    hiddenFinProgs = new String(progs); 
	}
	public String getHiddenFinProgs() {
	    return hiddenFinProgs; 
	}
	
	public void setHiddenFinTBs(String tb) { 
	    hiddenFinTBs = new String(tb); 
	}
	public String getHiddenFinTBs() {
	    return hiddenFinTBs; 
	}
	
	public void setHiddenFinBins(String bin) { 
	    hiddenFinBins = new String(bin); 
	}
	public String getHiddenFinBins() {
	    return hiddenFinBins; 
	}
	
	/**
	 * Returns the actual offset index into the job array for the
	 * given reprintable job id, or 0 if none matches.
	 */
	private int indexForId(int id) {
	    // Scans in array order and returns the first job that is reprintable and has the id; a job
	    // with a matching id that is not reprintable is passed over. When the array is null or
	    // nothing matches, the result is 0, so the Rp getters then read the job at index 0.
	    JsJobInfo jobs[] = jsJobAdvInfo.getJobsInfo();
        for (int i=0; (jobs != null) && (i < jobs.length); i++) {
            if (jobs[i].isReprintable() &&
                (jobs[i].jobId == id)) return i;
        }
        return 0;
	}
	
	/**
	 * Each Rp getter maps the id to an index and builds its result by string concatenation, so a
	 * number becomes its decimal text and a null object becomes "null".
	 */
	public String getRpUserId(int id){ 
	    return ""+jsJobAdvInfo.getRpUserId(indexForId(id)); 
	}
	public String getRpAccountId(int id){ 
	    return ""+jsJobAdvInfo.getRpAccountId(indexForId(id)); 
	}
	public String getRpMediaType(int id){ 
	    return ""+jsJobAdvInfo.getRpType(indexForId(id)); 
	}
	public String getRpMediaSize(int id){ 
	    return ""+jsJobAdvInfo.getRpSize(indexForId(id)); 
	}
	public String getRpMediaSrc(int id){ 
	    return ""+jsJobAdvInfo.getRpSrc(indexForId(id)); 
	}
	public String getRpCopies(int id){ 
	    return ""+jsJobAdvInfo.getRpCopies(indexForId(id)); 
	}
	public String getRpScaled(int id){ 
	    return ""+jsJobAdvInfo.getRpScaled(indexForId(id)); 
	}
	public String getRpScaleVal(int id){ 
	    return ""+jsJobAdvInfo.getRpScaleVal(indexForId(id)); 
	}
	public String getRpCollate(int id){ 
	    return ""+jsJobAdvInfo.getRpCollate(indexForId(id)); 
	}
	public String getRpFProg(int id){ 
	    return ""+jsJobAdvInfo.getRpFProg(indexForId(id)); 
	}
	public String getRpFTB(int id){ 
	    return ""+jsJobAdvInfo.getRpFTB(indexForId(id)); 
	}
	public String getRpFBin(int id){ 
	    return ""+jsJobAdvInfo.getRpFBin(indexForId(id)); 
	}
	/**
	 * The one Rp lookup that returns a boolean rather than a String.
	 */
	public boolean isRpCopyJob(int id) { 
	    return jsJobAdvInfo.isRpCopyJob(indexForId(id)); 
	}
	
	public ArrayList<DDMenu> getMediaSizes() { 
	    return mediaSizes; 
	}
	/**
	 * The menu list setters keep the caller's list itself, so later changes to that list show
	 * through the getters.
	 */
	public void setMediaSizes(ArrayList<DDMenu> sizes) { 
	    mediaSizes = sizes; 
	}
	
	public ArrayList<DDMenu> getMediaSources() { 
	    return mediaSources; 
	}
	public void setMediaSources(ArrayList<DDMenu> sources) { 
	    mediaSources = sources; 
	}
	
	public ArrayList<DDMenu> getMediaTypesNoAny() { 
	    return mediaTypesNoAny; 
	}
	public void setMediaTypesNoAny(ArrayList<DDMenu> types) { 
	    mediaTypesNoAny = types; 
	}
	
	public ArrayList<DDMenu> getFinPrograms() { 
	    return finPrograms;
	}
	public void setFinPrograms(ArrayList<DDMenu> programs) { 
	    finPrograms = programs; 
	}
	
	public ArrayList<DDMenu> getFinOutputBins() { 
	    return finOutputBins; 
	}
	public void setFinOutputBins(ArrayList<DDMenu> bins) { 
	    finOutputBins = bins; 
	}
	
	public ArrayList<DDMenu> getFinTitleBlocks() { 
	    return finTitleBlocks; 
	}
	public void setFinTitleBlocks(ArrayList<DDMenu> blocks) { 
	    finTitleBlocks = blocks; 
	}
	
	public boolean getFinPresent() { 
	    return finPresent; 
	}
	public void setFinPresent(boolean present) { 
	    finPresent = present; 
	} 
	
	public void setReprint(String newReprint)  { 
	    reprint = newReprint; 
	}
	public String getReprint() { 
	    return reprint; 
	}
	
	/**
	 * Clears the list and then copies each id into it, so later changes to errorList are not seen
	 * here.
	 */
	public void setReprintErrors(ArrayList<Integer> errorList) { 
	    reprintErrors.clear();
	    
	    for (Integer jobId : errorList) {
	        reprintErrors.add(jobId);
	    }
	}
	/**
	 * contains compares by equals, so any Integer of the same value matches; after
	 * setReprintErrors with [7], job 7 reports false and job 8 true.
	 */
	public boolean isReprintSuccess(Integer jobId) {
	    return !reprintErrors.contains(jobId);
	}
	
	/**
	 * Copies the device name, refresh interval, printer variables, roll and tray counts, tray
	 * selections and finisher status into destination. It returns at once for null or for this
	 * form itself. Menu lists, hidden values, enable flags and reprint errors are not copied.
	 */
	public void copyTo(JobReprintValues destination) {
        if ((this == destination) || (destination == null)) return;
        
        destination.setDeviceName( deviceName );
        destination.setPmtRefresh( pmtRefresh );

        destination.setPrinterVarStr( printerVarStr );
        destination.setNumIOTRolls( numIOTRolls );
        destination.setNumIOTTrays( numIOTTrays );
        destination.setAllRolls( allRolls );
        destination.setTray1( inTray1 );
        destination.setTray2( inTray2 );

        destination.setFinError( finError );
        destination.setFinType( finType );
        destination.setFinState( finState );
    }
	/**
	 * Builds a new form and fills it through copyTo instead of using super.clone, so the copy
	 * starts with empty menus, default hidden values and no reprint errors.
	 */
	public Object clone() {
        JobReprintActionForm clone = new JobReprintActionForm();
        copyTo(clone);
        
        return clone;
    }
}
