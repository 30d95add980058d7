/*
 * Saves the scan destination form. It clears the form's messages, forces destPrint to 0 when STN
 * is 0, and collapses runs of dots in the symbolic IP. It then copies the form into a new
 * ConfigBean and gives the bean the session id, page id 15 and rmi true. An exception is logged,
 * and the request always forwards to "destpage".
 */
package xes.bean.chinstrap.model.action;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import xes.bean.chinstrap.ConfigBean;
import xes.bean.chinstrap.model.action.form.ScanDestActionForm;

public class ScanDestUpdateAction extends RowsActionSave
{
    private static final String ERR_INSERT = "ScanDestUpdateAction:Update error";

    // --------------------------------------------------------- Public Methods

    /**
     * Method execute
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return ActionForward
     * @throws IOException
     * @throws ServletException
     */
    public synchronized ActionForward execute( ActionMapping mapping,
                                  ActionForm actionForm,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
                throws IOException, ServletException
    {
        // This local index hides the inherited field of the same name.
        int    index = -1;
        
        ConfigBean cb = new ConfigBean();
        ScanDestActionForm sdaf = (ScanDestActionForm)actionForm;
        rowsForm = sdaf;
	
        try
        {
            rowsForm.clearMsgs();

            // When STN is 0, destPrint is 0 whatever the form submitted.
            if (sdaf.getSTN() == 0)
            {
                sdaf.setDestPrint(0);
            }

            //Reformat IP address if there are double dots
            StringBuffer ip = new StringBuffer(sdaf.getDestIPsym());                     

            // The loop repeats until no ".." remains. For example, "10...1" has ".." at 2 and
            // becomes "10..1", which then becomes "10.1". A null address makes the StringBuffer
            // constructor throw NullPointerException, which is caught and logged.
            while ((index = ip.indexOf("..")) != -1)
            {
                ip.replace(index, index + 2, ".");
            }

            sdaf.setDestIPsym(ip.toString());

            // The copy happens after normalizing, so the bean receives the cleaned address.
            sdaf.copyTo(cb);

            cb.setSessionId(request.getRequestedSessionId());
            cb.setPageId(15);
            cb.setRmi(true);
        }
        catch (Exception e)
        {
            getServlet().getServletContext().log(ERR_INSERT, e);
        }

        return mapping.findForward("destpage");
    }
}
