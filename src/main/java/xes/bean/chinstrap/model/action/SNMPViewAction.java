/*
 * Prepares the SNMP page. A ConfigBean gets the session id, page id 42 and the trap selected on
 * the SNMPActionForm, and the bean's values are then copied onto the form. After the copy, the
 * SNMP field and all six enable-change flags are reset, and messages are gathered with rmi true.
 * The form goes into the request as "saf" before the forward to "snmppage".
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
import xes.bean.chinstrap.model.action.form.SNMPActionForm;

public class SNMPViewAction extends RowsActionShow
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
     * @throws IOException 
     * @throws ServletException
     */
    public synchronized ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
      	ConfigBean cb = new ConfigBean();
       	SNMPActionForm saf = (SNMPActionForm)form;
    	String id = request.getRequestedSessionId();
    		
            rowsForm = saf;

        try
        {
            cb.setSessionId(id);
		    cb.setPageId(42);
		    // The form's trap selection is given to the bean before copyTo.
		    cb.setTrap(saf.getTrap());
		    cb.isRmi();

		    cb.copyTo(saf);
		    // This runs after copyTo, so any SNMP value copied onto the form is dropped.
		    saf.setSNMP(null);

			// Every change flag starts false. SNMPUpdateAction turns each false flag into 0.
			saf.setEnableV1V2Chg(false);
			saf.setEnableAddrChg(false);
			saf.setEnablePrintChg(false);
			saf.setEnableColdChg(false);
			saf.setEnableWarmChg(false);
			saf.setEnableJobChg(false);
			
			// With rmi true, the bean's errors and status messages are always added, whatever the
			// form holds.
			getMsgs(cb,request,true);		    
        }
		catch(Exception e)
		{
			getServlet().getServletContext().log(ERR_POPULATE,e);
        }
        request.setAttribute("saf", saf);
        // This removes the request-scope entry under the mapping's form attribute, so the page
        // reads the form from "saf".
        request.removeAttribute(mapping.getAttribute());

        ActionForward result = mapping.findForward("snmppage");
        return result;
    }
}
