/*
 * Prepares the scan destination page. A ConfigBean gets the session id, page id 15, the selected
 * destination and the dirty-menu flag, and its values are copied onto the ScanDestActionForm. The
 * action then resets the form's change flags and scanDest value and builds a 16-entry destination
 * menu. The menu flags are reset when the menu changed or on first display. Messages are gathered
 * with rmi true, and the form, menu and bean go into the request as "saf", "destinations" and "cb"
 * before the forward to "destpage".
 */
package xes.bean.chinstrap.model.action;

import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import xes.bean.chinstrap.ConfigBean;
import xes.bean.chinstrap.model.action.form.ScanDestActionForm;
import xes.rmi.chinstrap.transfer.DDMenu;

public class ScanDestViewAction extends RowsActionShow
{
    private static final String ERR_POPULATE = "error: can't populate dataset";

    // --------------------------------------------------------- Public Methods

    /**
     * Method execute
     * 
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return ActionForward
     * @throws ServletException
     */
    public synchronized ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws ServletException
    {
      	ConfigBean cb = new ConfigBean();
    	String id = request.getRequestedSessionId();
    	ArrayList<DDMenu> destinations = new ArrayList<>();	
    		
    	ScanDestActionForm sdaf = (ScanDestActionForm)form;
            rowsForm = sdaf;

        try
        {
            cb.setSessionId(id);
		    cb.setPageId(15);
		    // The selected destination and the dirty-menu flag are given to the bean before
		    // copyTo.
		    cb.setDest(sdaf.getDest());
		    cb.setDirtyDestMenu(sdaf.isDirtyDestMenu());

		    cb.isRmi();
	
		    cb.copyTo(sdaf);

            // The V4A and V6A values are set on the form explicitly after copyTo.
            sdaf.setV4A(cb.getV4A());
            sdaf.setV6A(cb.getV6A());

            sdaf.setAllowLocalFileChg(false);
            sdaf.setDirtyScanDest(false);
            sdaf.setDirtyScanCnt(false);
            sdaf.setScanDest(null);
            sdaf.setDirtyDest(false);

	        // Destination menu entries 1 to 16
	        for(int i = 1; i <= 16; i++)
	        {
	            // Each entry is built from the string and the int of the same number. For example,
	            // i = 3 gives ("3", 3).
	            destinations.add(new DDMenu(new Integer(i).toString(), i));
	        }

		    // Reset the menu flags after a destination menu change or on first display
	        if( sdaf.isDirtyDestMenu() || sdaf.isFirst() )
	        {
	    	    sdaf.setDirtyDestMenu(false);
	    	    sdaf.setDirtyScanDest(false);
	    	    // Clearing first means later views of the same form do not take this branch unless
	    	    // the menu is marked dirty again.
	    	    sdaf.setFirst(false);
	        }

	        // With rmi true, the bean's messages are always added.
	        getMsgs(cb,request,true);		    
        }
		catch(Exception e)
		{
			getServlet().getServletContext().log(ERR_POPULATE,e);
        }

        request.setAttribute("saf", sdaf);
        // If an exception is thrown before or during the menu loop, this list holds fewer than 16
        // entries.
        request.setAttribute("destinations", destinations);
        request.setAttribute("cb", cb);
        request.removeAttribute(mapping.getAttribute());

        ActionForward result = mapping.findForward("destpage");
        return result;
    }
}
