package xes.bean.chinstrap.model.action;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import xes.bean.chinstrap.StatusBean;
import xes.bean.chinstrap.model.action.form.JobStatusActionForm;
import xes.bean.chinstrap.model.action.form.RowForm;
import xes.bean.chinstrap.model.action.form.RowsForm;
import xes.rmi.chinstrap.transfer.JsJobAdvInfo;
import xes.rmi.chinstrap.transfer.JsJobInfo;

/**
 * This Action subclass is invoked by the Struts controller servlet in 
 * response to an HTTP UPDATE (ie submit) request.  The approach is 
 * to extract the required form information from the current HTTP 
 * request, and use to modify the datamodel on the middle tier.
 * 
 * <p>
 *    <li> Cancel job events are detected by inspecting
 *       the row information from the form.
 * </p>
 */
public class JobStatusUpdateAction extends RowsActionSave {
   
   /**
    * Message logged when the update fails.
    */
   private static final String ERR_INSERT = "JobStatusUpdateAction:Update error";

   /**
    * Handles a submit from the job status page. The only row command is cancel, value "1". Row
    * property 1 must be non-null.
    */
   public synchronized ActionForward execute(ActionMapping mapping,
                                             ActionForm form,
                                             HttpServletRequest request,
                                             HttpServletResponse response)
                                             throws IOException, ServletException 
   {     
      ActionForward result = null;

      JobStatusActionForm jsaf;
      StatusBean sb = new StatusBean();

      rowsForm = (RowsForm)form;
      rows = rowsForm.getRows();

      try {
         jsaf = (JobStatusActionForm)rowsForm;
         JsJobAdvInfo jsJobAdvInfo = jsaf.getJsJobAdvInfo();
         int jobCancels = 0;

         int jobRows = jsJobAdvInfo.getNumJobs();
         JsJobInfo[] info = jsJobAdvInfo.getJobsInfo();

         // Iterate through row data to extract cmds for jobs.
         // The only job cmd is cancel.
         RowForm rf;
         for (int i=0; i<rows.size(); i++) {
            rf = rows.get(i);
            String rowId = rf.getRowId();
            String prop1 = rf.getRowProperty1();

            // Search for matching jobid and apply cmd
            for (int j=0; (info != null) && (j<jobRows); j++) {
               String jobRowId = info[j].getRowId();
               // Set job not reprintable
               info[j].setReprintable(false);
               // Rows match by row id string. A null job row id never matches.
               if ((jobRowId != null) && (jobRowId.equals(rowId))) {
                  if (prop1.equals("1")) {   // apply cancel
                     jobCancels++;
                     info[j].setCancelled(true);
                  }
               }
            }
         }

         // Load job advanced info data into statusbean for command generation
         jsJobAdvInfo.copyTo(sb);
         sb.setSessionId(request.getRequestedSessionId());
         // Page id 10 identifies the status page.
         sb.setPageId(10);
         sb.setRmi(true);

      } catch (Exception e) {
          getServlet().getServletContext().log(ERR_INSERT,e);
      }

      // Forward control to the received JSP page
      result = mapping.findForward("statuspage");
      return(result);
   }

}
