/*
 * Holds the SNMP settings edited on a Struts form: community names, protocol version, trap
 * address, UDP port and six integer enable switches. Each enable setter compares the new value
 * with the stored one and sets the shared dirtySNMP flag when they differ. It also sets a matching
 * boolean that is true only when the new value is 1. None of these setters clears dirtySNMP; only
 * setDirtySNMP(false) does.
 */
package xes.bean.chinstrap.model.action.form;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import xes.rmi.chinstrap.transfer.SNMPValues;

public class SNMPActionForm extends RowsForm 
    implements Serializable, SNMPValues {
    private static final long serialVersionUID = 7526472295622777712L;
    /**
     * Starts as null, unlike the other string fields, which start empty, so getSNMP can return
     * null.
     */
    protected String snmp = null;

    protected String communityNameRO = "";
    protected String communityNameWR = "";
    protected String communityNameTrap = "";
    protected String communityNameTrapDefault = "";
    protected String udp = "";
    protected String v46addr = "";

    /**
     * Set by the enable setters whenever a switch receives a value different from the one stored.
     */
    protected boolean dirtySNMP = false;

    protected boolean enableV1V2Chg = false;
    protected boolean enablePrintChg = false;
    protected boolean enableJobChg = false;
    protected boolean enableColdChg = false;
    protected boolean enableWarmChg = false;
    protected boolean enableAddrChg = false;

    protected int enableV1V2 = 0;
    protected int enablePrint = 0;
    protected int enableJob = 0;
    protected int enableCold = 0;
    protected int enableWarm = 0;
    protected int enableAddr = 0;

    /**
     * setVer and setTrap store their values without touching dirtySNMP.
     */
    protected int ver= 0;
    protected int trap = 1;


    public ActionErrors validate(ActionMapping mapping,
	HttpServletRequest request) {
	// An empty ActionErrors means validation always passes, so values reach the action unchecked.
	ActionErrors errors = new ActionErrors();
	return(errors);
    }


    public void setDirtySNMP(boolean dirty) {
	dirtySNMP = dirty;
    }

    public boolean isDirtySNMP() {
	return(dirtySNMP);
    }

    public void setSNMP(String snmp) {
	this.snmp = snmp;
	return;
    }

    public String getSNMP() {
	return(snmp);
    }

    /**
     * Example: with 0 stored, setEnableV1V2(1) marks the form dirty, sets the Chg flag true and
     * stores 1. Repeating the call leaves dirtySNMP unchanged. setEnableV1V2(2) marks the form
     * dirty but sets the Chg flag false.
     */
    public void setEnableV1V2(int enable) {

	if (enable != enableV1V2) {
	    setDirtySNMP(true);
	}

	// The Chg flag records whether the new value equals 1, not whether it differs from the old
	// one.
	setEnableV1V2Chg((enable == 1) ? true : false);

	// The value is stored only after the comparison above, otherwise that comparison would always
	// see equal values.
	enableV1V2 = enable;
    }

    public int getEnableV1V2() {
	return(enableV1V2);
    }

    public void setEnableV1V2Chg(boolean enableChg) {


	enableV1V2Chg = enableChg;
    }

    public boolean isEnableV1V2Chg() {
	return(enableV1V2Chg);
    }

    /**
     * The community, address and port setters store their arguments as given, null included, and
     * never mark the form dirty.
     */
    public void setCommunityNameRO(String name) {
	communityNameRO = name;
    }

    public String getCommunityNameRO() {
	return(communityNameRO);
    }

    public void setCommunityNameWR(String name) {
	communityNameWR = name;
    }

    public String getCommunityNameWR() {
	return(communityNameWR);
    }

    public void setCommunityNameTrapDefault(String def) {
	communityNameTrapDefault = def;
    }

    public String getCommunityNameTrapDefault() {
	return(communityNameTrapDefault);
    }

    public void setCommunityNameTrap(String name) {
	communityNameTrap = name;
    }

    public String getCommunityNameTrap() {
	return(communityNameTrap);
    }

    public void setVer(int version) {
	this.ver = version;
    }

    public int getVer() {
	return(ver);
    }

    public void setIPV46A(String addr) {
	v46addr = addr;
    }

    public String getIPV46A() {
	return(v46addr);
    }

    public void setUDP(String udp) {
	this.udp = udp;
    }

    public String getUDP() {
	return(udp);
    }

    public void setTrap(int val) {
	this.trap = val;
    }

    public int getTrap() {
	return(trap);
    }


    /**
     * Follows the same compare, flag and store order as setEnableV1V2.
     */
    public void setEnablePrint(int enable) {
	if (enable != enablePrint) {
	    setDirtySNMP(true);
	}

	setEnablePrintChg((enable == 1) ? true : false);

	enablePrint = enable;
    }

    public int getEnablePrint() {
	return(enablePrint);
    }

    public void setEnablePrintChg(boolean enableChg) {


	enablePrintChg = enableChg;
    }

    public boolean isEnablePrintChg() {
	return(enablePrintChg);
    }

    /**
     * Any value other than 1 sets enableJobChg to false.
     */
    public void setEnableJob(int enable) {
	if (enable != enableJob) {
	    setDirtySNMP(true);
	}

	setEnableJobChg((enable == 1) ? true : false);

	enableJob = enable;
    }

    public int getEnableJob() {
	return(enableJob);
    }

    public void setEnableJobChg(boolean enableChg) {


	enableJobChg = enableChg;
    }

    public boolean isEnableJobChg() {
	return(enableJobChg);
    }

    /**
     * A repeated value leaves dirtySNMP untouched but still rewrites enableColdChg.
     */
    public void setEnableCold(int enable) {
	if (enable != enableCold) {
	    setDirtySNMP(true);
	}

	setEnableColdChg((enable == 1) ? true : false);

	enableCold = enable;
    }

    public int getEnableCold() {
	return(enableCold);
    }

    public void setEnableColdChg(boolean enableChg) {


	enableColdChg = enableChg;
    }

    public boolean isEnableColdChg() {
	return(enableColdChg);
    }

    /**
     * Follows the same compare, flag and store order as the other enable setters.
     */
    public void setEnableWarm(int enable) {
	if (enable != enableWarm) {
	    setDirtySNMP(true);
	}

	setEnableWarmChg((enable == 1) ? true : false);

	enableWarm = enable;
    }

    public int getEnableWarm() {
	return(enableWarm);
    }

    public void setEnableWarmChg(boolean enableChg) {


	enableWarmChg = enableChg;
    }

    public boolean isEnableWarmChg() {
	return(enableWarmChg);
    }

    /**
     * Follows the same compare, flag and store order as the other enable setters.
     */
    public void setEnableAddr(int enable) {
	if (enable != enableAddr) {
	    setDirtySNMP(true);
	}

	setEnableAddrChg((enable == 1) ? true : false);

	enableAddr = enable;
    }

    public int getEnableAddr() {
	return(enableAddr);
    }

    /**
     * Calling this directly can make the flag disagree with enableAddr until setEnableAddr runs
     * again.
     */
    public void setEnableAddrChg(boolean enableChg) {


	enableAddrChg = enableChg;
    }

    public boolean isEnableAddrChg() {
	return(enableAddrChg);
    }
}
