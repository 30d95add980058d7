/*
 * Applies the general-settings form submitted through Struts. When the form carries no generic
 * value, it only records the chosen region index so the view can rebuild its menus. Otherwise it
 * may change the system time zone, then copies the form's settings into a ConfigBean and calls
 * setRmi(true). The zone is built as region/area from the aux values of the selected menu entries.
 * It is applied to the clock file, /etc/localtime and the JVM default only when it differs from
 * the current default, is a JVM-known id, and all three files are readable and writable. Any
 * exception is logged, and the request still forwards to "generalpage".
 */
package xes.bean.chinstrap.model.action;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.TimeZone;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import xes.bean.chinstrap.ConfigBean;
import xes.bean.chinstrap.model.action.form.GenericActionForm;
import xes.rmi.chinstrap.transfer.DDMenu;
import xes.rmi.chinstrap.transfer.Memory;

/** 
 * GenericUpdateAction
 * 
 */
public class GenericUpdateAction extends Action {

    private static final String ERR_INSERT = "GenericUpdateAction: error";


	public ActionForward execute(ActionMapping mapping,
								 ActionForm         form,
                                 HttpServletRequest         request,
                                 HttpServletResponse         response)
                                 throws IOException, ServletException{
        ConfigBean cb = new ConfigBean();
        GenericActionForm gaf = (GenericActionForm)form;
        ActionForward result = null;

        try{
            //IMPLEMENT: refresh from non-gaf
            if (gaf.getGeneric()==null) {
                request.setAttribute("regionmenu", new Integer(gaf.getRegion()));
            } else {
                TimeZone zone = TimeZone.getDefault();
                String oldZone = zone.getID();
                int index = gaf.getRegion();
                // getRegion and getArea are indexes into the menu lists. An index outside a list
                // throws and skips all the saving below.
                DDMenu ddMenu = (DDMenu)gaf.getRegions().get(index);
                String newRegion = ddMenu.getAux();
                index = gaf.getArea();
                ddMenu = (DDMenu)gaf.getAreas().get(index);
                String newArea = ddMenu.getAux();
                // E.g. aux values "Europe" and "Paris" give "Europe/Paris". "Other" and "UTC" give
                // "Other/UTC", which is reduced to "UTC" below.
                String newZone = newRegion+"/"+newArea;

                //TIMEZONE: if changed, save to file and update system time
                if (!oldZone.equals(newZone)) {
                    //clean Other timezones
                    if (newZone.indexOf("Other/")!=-1) {
                        newZone = newZone.replaceFirst("Other/", "");
                    }

                    File f1 = new File ("/etc/sysconfig/clock");
                    File f2 = new File ("/etc/localtime");
                    File f3 = new File("/usr/share/zoneinfo/"+newZone);

                    // If any check fails, the zone change is skipped without notice and the
                    // remaining settings are still saved.
                    if (    isKnownZone(newZone) &&
                            f1.exists() && f1.canRead() && f1.canWrite() &&
                            f2.exists() && f2.canRead() && f2.canWrite() &&
                            f3.exists() && f3.canRead() && f3.canWrite()
                    ) {
                        FileInputStream fis = new FileInputStream(f1);
                        byte b[] = new byte[(int)f1.length()];
                        fis.read(b);
                        fis.close();
                        String s = new String(b);
                        // Every occurrence of the old id in the clock file is replaced as plain
                        // text. If the file names the zone differently, the file is left
                        // unchanged.
                        s = s.replace(oldZone, newZone);
                        FileOutputStream fos = new FileOutputStream(new File("/etc/sysconfig/clock"));
                        fos.write(s.getBytes());
                        fos.close();
                        try {
                            Runtime rt = Runtime.getRuntime();
                            // cp is not awaited. A failure to start it is logged with a memory
                            // report, but the JVM default is still switched below.
                            rt.exec(new String[] {"/bin/cp", "-f", "/usr/share/zoneinfo/"+newZone, "/etc/localtime"});
                        } catch (Exception e) {
                            e.printStackTrace();
                            Memory m = new Memory("Runtime Exception [" +e.toString() + "] ");
                            m.showMem(true);
                        }
                        zone = TimeZone.getTimeZone(newZone);
                        // This changes the default zone for the whole JVM, so later
                        // TimeZone.getDefault calls, including GenericViewAction's, see the new
                        // zone.
                        TimeZone.setDefault(zone);
                    }
                }

                cb.setDirtyGeneric(gaf.isDirtyGeneric());
                cb.setDirtyTime(gaf.isDirtyTime());
                cb.setActiveParm(gaf.getActiveParm());
                cb.setPmtRefresh(gaf.getPmtRefresh());
                cb.setDisplayUnits(gaf.getDisplayUnits());
                cb.setMonth(gaf.getMonth());
                cb.setDay(gaf.getDay());
                cb.setYear(gaf.getYear());
                cb.setHour(gaf.getHour());
                cb.setMinute(gaf.getMinute());
                cb.setSecond(gaf.getSecond());
                cb.setDateFormat(gaf.getDateFormat());
                try{
                    // The active parameter becomes the "actUsr" attribute only when it is flagged
                    // dirty and parses to 0..9. Any other value or a non-number clears the
                    // attribute through the catch. E.g. "3" with the dirty flag sets "3", while
                    // "12" sets null.
                    int actusr = new Integer(gaf.getActiveParm()).intValue();
                    if (gaf.isDirtyActUsr() && actusr >= 0 && actusr < 10 ) {
                        request.setAttribute("actUsr", gaf.getActiveParm());
                    } else {
                        throw new Exception("Invalid Active User Setup");
                    }
                } catch (Exception e) {
                    request.setAttribute("actUsr", null);
                }

                // The three change flags are stored as the strings "1" or "0".
                if(gaf.isDebugToDiskChange()){
                    cb.setDebugToDisk("1");
                }else{
                    cb.setDebugToDisk("0");
                }
                if(gaf.isJobReprintEnableChange()){
                    cb.setJobReprintEnable("1");
                }else{
                    cb.setJobReprintEnable("0");
                }
                if(gaf.isThumbnailCreationChange()){
                    cb.setThumbnailCreation("1");
                }else{
                    cb.setThumbnailCreation("0");
                }
                cb.setReprintPolicy(gaf.getReprintPolicy());
                cb.setSessionId(request.getRequestedSessionId());
                cb.setPageId(6);
                // Set last, after all fields, the session id and page id 6 are filled in.
                cb.setRmi(true);
            }
        }catch(Exception e){
			getServlet().getServletContext().log(ERR_INSERT, e);
		}
        // Forwards to "generalpage" whether or not anything above failed.
        result = mapping.findForward("generalpage");
		return result;
	}

    /**
     * Accepts only ids listed by TimeZone.getAvailableIDs, and rejects null.
     */
    private static boolean isKnownZone(String zoneId) {
        return zoneId != null && Arrays.asList(TimeZone.getAvailableIDs()).contains(zoneId);
    }
}
