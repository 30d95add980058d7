package xes.bean.chinstrap.model.action;

import java.io.IOException;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import xes.bean.chinstrap.StatusBean;
import xes.bean.chinstrap.model.action.form.JobReprintActionForm;
import xes.bean.chinstrap.model.action.form.RowsForm;
import xes.rmi.chinstrap.transfer.JsJobAdvInfo;

/**
 * This Action subclass is invoked by the Struts controller servlet in 
 * response to an HTTP GET (ie refresh) request.  The approach is to issue an
 * RMI call to the middle tier of the printer, and 
 * translate the returned model into a form readable by the client.
 * 
 * <p>
 *    <li> StatusBean object is the Chinstrap model
 *    <li> JobReprintActionForm object is the ActionForm
 *    <li> RowsForm is the two dimensional table abstraction
 *    <li> RowForm is a single row of the table
 * </p>
 */
public class JobReprintViewAction extends RowsActionShow {

   /**
    * Message logged when the dataset can't be populated.
    */
   private static final String ERR_POPULATE = "error: can't populate dataset";

   /**
    * Builds the grid of reprintable jobs. It also loads the media and finishing lists that the
    * reprint attribute fields choose from.
    */
   public synchronized ActionForward execute(ActionMapping mapping,
                                             ActionForm form,
                                             HttpServletRequest request,
                                             HttpServletResponse response)
           throws IOException, ServletException 
   {
      ActionForward result = null;

      StatusBean sb = new StatusBean();

      rowsForm = (RowsForm)form;

      // This cast is outside the try, so a wrong form type escapes execute instead of being
      // logged.
      JobReprintActionForm jraf = (JobReprintActionForm)rowsForm;

      rowData = new Vector<>();

      try {
          //RMI code
          sb.setSessionId(request.getRequestedSessionId());
          // Page id 40 matches the one JobReprintUpdateAction sets.
          sb.setPageId(40);
          sb.isRmi();
          
          mr = getResources(request);
          locale = (Locale)request.getSession().getAttribute(Globals.LOCALE_KEY);

          // set some form variables
          jsJobAdvInfo = new JsJobAdvInfo(sb.getNumJobs());
          sb.copyTo(jsJobAdvInfo);
          ((JobReprintActionForm)form).setReprint(null);

          ((JobReprintActionForm)form).setFinPresent(sb.getFinPresent());
          ((JobReprintActionForm)form).setJsJobAdvInfo(jsJobAdvInfo);
          ((JobReprintActionForm)form).setReprintErrors(sb.getReprintFailed());
          ((JobReprintActionForm)form).setNumIOTRolls(sb.getNumIOTRolls());
          ((JobReprintActionForm)form).setNumIOTTrays(sb.getNumIOTTrays());
          ((JobReprintActionForm)form).setFinError(sb.getFinError());
          ((JobReprintActionForm)form).setFinState(sb.getFinState());
          ((JobReprintActionForm)form).setFinType(sb.getFinType());
          ((JobReprintActionForm)form).setAllRolls(sb.getAllRolls());
          ((JobReprintActionForm)form).setTray1(sb.getTray1());
          ((JobReprintActionForm)form).setTray2(sb.getTray2());
          ((JobReprintActionForm)form).setPmtRefresh(sb.getPmtRefresh());
          ((JobReprintActionForm)form).setDeviceName(sb.getDeviceName());
          ((JobReprintActionForm)form).setPrinterVarStr(sb.toI18N(sb.getPrinterVarStr()));
          ((JobReprintActionForm)form).setMediaTypesNoAny(sb.getMediaTypesNoAny());
          ((JobReprintActionForm)form).setMediaSources(sb.getMediaSources());
          ((JobReprintActionForm)form).setMediaSizes(sb.getMediaSizes());
          ((JobReprintActionForm)form).setFinPrograms(sb.getFinPrograms());
          ((JobReprintActionForm)form).setFinTitleBlocks(sb.getFinTitleBlocks());
          ((JobReprintActionForm)form).setFinOutputBins(sb.getFinOutputBins());

         // Generate the grid (one row per reprintable job)
         jobs = jsJobAdvInfo.getJobsInfo();

         rowData.clear();
         for (int i=0; (jobs != null) && (i<jobs.length); i++) {
            // Only reprintable jobs get a row, built from their index in the full array.
            if (jobs[i].isReprintable()) super.setRow(i);
         }
         rowsForm.populateForm(rowData);
         // The mismatch flag is set only on this page among these views.
         rowsForm.setMismatchQ(true);
         rowsForm.setPageURI(request.getRequestURI());
         rowsForm.setPageParam(request.getParameter("selected"));

         
         // report messages found in statusbean
         ActionMessages errors = new ActionErrors();
         ActionMessages messages = new ActionMessages();

         for (int i=0; i<(sb.getErrorMsgs().size()); i++) {
            String msg = sb.getErrorMsgs().get(i);
            errors.add("errorText", new ActionMessage(msg));
         }
         // One general error is added when any reprint failed. It is filed under "event text", not
         // "errorText".
         if (sb.getReprintFailed().size() > 0) 
            errors.add("event text", new ActionMessage("chinstrap.reprintFailed"));
         saveErrors(request, errors);

         for (int i=0; i<(sb.getStatusMsgs().size()); i++) {
            String msg = sb.getStatusMsgs().get(i);
            messages.add("statusText", new ActionMessage(msg));
         }
         if (request.getAttribute("auth") != null &&
            request.getAttribute("auth").equals("true")) {
            messages.add("statusText", new ActionMessage("Msg.SetAuthSuccessful"));
            messages.add("statusText", new ActionMessage("chinstrap.login"));
         }
         saveMessages(request, messages);

      } catch (Exception e) {
          getServlet().getServletContext().log(ERR_POPULATE,e);
      }

      // forward to jsp w/ variables
      request.setAttribute("rowsForm", rowsForm);
      // This is the same object as rowsForm, exposed under a second name for the reprint fields.
      request.setAttribute("jraf", jraf);
      request.removeAttribute(mapping.getAttribute());

      result = mapping.findForward("reprintpage");

      return(result);
   }
}
