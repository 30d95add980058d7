/*
 * Copies the SNMP settings submitted on the SNMPActionForm into a new ConfigBean. The six
 * enable-change checkbox flags become 1 when set and 0 otherwise. The bean is then given the
 * request's session id, page id 42 and rmi true, and the request forwards to "snmppage". An
 * exception during the copy is logged, and the forward happens anyway.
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

public class SNMPUpdateAction extends RowsActionSave
{
    private static final String ERR_INSERT = "SNMPUpdateAction: error";

    // --------------------------------------------------------- Public Methods

    /** Method execute
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return ActionForward
     * @throws IOException
     * @throws ServletException
     */
    public synchronized ActionForward execute( ActionMapping mapping, 
    		                      ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response ) throws IOException , ServletException
    {
		ConfigBean cb = new ConfigBean();
		SNMPActionForm saf = (SNMPActionForm)form;
		rowsForm = saf;

		try
		{
			// Messages left on the form from an earlier request are cleared before the new values
			// are copied.
			rowsForm.clearMsgs();

			cb.setDirtySNMP(saf.isDirtySNMP());
			cb.setCommunityNameRO(saf.getCommunityNameRO());
			cb.setCommunityNameWR(saf.getCommunityNameWR());
			cb.setCommunityNameTrapDefault(saf.getCommunityNameTrapDefault());
			cb.setCommunityNameTrap(saf.getCommunityNameTrap());
			cb.setIPV46A(saf.getIPV46A());
			cb.setUDP(saf.getUDP());
			cb.setVer(saf.getVer());
			cb.setTrap(saf.getTrap());
			cb.setSNMP(saf.getSNMP());

			// Each boolean change flag becomes an int: true gives 1 and false gives 0. The same
			// rule applies to the five flags that follow.
			if(saf.isEnableV1V2Chg())
			{ cb.setEnableV1V2(1); }
			else
			{ cb.setEnableV1V2(0); }
			if(saf.isEnableAddrChg())
			{ cb.setEnableAddr(1); }
			else
			{ cb.setEnableAddr(0); }
			if(saf.isEnablePrintChg())
			{ cb.setEnablePrint(1); }
			else
			{ cb.setEnablePrint(0); }
			if(saf.isEnableColdChg())
			{ cb.setEnableCold(1); }
			else
			{ cb.setEnableCold(0); }
			if(saf.isEnableWarmChg())
			{ cb.setEnableWarm(1); }
			else
			{ cb.setEnableWarm(0); }
			if(saf.isEnableJobChg())
			{ cb.setEnableJob(1); }
			else
			{ cb.setEnableJob(0); }

			// getRequestedSessionId returns the id the client sent, which is null if the request
			// carried none.
			cb.setSessionId(request.getRequestedSessionId());
			// SNMPViewAction uses the same page id 42.
			cb.setPageId(42);
			cb.setRmi(true);
		}
		catch ( Exception e )
		{
		    // The forward below still runs after a logged failure.
		    getServlet().getServletContext().log( ERR_INSERT, e );
		}

		ActionForward result = mapping.findForward("snmppage");

		return result;
    }
}
