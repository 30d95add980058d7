package xes.bean.chinstrap.model.action;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import xes.bean.chinstrap.StatusBean;
import xes.bean.chinstrap.model.action.form.JobReprintActionForm;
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
 *    <li> Cancel and Reprint job events are detected by inspecting
 *       the row information from the form.
 *    <li> Reprint attributes are read from form properties directly.
 * </p>
 */
public class JobReprintUpdateAction extends RowsActionSave {
   
   /**
    * Message logged when the update fails.
    */
   private static final String ERR_INSERT = "JobReprintUpdateAction:Update error";

   /**
    * Handles a submit from the reprint page. For the job chosen in the form, it applies reprint
    * attributes from the hidden fields. For other matching rows, it applies the row command: "1"
    * cancel, "2" reprint, anything else clears the reprintable flag.
    */
   public synchronized ActionForward execute(ActionMapping mapping,
                                             ActionForm form,
                                             HttpServletRequest request,
                                             HttpServletResponse response)
                                             throws IOException, ServletException 
   {     
      ActionForward result = null;

      JobReprintActionForm jraf;
      StatusBean sb = new StatusBean();

      rowsForm = (RowsForm)form;
      rows = rowsForm.getRows();

      try {
         jraf = (JobReprintActionForm)rowsForm;
         JsJobAdvInfo jsJobAdvInfo = jraf.getJsJobAdvInfo();
         int jobDeletes = 0;
         int jobReprints = 0;

         int jobRows = jsJobAdvInfo.getNumJobs();
         JsJobInfo[] info = jsJobAdvInfo.getJobsInfo();

         // Iterate through row data to extract cmds for reprintable jobs.
         // Job cmds are cancel or reprint.
         RowForm rf;
         for (int i=0; i<rows.size(); i++) {
            rf = rows.get(i);
            String rowId = rf.getRowId();
            String prop1 = rf.getRowProperty1();
            String prop7 = rf.getRowProperty7();

            // Search for matching jobid and apply cmd
            for (int j=0; (info != null) && (j<jobRows); j++) {
               String jobRowId = info[j].getRowId();
               // Defaults are reset for each job, so a failed parse for one job never carries a
               // value over to the next.
               int scale = 100;
               int copies = 1;
               if ((jobRowId != null) && (jobRowId.equals(rowId))) { // matching job number
                  // The attribute branch runs only while getReprint() is null and the hidden job
                  // id equals this job's id. That job then gets no cancel or reprint command from
                  // its row.
                  if ((jraf.getReprint() == null) &&  // not a reprint now
                     (jraf.getHiddenJobIdNum() == info[j].jobId)) {       // job selected in the form
                     info[j].setReprintable(false);                  //reset reprintable flag
                     if (jraf.isRpEnabled()) {                    // set attributes
                        // set enabled/disabled attrs
                        info[j].setAccountsO(jraf.isHiddenEnabledAccounts());
                        info[j].setFProgO(jraf.isHiddenEnabledFinishing());
                        info[j].setCollateO(jraf.isHiddenEnabledCollation());
                        info[j].setCopiesO(jraf.isHiddenEnabledCopyCount());
                        info[j].setScaledO(jraf.isHiddenEnabledScale());
                        info[j].setTypeO(jraf.isHiddenEnabledMediaType());
                        info[j].setSizeO(jraf.isHiddenEnabledMediaSize());
                        info[j].setSrcO(jraf.isHiddenEnabledMediaSource());
                        
                        if (jraf.isHiddenEnabledAccounts()) {
                           info[j].setUserId(jraf.getHiddenUserId());
                           info[j].setAccountId(jraf.getHiddenAccountId());
                        }
                        if (jraf.isHiddenEnabledFinishing()) {
                           // A non-numeric finishing value throws here with no local fallback. The
                           // outer catch then ends the whole update.
                           info[j].setFProg(new Integer(jraf.getHiddenFinProgs()));
                           info[j].setFBin(new Integer(jraf.getHiddenFinBins()));
                           info[j].setFTB(new Integer(jraf.getHiddenFinTBs()));
                        }
                        if (jraf.isHiddenEnabledCollation()) {
                           info[j].setCollate(new Integer(jraf.getHiddenCollation()));
                        }
                        if (jraf.isHiddenEnabledCopyCount()) {
                           try{
                              // An empty or non-numeric copy count falls back to 1. "3" gives 3,
                              // "abc" gives 1.
                              copies = new Integer(jraf.getHiddenCopyCount()).intValue();
                           }
                           catch (Exception e){
                              copies = 1;
                           }
                           info[j].setCopies(copies);
                        }
                        if (jraf.isHiddenEnabledScale()) {
                           try{
                              // The fixed scale falls back to 100 on bad input. getHiddenScale is
                              // parsed on its own line with no fallback.
                              scale = new Integer(jraf.getHiddenScaleFixed()).intValue();
                           }
                           catch (Exception e){
                              scale = 100;
                           }
                           info[j].setScaled(new Integer(jraf.getHiddenScale()));
                           info[j].setScaleVal(scale);
                        }  
                        if (jraf.isHiddenEnabledMediaType()) {
                           info[j].setType(new Integer(jraf.getHiddenMediaType()));
                        }   
                        if (jraf.isHiddenEnabledMediaSize()) {
                           info[j].setSize(new Integer(jraf.getHiddenMediaSize()));
                        }   
                        if (jraf.isHiddenEnabledMediaSource()) {
                           info[j].setSrc(new Integer(jraf.getHiddenMediaSource()));
                        }   
                     }
                  } else if (prop1.equals("1")) {   // apply cancel
                     jobDeletes++;
                     info[j].setCancelled(true);
                  } else if (prop1.equals("2")) {   // apply reprint
                     // A reprint is only counted. The job keeps its reprintable flag, unlike the
                     // final branch.
                     jobReprints++;
                  } else {
                     info[j].setReprintable(false);
                  }      
               }
            }
         }

         // Load job advanced info data into statusbean for command generation
         jsJobAdvInfo.copyTo(sb);
         sb.setSessionId(request.getRequestedSessionId());
         // Page id 40 matches JobReprintViewAction.
         sb.setPageId(40);
         sb.clearReprintErrors();
         sb.setRmi(true);

      } catch (Exception e) {
          getServlet().getServletContext().log(ERR_INSERT,e);
      }

      // Forward control to the received JSP page
      result = mapping.findForward("reprintpage");
      return(result);
   }

}
