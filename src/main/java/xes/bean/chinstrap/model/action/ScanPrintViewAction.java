/*
 * Builds the scan print page. A ConfigBean tagged with the session id and page 41 is copied into
 * the form. Any values ScanPrintUpdateAction left in the request after a failed save then
 * overwrite the matching form fields, and each attribute is cleared once read. Next the media list
 * is chosen by printer number, its names are translated, and the stored media value becomes a menu
 * index. printers.conf is read to flag a stopped printer. An exception is only logged, and the
 * page still forwards with whatever was set before it.
 */
package xes.bean.chinstrap.model.action;

import java.io.File;
import java.io.FileInputStream;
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
 * Populates the scan print page.<br>
 * The config bean is loaded and copied to the form. If the user
 * returns here from <code>ScanPrintUpdateAction</code> after an input
 * error, the values stored in the request are redisplayed.<br>
 * The destination and media dropdown menus are regenerated here
 * rather than hardwired into the JSP file.<br>
 * The CUPS printer configuration is checked and an error message
 * is added if the selected printer is down.
 */

public class ScanPrintViewAction extends RowsActionShow {

    /**
     * Logged together with the caught exception; the forward to the page still happens afterwards.
     */
    private static final String ERR_POPULATE = "error: can't populate dataset";

    @Override
    public synchronized ActionForward execute(
            ActionMapping mapping, ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws IOException, ServletException {

        // Holds each request attribute while it is tested for null before being cast.
        Object o = null;
        // Set to the index of the first "</Printer>" after start, so the printer's block ends
        // there.
        int end = -1;
        // Set to the index where the selected printer's name is found in printers.conf, or left at
        // -1.
        int start = -1;
        ConfigBean cb = new ConfigBean();
        // Ties the bean to the caller's session.
        String id = request.getRequestedSessionId();

        // Filled with sixteen entries below, one for each destination number.
        ArrayList<DDMenu> destinations = new ArrayList<>();
        // Stays null if an exception is thrown before the bean's printer list is read.
        ArrayList<DDMenu> printers = null;
        // Retrieve the form object.
        ScanPrintActionForm spaf = (ScanPrintActionForm) form;
        rowsForm = spaf;

        // Read further down only if it exists and is a plain file, so a missing file just skips
        // the printer check.
        File pcf = new File("/etc/cups/printers.conf");

        try {
            cb.setSessionId(id);
            // Set identifying information for the server
            cb.setPageId(41);

            // The form's destination number and menu flag are set on the bean before its values
            // are copied into the form.
            cb.setDest(spaf.getDest());
            cb.setDirtyDestMenu(spaf.isDirtyDestMenu());

            cb.isRmi();
            // Copy bean settings to the form.
            cb.copyTo(spaf);
            spaf.setPageURI(request.getRequestURI());
            spaf.setPageParam(request.getParameter("selected"));
            spaf.setV4A(cb.getV4A());
            spaf.setV6A(cb.getV6A());
            spaf.setStp_state(cb.isStp_state());
            spaf.setJobname(cb.getJobname());
            spaf.setCopies(cb.getCopies());
            // These resets mean a new submit has no scan or test print pending.
            // ScanPrintUpdateAction treats both being null, with a clean destination menu, as
            // invalid input and redisplays the page.
            spaf.setAllowLocalFileChg(false);
            spaf.setDirtyScanDest(false);
            spaf.setDirtyScanCnt(false);
            spaf.setScanDest(null);
            spaf.setTestPrint(null);
            spaf.setDirtyDest(false);
            spaf.setDirtyDestJob(false);

            // Populate the destination numbers for the page view.
            for (int i = 1; i <= 16; i++) {
                // Entry i is built from the text of i and the number i, so the values run from
                // "1"/1 to "16"/16.
                destinations.add(new DDMenu(new Integer(i).toString(), i));
            }

            printers = cb.getPrinters();
            // Redisplay entries if an error occurred.
            if ((o = request.getAttribute("printers")) != null) {
                // Present only after a failed save. The stored integer replaces the bean's printer
                // number, so the page reopens on the printer the user picked. Clearing it stops a
                // reread, and the name is reused at the end for the printer list.
                spaf.setDestPrint(((Integer) o).intValue());
                request.setAttribute("printers", null);
            }

            // Ditto for Radio buttons etc.
            if ((o = request.getAttribute("uriradio")) != null) {
                spaf.setDestURIPrint(((Integer) o).intValue());
                request.setAttribute("uriradio", null);
            }
            // Print preview radio button
            if ((o = request.getAttribute("prvradio")) != null) {
                spaf.setDestPreview(((Integer) o).intValue());
                request.setAttribute("prvradio", null);
            }
            // Same for Copy count.
            if ((o = request.getAttribute("pcopiesm")) != null) {
                spaf.setCopies(((Integer) o).intValue());
                request.setAttribute("pcopiesm", null);
            }
            // Each string is restored the same way: a non-null attribute replaces the bean's
            // value, and a null one leaves the bean's value in place.
            if ((o = request.getAttribute("pnamestr")) != null) {
                spaf.setDestNamePrint((String) o);
                request.setAttribute("pnamestr", null);
            }
            if ((o = request.getAttribute("pnickstr")) != null) {
                spaf.setDestNickNamePrint((String) o);
                request.setAttribute("pnickstr", null);
            }
            if ((o = request.getAttribute("pdescstr")) != null) {
                spaf.setDestLocationPrint((String) o);
                request.setAttribute("pdescstr", null);
            }
            if ((o = request.getAttribute("paddrstr")) != null) {
                spaf.setDestIPPrint((String) o);
                request.setAttribute("paddrstr", null);
            }
            if ((o = request.getAttribute("pqueustr")) != null) {
                spaf.setDestQueuePrint((String) o);
                request.setAttribute("pqueustr", null);
            }
            if ((o = request.getAttribute("puserstr")) != null) {
                spaf.setDestUserPrint((String) o);
                request.setAttribute("puserstr", null);
            }
            if ((o = request.getAttribute("ppassstr")) != null) {
                spaf.setDestPasswordPrint((String) o);
                request.setAttribute("ppassstr", null);
            }
            if ((o = request.getAttribute("pworkstr")) != null) {
                spaf.setDestDirPrint((String) o);
                request.setAttribute("pworkstr", null);
            }
            if ((o = request.getAttribute("pjnamstr")) != null) {
                spaf.setJobname((String) o);
                request.setAttribute("pjnamstr", null);
            }

            // After a failed save this holds the media menu index, as a string, that was sent from
            // the page.
            if ((o = request.getAttribute("pmedastr")) != null) {
                spaf.setMedia((String)o);
                request.setAttribute("pmedastr", null);
            }
            if ((o = request.getAttribute("pgamastr")) != null) {
                spaf.setGamma(((Integer) o).intValue());
                request.setAttribute("pgamastr", null);
            }
            if ((o = request.getAttribute("pphotstr")) != null) {
                spaf.setPhoto(((Integer) o).intValue());
                request.setAttribute("pphotstr", null);
            }

            // The first view or a change of destination menu resets these flags, so the next view
            // doesn't take this branch again.
            if (spaf.isDirtyDestMenu() || spaf.isFirst()) {
                spaf.setDirtyDestMenu(false);
                spaf.setDirtyScanDest(false);
                spaf.setFirst(false);
            }

            // The printer number selects the default media list. Numbers 1 and 4 share a list, and
            // 0 or any number outside 1 to 4 falls to the default case.
            switch (spaf.getDestPrint()) {
                case 1:
                    spaf.setMedias(spaf.getDefMediaHP650C(), false);
                    break;
                case 2:
                    spaf.setMedias(spaf.getDefMediaXEROXWC55(), false);
                    break;
                case 3:
                    spaf.setMedias(spaf.getDefMediaXEROXWC7345(), false);
                    break;
                case 4:
                    spaf.setMedias(spaf.getDefMediaHP650C(), false);
                    break;
                case 0:
                default:
                    spaf.setMedias(spaf.getDefMediaHP4500PS(), false);
                    break;
            }

            // Select the form's media in the menu: the configured one, or the input shown again.
            String media = spaf.getMedia();

            // Named entries are translated as message keys; unnamed entries show their value as
            // their name. When an entry's value equals the form's media, the media becomes that
            // entry's index, so a match at i = 2 sets "2". A later match overwrites an earlier
            // one.
            for (int i = 0; i < spaf.getMedias().size(); i++) {
                // Translate named entries; unnamed ones show their value.
                if (spaf.getMedias().get(i).getName() != null && !spaf.getMedias().get(i).getName().equals("")) {
                    // The locale is read from the session attribute Struts uses to store the
                    // user's locale.
                    Locale locale = (Locale)request.getSession().getAttribute("org.apache.struts.action.LOCALE");
                    MessageResources mr = getResources(request);
                    spaf.getMedias().get(i).setName(mr.getMessage(locale, spaf.getMedias().get(i).getName()));
                } else {
                    spaf.getMedias().get(i).setName(spaf.getMedias().get(i).getAux());
                }
                // The media is selected by its menu index.
                if (media.equals(spaf.getMedias().get(i).getAux())) {
                    spaf.setMedia(new Integer(i).toString());
                }
            }

            // Check the printer state in the CUPS configuration.
            if (spaf.getDestPrint() != 0 && pcf.exists() && !pcf.isDirectory()) {
                FileInputStream is = new FileInputStream(pcf);
                // The buffer is sized at the file length plus 100 bytes and filled with a single
                // read.
                byte b[] = new byte[(int)pcf.length()+100];
                is.read(b);
                is.close();
                String s1 = new String(b);

                // Try to find the printer.
                start = s1.indexOf(" " + spaf.getDestNamePrint() + ">");
                // The search text is a space, the printer name and ">", so a name of "lab" looks
                // for " lab>". If it isn't found, no message is added.
                if (start != -1) {
                    end = s1.indexOf("</Printer>", start);
                    if (end != -1) {
                        // This block runs from the printer's name to its closing tag. Its text is
                        // searched for three markers, and any one of them adds the printer-down
                        // message key to the bean.
                        String s2 = s1.substring(start, end);
                        if (s2.indexOf("failed") != -1 || s2.indexOf("Accepting No") != -1 || s2.indexOf("State Stopped") != -1) {
                            System.out.println(s2);
                            cb.addErrorMsg("chinstrap.printerdown");
                        }
                    }
                }                
            }

            // The bean, including any printer-down key added above, is handed to the inherited
            // getMsgs.
            getMsgs(cb, request, true);

        } catch (Exception e) {
            getServlet().getServletContext().log(ERR_POPULATE, e);
        }

        // These are the objects the page reads. "printers" now holds the printer list instead of
        // the redisplayed integer.
        request.setAttribute("saf", spaf);
        request.setAttribute("printers", printers);
        request.setAttribute("destinations", destinations);
        request.setAttribute("medias", spaf.getMedias());
        request.setAttribute("cb", cb);
        // Remove the form bean from the request.
        request.removeAttribute(mapping.getAttribute());

        // The same forward name is used whether or not an exception was logged above.
        return mapping.findForward("printpage");
    }
}
