package xes.bean.chinstrap.model.action;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;

import xes.bean.chinstrap.ConfigBean;
import xes.bean.chinstrap.model.action.form.ScanPrintActionForm;
import xes.rmi.chinstrap.transfer.DDMenu;

/**
 * Saves the print destination settings of the scan print page.
 * <p>The method performs basic error checking on the form input:
 * <ol>
 * <li>Printer name field is checked for valid content;
 * <li>Queue field is checked for valid content;
 * <li>Nickname, location and job name fields are checked for valid content;
 * <li>A local destination address requires STP to be up;
 * <li>Duplicate printer names are rejected.
 * </ol>
 * <p>If all the fields are valid the form is copied to a
 * <code>ConfigBean</code> which is flagged for RMI.
 * <p>Any invalid fields are flagged, relevant error messages stored
 * and the user's input is stored in the request so that
 * <code>ScanPrintViewAction</code> can redisplay it.
 */

public class ScanPrintUpdateAction extends RowsActionSave {

    private static final String ERR_INSERT = "ScanPrintUpdateAction:Update error";

    @Override
    public synchronized ActionForward execute(
            ActionMapping mapping, ActionForm actionForm,
            HttpServletRequest request,
            HttpServletResponse response)
            throws IOException, ServletException {

        int index = -1;
        // Indicators are used to tell what fields
        // were errored if any (see names below) and
        // append the display with error messages to aid
        // the user.
        boolean pname = true;
        boolean qname = true;
        boolean nname = true;
        boolean lname = true;
        boolean jname = true;
        boolean nodup = true;
        boolean s_t_p = true;
        ConfigBean cb = new ConfigBean();

        ScanPrintActionForm sdaf = (ScanPrintActionForm) actionForm;
        rowsForm = sdaf;

        ArrayList<DDMenu> active = sdaf.getActive();

        try {

            rowsForm.clearMsgs();

            // Get the messages file for the locale set by user
            Locale locale = request.getLocale();
            MessageResources mr = getResources(request);

            // Grab specific messages from the message file.
            String dupmsg = mr.getMessage(locale, "chinstrap.invalidduplicateprintername");
            String stpmsg = mr.getMessage(locale, "chinstrap.stp" );

            if (sdaf.isDirtyDestMenu() == false) {
                // Validate and process incoming numbers, strings, etc.
                // For each test contents/length/value are examined as allowed.
                pname = sdaf.isValid(mr, locale, "PrinterName", sdaf.getDestNamePrint(), true, false, true, false);
                qname = sdaf.isValid(mr, locale, "W_REMOTE_QUEUE", sdaf.getDestQueuePrint(), true, false, true, true);
                nname = sdaf.isValid(mr, locale, "chinstrap.printernickname", sdaf.getDestNickNamePrint(), true, true, true, false);
                lname = sdaf.isValid(mr, locale, "chinstrap.printerloc", sdaf.getDestLocationPrint(), true, true, true, false);
                jname = sdaf.isValid(mr, locale, "JobName_", sdaf.getJobname(), true, true, true, false);

                // If we are using a local host IPv4/IPv6 address, check if STP is up.
                if ((sdaf.getDestIPPrint().equalsIgnoreCase(sdaf.getV4A()) || sdaf.getDestIPPrint().equalsIgnoreCase(sdaf.getV6A()) ||
                        sdaf.getDestIPPrint().equals("0:0:0:0:0:0:0:1") || sdaf.getDestIPPrint().equals("127.0.0.1") ||
                        sdaf.getDestIPPrint().equals("::1")) && sdaf.isStp_state() == false) {
                    s_t_p = false;
                    sdaf.sendEMsg(stpmsg, null);
                }

                // Disallow duplicate printers.
                for (int i = 0; i < active.size(); i++) {
                    DDMenu ddm = active.get(i);
                    if (i != (sdaf.getDest() - 1) && ddm.getId() != 0 && ddm.getName().equalsIgnoreCase(sdaf.getDestNamePrint()) && sdaf.getScanDest() != null) {
                        nodup = false;
                        sdaf.sendEMsg(dupmsg, ddm.getName());
                    }
                }
            }

            // Simple check on whether text field(s) etc. fail.
            // Otherwise copy the values to the config bean
            // and flag it for RMI.
            if ((sdaf.getScanDest() == null && sdaf.getTestPrint() == null && sdaf.isDirtyDestMenu() == false) || pname == false ||
                    nname == false || qname == false || jname == false || lname == false || nodup == false || s_t_p == false) {

                // Store the user's input so the page can be redisplayed.
                request.setAttribute("pnickstr", sdaf.getDestNickNamePrint());
                request.setAttribute("pnamestr", sdaf.getDestNamePrint());
                request.setAttribute("pqueustr", sdaf.getDestQueuePrint());
                request.setAttribute("paddrstr", sdaf.getDestIPPrint());
                request.setAttribute("pdescstr", sdaf.getDestLocationPrint());
                request.setAttribute("pjnamstr", sdaf.getJobname());
                request.setAttribute("paddrstr", sdaf.getDestIPPrint());
                request.setAttribute("puserstr", sdaf.getDestUserPrint());
                request.setAttribute("ppassstr", sdaf.getDestPasswordPrint());
                request.setAttribute("pworkstr", sdaf.getDestDirPrint());
                request.setAttribute("pmedastr", sdaf.getMedia());

                request.setAttribute("printers", new Integer(sdaf.getDestPrint()));
                // Radio buttons
                request.setAttribute("uriradio", new Integer(sdaf.getDestURIPrint()));
                request.setAttribute("prvradio", new Integer(sdaf.getDestPreview()));
                request.setAttribute("pgamastr", new Integer(sdaf.getGamma()));
                request.setAttribute("pphotstr", new Integer(sdaf.getPhoto()));

                request.setAttribute("pcopiesm", new Integer(sdaf.getCopies()));

            } else {

                // Collapse repeated dots in the address.
                StringBuffer ip = new StringBuffer(sdaf.getDestIPPrint());
                while ((index = ip.indexOf("..")) != -1) {
                    ip.replace(index, index+2, ".");
                }
                sdaf.setDestIPPrint(ip.toString());

                sdaf.copyTo(cb);
                // Indicate session context to invoke rmi on the server.
                cb.setSessionId(request.getRequestedSessionId());
                cb.setPageId(41);

                cb.setDestIPPrint(sdaf.getDestIPPrint());
                // Store the selected media's value rather than its menu index.
                cb.setMedia(sdaf.getMedias().get(new Integer(sdaf.getMedia())).getAux());
                // A test print is signalled by a negative copy count.
                if (sdaf.getTestPrint() != null) {
                    cb.setCopies(-1);
                }

                cb.setRmi(true);
            }

        } catch (Exception e) {
            getServlet().getServletContext().log(ERR_INSERT, e);
        }

        return mapping.findForward("printpage");

    }

}
