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

    /**
     * Synchronized because every request stores its form in the shared rowsForm field of this one
     * action instance, so concurrent requests would overwrite each other's form.
     */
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
        boolean stp = true;
        ConfigBean cb = new ConfigBean();

        ScanPrintActionForm spaf = (ScanPrintActionForm) actionForm;
        rowsForm = spaf;

        ArrayList<DDMenu> active = spaf.getActive();

        try {

            rowsForm.clearMsgs();

            // Get the messages file for the locale set by user
            Locale locale = request.getLocale();
            MessageResources mr = getResources(request);

            // Grab specific messages from the message file.
            String dupmsg = mr.getMessage(locale, "chinstrap.invalidduplicateprintername");
            String stpmsg = mr.getMessage(locale, "chinstrap.stp" );

            // A change of destination menu skips all checks. The flags stay true, so the save
            // branch below is taken.
            if (spaf.isDirtyDestMenu() == false) {
                // Validate and process incoming numbers, strings, etc.
                // For each test contents/length/value are examined as allowed.
                pname = spaf.isValid(mr, locale, "PrinterName", spaf.getDestNamePrint(), true, false, true, false);
                // The four boolean arguments differ per field. Only the queue passes true as the
                // last one, and only the printer name and queue pass false as the second.
                qname = spaf.isValid(mr, locale, "W_REMOTE_QUEUE", spaf.getDestQueuePrint(), true, false, true, true);
                nname = spaf.isValid(mr, locale, "chinstrap.printernickname", spaf.getDestNickNamePrint(), true, true, true, false);
                lname = spaf.isValid(mr, locale, "chinstrap.printerloc", spaf.getDestLocationPrint(), true, true, true, false);
                jname = spaf.isValid(mr, locale, "JobName_", spaf.getJobname(), true, true, true, false);

                // If we are using a local host IPv4/IPv6 address, check if STP is up.
                if ((spaf.getDestIPPrint().equalsIgnoreCase(spaf.getV4A()) || spaf.getDestIPPrint().equalsIgnoreCase(spaf.getV6A()) ||
                        spaf.getDestIPPrint().equals("0:0:0:0:0:0:0:1") || spaf.getDestIPPrint().equals("127.0.0.1") ||
                        spaf.getDestIPPrint().equals("::1")) && spaf.isStp_state() == false) {
                    stp = false;
                    spaf.sendEMsg(stpmsg, null);
                }

                // Disallow duplicate printers.
                for (int i = 0; i < active.size(); i++) {
                    DDMenu ddm = active.get(i);
                    // getDest() is 1-based, so row dest-1 is the entry being edited and is
                    // skipped. Rows with id 0 are never compared, and names match ignoring case.
                    // Each clash adds its own message.
                    if (i != (spaf.getDest() - 1) && ddm.getId() != 0 && ddm.getName().equalsIgnoreCase(spaf.getDestNamePrint()) && spaf.getScanDest() != null) {
                        nodup = false;
                        spaf.sendEMsg(dupmsg, ddm.getName());
                    }
                }
            }

            // Simple check on whether text field(s) etc. fail.
            // Otherwise copy the values to the config bean
            // and flag it for RMI.
            if ((spaf.getScanDest() == null && spaf.getTestPrint() == null && spaf.isDirtyDestMenu() == false) || pname == false ||
                    nname == false || qname == false || jname == false || lname == false || nodup == false || stp == false) {

                // Store the user's input so the page can be redisplayed.
                request.setAttribute("pnickstr", spaf.getDestNickNamePrint());
                request.setAttribute("pnamestr", spaf.getDestNamePrint());
                request.setAttribute("pqueustr", spaf.getDestQueuePrint());
                request.setAttribute("paddrstr", spaf.getDestIPPrint());
                request.setAttribute("pdescstr", spaf.getDestLocationPrint());
                request.setAttribute("pjnamstr", spaf.getJobname());
                request.setAttribute("paddrstr", spaf.getDestIPPrint());
                request.setAttribute("puserstr", spaf.getDestUserPrint());
                request.setAttribute("ppassstr", spaf.getDestPasswordPrint());
                request.setAttribute("pworkstr", spaf.getDestDirPrint());
                request.setAttribute("pmedastr", spaf.getMedia());

                // ScanPrintViewAction casts these attributes to Integer and the text ones to
                // String. Changing a type makes the view throw and skip the remaining fields.
                request.setAttribute("printers", new Integer(spaf.getDestPrint()));
                // Radio buttons
                request.setAttribute("uriradio", new Integer(spaf.getDestURIPrint()));
                request.setAttribute("prvradio", new Integer(spaf.getDestPreview()));
                request.setAttribute("pgamastr", new Integer(spaf.getGamma()));
                request.setAttribute("pphotstr", new Integer(spaf.getPhoto()));

                request.setAttribute("pcopiesm", new Integer(spaf.getCopies()));

            } else {

                // Collapse repeated dots in the address.
                StringBuffer ip = new StringBuffer(spaf.getDestIPPrint());
                // Each pass replaces the first ".." with "."; for example "10...1.2" becomes
                // "10..1.2" and then "10.1.2".
                while ((index = ip.indexOf("..")) != -1) {
                    ip.replace(index, index+2, ".");
                }
                spaf.setDestIPPrint(ip.toString());

                spaf.copyTo(cb);
                // Indicate session context to invoke rmi on the server.
                cb.setSessionId(request.getRequestedSessionId());
                // Must match the page id used by ScanPrintViewAction.
                cb.setPageId(41);

                cb.setDestIPPrint(spaf.getDestIPPrint());
                // Store the selected media's value rather than its menu index.
                cb.setMedia(spaf.getMedias().get(new Integer(spaf.getMedia())).getAux());
                // A test print is signalled by a negative copy count.
                if (spaf.getTestPrint() != null) {
                    cb.setCopies(-1);
                }

                // Set last, so the bean is only flagged once every field has been copied.
                cb.setRmi(true);
            }

        } catch (Exception e) {
            // Failures are only logged. The page is still forwarded, and nothing is flagged for
            // RMI.
            getServlet().getServletContext().log(ERR_INSERT, e);
        }

        return mapping.findForward("printpage");

    }

}
