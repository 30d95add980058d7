/*
 * Builds the job status page from a StatusBean. It sets the session id and page id, copies the
 * bean's job list into a JsJobAdvInfo and its device, finisher, roll and tray values onto the
 * JobStatusActionForm, then turns each mismatched job into a table row through the inherited
 * setRow(int). It also stores the bean's error and status messages for the page. The inherited
 * fields rowsForm, rowData, mr, locale and jobs must all be set before the row loop, because
 * setRow reads them. Any exception inside the try is logged, and the request still forwards to
 * "statuspage".
 */
package xes.bean.chinstrap.model.action;

import java.io.IOException;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import xes.bean.chinstrap.StatusBean;
import xes.bean.chinstrap.model.action.form.JobStatusActionForm;
import xes.bean.chinstrap.model.action.form.RowsForm;
import xes.rmi.chinstrap.transfer.JsJobAdvInfo;

public class JobStatusViewAction extends RowsActionShow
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
      	StatusBean sb = new StatusBean();

            // These casts run before the try, so a form of another type throws out of execute
            // instead of reaching the logging handler. The same object is later cast to
            // JobStatusActionForm.
            rowsForm = (RowsForm)form;
            // setRow appends to rowData, so each request starts with a new list and rows from an
            // earlier request are not carried over.
            rowData = new Vector<>();

        try
        {

			sb.setSessionId(request.getRequestedSessionId());
			sb.setPageId(10);
			sb.isRmi();

	        // mr and locale are read by setRow to translate the state, emulation and port keys, so
	        // they are set here, before any row is built.
	        mr = this.getResources(request);

	        locale = (Locale) (request.getSession().getAttribute("org.apache.struts.action.LOCALE"));

	        // The local jsJobAdvInfo hides the inherited field of the same name. It is sized from
	        // the bean's job count and then filled by copyTo.
	        JsJobAdvInfo jsJobAdvInfo = new JsJobAdvInfo(sb.getNumJobs());
	 	    sb.copyTo(jsJobAdvInfo);
	 	    
	 	   ((JobStatusActionForm)form).setJsJobAdvInfo(jsJobAdvInfo);
	 	  ((JobStatusActionForm)form).setNumIOTRolls(sb.getNumIOTRolls());
	 	  ((JobStatusActionForm)form).setNumIOTTrays(sb.getNumIOTTrays());
	 	  ((JobStatusActionForm)form).setFinError(sb.getFinError());
	 	 ((JobStatusActionForm)form).setFinState(sb.getFinState());
	 	 ((JobStatusActionForm)form).setFinType(sb.getFinType());
	 	 ((JobStatusActionForm)form).setAllRolls(sb.getAllRolls());
	 ((JobStatusActionForm)form).setTray1(sb.getTray1());
	 ((JobStatusActionForm)form).setTray2(sb.getTray2());
	 ((JobStatusActionForm)form).setPmtRefresh(sb.getPmtRefresh());
	 ((JobStatusActionForm)form).setDeviceName(sb.getDeviceName());
	 ((JobStatusActionForm)form).setPrinterVarStr(sb.toI18N(sb.getPrinterVarStr()));

	 rowsForm.setPageURI(request.getRequestURI());
	 rowsForm.setPageParam(request.getParameter("selected"));
	 // With mismatchQ true, every RowForm built by setRow shows the mismatch message in column 4
	 // instead of the job size.
	 super.setMismatchQ(true);
	 // setRow(i) indexes this array, so i is both the position in jobs and the row id.
	 jobs = jsJobAdvInfo.getJobsInfo();
	 rowData.clear();
	 // A null jobs array skips the loop and leaves rowData empty, so the page shows no rows.
	 for(int i=0; jobs != null &&  i < jobs.length; i++)
	 {
		 // Only mismatched jobs get a row, and each row keeps its array index as its id. For
		 // example, if only jobs 0 and 2 are mismatched, the rows are "0" and "2".
		 if(jobs[i].isMismatch())
		 {
		 super.setRow(i);
		 }
	 }
	 rowsForm.setMismatchQ(true);
	 rowsForm.populateForm(rowData);
    		
            

        	ActionMessages errors = new ActionErrors();
        	ActionMessages messages = new ActionMessages();

    		String msg = null;

    	    // Each bean message string is passed to ActionMessage as a resource key, not as
    	    // display text.
    	    for(int i=0; i<sb.getErrorMsgs().size(); i++)
    	    {
    	        msg = sb.getErrorMsgs().get(i);
    	        errors.add("errorText", new ActionMessage(msg));
    	    }
    	    saveErrors(request, errors);

    	    for(int i=0; i<sb.getStatusMsgs().size(); i++)
    	    {
    	        msg = sb.getStatusMsgs().get(i);
    	        messages.add("statusText", new ActionMessage(msg));
    	    }

    	    // The two extra status messages are added only when the request attribute "auth"
    	    // equals the string "true".
    	    if(request.getAttribute("auth") != null && request.getAttribute("auth").equals("true"))
    	    {
    	        messages.add("statusText", new ActionMessage("Msg.SetAuthSuccessful"));
    	        messages.add("statusText", new ActionMessage("chinstrap.login"));
    	    }
    	    saveMessages(request, messages);        

        }
        catch(Exception e)
        {
            // Whatever was set before the failure stays in place, and the page still renders.
            getServlet().getServletContext().log(ERR_POPULATE,e);
        }
        
        request.setAttribute("rowsForm", rowsForm);
        // This removes the request-scope entry stored under the mapping's form attribute name,
        // leaving the form available only as "rowsForm".
        request.removeAttribute(mapping.getAttribute());

        ActionForward result = mapping.findForward("statuspage");

        return result;
    }
}
