/*
 * Prepares the general-settings page. It builds a region menu from the JVM's time-zone ids and
 * loads the saved settings from a ConfigBean with page id 6 into the form. It then selects the
 * current or requested region and area, and copies the bean's error and status messages into
 * Struts messages. Regions are the id prefixes before the first slash that exist under
 * /usr/share/zoneinfo, plus a fixed "Other" entry. Slash-less ids that exist there become the
 * areas of "Other". A "regionmenu" request attribute, as set by GenericUpdateAction, overrides the
 * region taken from the default zone. The form and menus are stored as request attributes before
 * forwarding, even after a failure.
 */
package xes.bean.chinstrap.model.action;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;

import xes.bean.chinstrap.ConfigBean;
import xes.bean.chinstrap.model.action.form.GenericActionForm;
import xes.rmi.chinstrap.transfer.DDMenu;

/** 
 * GenericViewAction
 * 
 */
public class GenericViewAction extends Action {
    private static final String ERR_POPULATE = "error: can't populate dataset";

	public ActionForward execute(
								   ActionMapping mapping,
								   ActionForm         form,
                                   HttpServletRequest         request,
                                   HttpServletResponse         response)
                                   throws IOException, ServletException{


        int i=0, j=0;
        Object o = null;
        String region = null, area = null;
        File f = null;
        ConfigBean cb = new ConfigBean();
        GenericActionForm gaf = (GenericActionForm)form;
        // temp first holds region names and is later reused for area names. other collects the
        // slash-less zone ids.
        ArrayList formats = null, regions = new ArrayList(), areas = new ArrayList(),temp = new ArrayList(), other = new ArrayList();
        String id = request.getRequestedSessionId();
        String[] zones = TimeZone.getAvailableIDs();
        TimeZone zone = TimeZone.getDefault();
        MessageResources mr = getResources(request);
        Locale locale = (Locale)request.getSession().getAttribute(org.apache.struts.Globals.LOCALE_KEY);

        // E.g. "America/New_York" yields region "America". "UTC" goes into other if
        // /usr/share/zoneinfo/UTC exists, and region is then set to null so it is not treated as a
        // region.
        for (i=0; i<zones.length;i++) {
            region = zones[i];
            int index = -1;
            if ((index = region.indexOf("/"))!=-1) {
                region = region.substring(0, index);
            } else {
                f = new File("/usr/share/zoneinfo/"+region);
                if (f.exists()) {
                    other.add(region);
                }
                region = null;
            }
            // Linear scan for a duplicate: j reaches temp.size() only when the region is not yet
            // listed. A new region is added only if its own entry exists under
            // /usr/share/zoneinfo.
            for (j=0; (j<temp.size()) && (!temp.get(j).equals(region));j++);
            if (j==temp.size() && region!=null) {
                f = new File("/usr/share/zoneinfo/"+region);
                if (f.exists()) {
                    temp.add(region);
                }
            }
        }

        // "Other" is added before sorting, so its position depends on the sort like any other
        // region.
        temp.add("Other");
        Collections.sort(temp);

        for (i=0; i<temp.size(); i++) {
            // The label is the localized message for the region name under the session locale. The
            // raw name and the sorted position are also stored.
            regions.add(new DDMenu(cb.toI18N(mr.getMessage(locale, (String)((temp.get(i))))), (String)(temp.get(i)), i));
        }

        try{
            //retrieve from bean provided "selected"
            cb.setSessionId(id);
            cb.setPageId(6);
            // The session id and page id 6 are set before isRmi. GenericUpdateAction uses the same
            // page id.
            cb.isRmi();

            gaf.setPmtRefresh(cb.getPmtRefresh());
            // Display units default to 1 and switch to 0 below only when the bean reports DW_CM or
            // DW_MM.
            gaf.setDisplayUnits(1);
            gaf.setActiveParm(cb.getActiveParm());
            gaf.setDebugToDisk(cb.getDebugToDisk());
            // The change flags here, and the dirty flags below, are reset to false on every view.
            gaf.setDebugToDiskChange(false);
            gaf.setMonth(cb.getMonth());
            gaf.setDay(cb.getDay());
            gaf.setYear(cb.getYear());
            gaf.setHour(cb.getHour());
            gaf.setMinute(cb.getMinute());
            gaf.setSecond(cb.getSecond());
            gaf.setDateFormat(cb.getDateFormat());
            gaf.setInternational(cb.isInternational());
            gaf.setJobReprintEnable(cb.getJobReprintEnable());
            gaf.setJobReprintEnableChange(false);
            gaf.setThumbnailCreation(cb.getThumbnailCreation());
            gaf.setThumbnailCreationChange(false);
            gaf.setReprintPolicy(cb.getReprintPolicy());
            gaf.setPageURI(request.getRequestURI());
            gaf.setPageParam( request.getParameter("selected"));
            // A null generic is what GenericUpdateAction treats as a refresh.
            gaf.setGeneric(null);

            if (   cb.getDisplayUnits() == cb.DW_CM
                || cb.getDisplayUnits() == cb.DW_MM ){
               gaf.setDisplayUnits(0);
            }
            //REFRESH: skip generic if previously refreshed to update area selection
            gaf.setDirtyTime(false);
            gaf.setDirtyActUsr(false);
            gaf.setDirtyGeneric(false);
            formats = cb.getDateFormats();

            //SELECT: current time zones, region and area if any
            region = zone.getID();
            // E.g. "Europe/Paris" gives region "Europe" and area "Paris". A slash-less id such as
            // "UTC" gives region "Other" and area "UTC". For "America/Argentina/Cordoba", the area
            // keeps the inner slash: "Argentina/Cordoba".
            if ((i = region.indexOf("/"))!=-1) {
                area = region.substring(i+1);
                region = region.substring(0, i);     //region of current timezone
            } else {
                area = new String(region);
                region = "Other";   //or Other
            }

            // Without "regionmenu", the default zone's region is selected. If that region is not
            // in the menu, no region index is set.
            if ((o=request.getAttribute("regionmenu"))==null) {
                for (i=0; i<temp.size();i++) {
                    if (region.equals(temp.get(i).toString())) {
                        gaf.setRegion(i);      //select region and sync area below
                        break;
                    }
                }
            } else {
                // The requested index chooses both the selected entry and the region whose areas
                // are listed. The attribute is then cleared so it applies only once.
                gaf.setRegion(((Integer)o).intValue());
                region = temp.get(((Integer)o).intValue()).toString();
                request.setAttribute("regionmenu", null);
            }

            temp.clear();
            for (i=0; i<zones.length; i++) {
                // Keeps ids where region occurs before the first slash and stores the part after
                // that slash. E.g. region "Europe" keeps "Europe/Paris" as "Paris".
                if (zones[i].indexOf(region)!=-1 && zones[i].indexOf(region)<zones[i].indexOf("/") && (j = zones[i].indexOf("/"))!=-1) {
                    temp.add(zones[i].substring(j+1));
                }
            }
            // When no id matches, as with "Other", the areas are the slash-less ids collected
            // earlier.
            if (temp==null || temp.size()==0) {
                temp = other;
            }
            Collections.sort(temp);

            for (i=0; i<temp.size(); i++) {
                areas.add(new DDMenu(cb.toI18N(mr.getMessage(locale, temp.get(i).toString())), temp.get(i).toString(), i));
                // The area is selected by exact name. If the name is not in the list, no area
                // index is set.
                if (area!=null && area.equals(temp.get(i).toString())) {
                    gaf.setArea(i);      //select area
                }
            }

            gaf.setRegions(regions, false);
            gaf.setAreas(areas, false);
            gaf.setImmediateEnabled(cb.isImmediateEnabled());

            ActionMessages errors = new ActionErrors();
            ActionMessages messages = new ActionMessages();
            // Bean error texts go under "errorText" as message keys. Dynamic messages are
            // translated first and wrapped in the "errors.dynamic" key as global messages.
            for(i=0;i<cb.getErrorMsgs().size();i++){
                String msg = cb.getErrorMsgs().get(i);
                errors.add("errorText",new ActionMessage(msg));
            }
            for(i=0;i<cb.getDynamicMsgs().size();i++){
                String msg = cb.toI18N(cb.getDynamicMsgs().get(i));
                errors.add(ActionMessages.GLOBAL_MESSAGE,new ActionMessage("errors.dynamic",msg));
            }
            // save the errors to the request
            saveErrors(request, errors);

            for(i=0;i<cb.getStatusMsgs().size();i++){
                String msg = cb.getStatusMsgs().get(i);
                messages.add("statusText",new ActionMessage(msg));
            }

            // add a message when coming from successful authorisation
            if (request.getAttribute("auth") != null && request.getAttribute("auth").equals("true"))
            {
                // Added only when the "auth" attribute equals the string "true".
                messages.add("statusText", new ActionMessage("Msg.SetAuthSuccessful"));
                messages.add("statusText", new ActionMessage("chinstrap.login"));
            }

            // save the messages to the request
            saveMessages(request, messages);

		} catch(Exception e){
			getServlet().getServletContext().log(ERR_POPULATE,e);
		}
        // These attributes are set even after an exception, so formats may be null and the menus
        // only partly filled.
        request.setAttribute("gaf", gaf);
        request.setAttribute("formats", formats);
        request.setAttribute("regions", regions);
        request.setAttribute("areas", areas);
		// Removes the form from the attribute named by the mapping. The form stays reachable as
		// "gaf".
		request.removeAttribute(mapping.getAttribute());
		return (mapping.findForward("generalpage"));
    }
}
