/*
 * Base Struts action for pages that show a table of rows. Subclasses set the fields rowsForm,
 * rowData, jobs, mr, locale and mismatchQ in their own execute before calling setRow and getMsgs.
 * setRow(int) turns one JsJobInfo into a RowForm with localized columns and a colour class. The
 * string overloads build a row from given values, either appended or inserted at a position.
 * getMsgs merges messages held on the form with messages from a ValueObject into the request and
 * then clears the form's copies. The default execute only fills two sample rows and forwards to
 * "rowspage".
 */
package xes.bean.chinstrap.model.action;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;

import xes.bean.chinstrap.model.action.form.RowForm;
import xes.bean.chinstrap.model.action.form.RowsForm;
import xes.rmi.chinstrap.transfer.JsJobAdvInfo;
import xes.rmi.chinstrap.transfer.JsJobInfo;
import xes.rmi.chinstrap.transfer.ValueObject;

public class RowsActionShow extends Action
{
    // --------------------------------------------------------- Public Methods

    // the fields hold one request's state: Struts shares one instance of an action, so execute is synchronized
    protected int index = -1;

    // this object contains the JSP and Struts generated objects
    protected RowsForm rowsForm = null;

    // rows shown on the page, handed to the RowsForm
    protected Vector<RowForm> rowData = null;

    // Information from the RMI via Chinstrap interface
    protected JsJobInfo jobs[] = null;

    /**
     * This holds the id of the last row built, as a decimal string, and setRow(int) also writes it
     * back onto the job.
     */
    protected String rowId = null;

    /**
     * These resources translate the state, emulation and port keys in setRow(int), so they must be
     * set first or that method fails.
     */
    protected MessageResources mr = null;

    protected JsJobAdvInfo jsJobAdvInfo = null;

    /**
     * When this is true, setRow(int) puts the mismatch message in column 4 instead of the job
     * size.
     */
    protected boolean mismatchQ = false;

    protected Locale locale = null;

    public boolean isMismatchQ()
    {
        return mismatchQ;
    }

    public void setMismatchQ(boolean state)
    {
        mismatchQ = state;
    }

    /**
     * The list is copied in order into a new array that replaces any earlier jobs. A null list
     * throws NullPointerException at al.size().
     */
    public void setJobsList(ArrayList<JsJobInfo> al)
    {
        jobs = new JsJobInfo[al.size()];

        for (int i = 0; i < al.size(); i++)
        {
            jobs[i] = al.get(i);
        }
    }

    /**
     * This method needs jobs, mr, locale, rowsForm and rowData to be set already. i must be a
     * valid index into jobs, and the row is appended to rowData.
     */
    public void setRow(int i)
    {
        rowId = new Integer(i).toString();

        String state = jobs[i].getStateStr();
        String name = jobs[i].getJobStr();
        String emul = jobs[i].emulation;
        String size = new Long(jobs[i].jobSize).toString();
        String owner = jobs[i].ownerName;
        String id = new Integer(jobs[i].jobId).toString();
        String priority = new Integer(jobs[i].priority).toString();
        String port = jobs[i].getPortStr();
        String text = "normal";
        String mmMsg = jobs[i].toI18N(jobs[i].MMmsg);

        if (mmMsg != null)
        {
            // The shared index field is updated only when a message exists. The check below also
            // requires mmMsg to be non-null, so a stale index is never used.
            index = mmMsg.indexOf("]");
        }

        if (mmMsg != null && index != -1)
        {
            // drop the bracketed prefix and the space after it
            mmMsg = mmMsg.substring(Math.min(index + 2, mmMsg.length()));
        }

        // Critical takes priority over done. A job that is neither keeps the class "normal".
        if (jobs[i].isCritical())
        {
            text = "red";
        }
        else if (jobs[i].isDone())
        {
            text = "blue";
        }

        RowForm rf = new RowForm();
        rf.setMismatchQ(isMismatchQ());
        rf.setRowId(rowId);
        // The state, emulation and port values are used as resource keys. The untranslated state
        // is also kept in column 9.
        rf.setRowProperty1(mr.getMessage(locale, state));
        rf.setRowProperty2(name);
        rf.setRowProperty3(mr.getMessage(locale, emul));
        
        if (rf.isMismatchQ())
        {
            rf.setRowProperty4(mmMsg);
        }
        else
        {
            rf.setRowProperty4(size);
        }
        
        rf.setRowProperty5(owner);
        rf.setRowProperty6(id);
        rf.setRowProperty7(priority);

        // Forms whose class name contains "JobReprintActionForm" get the job preview in column 8.
        // All others get the translated port.
        if (rowsForm.getClass().getName().indexOf("JobReprintActionForm") == -1)
        {
            
            rf.setRowProperty8(mr.getMessage(locale, port));
        }
        else
        {
            rf.setRowProperty8(jobs[i].getPreview());
        }

        rf.setRowProperty9(state);
        rf.setRowProperty10(text);
        // Writing the id back onto the job links the job to its row on the page.
        jobs[i].setRowId(rowId);
        rowData.add(rf);
    }

    /**
     * i becomes the row id. A call with i == 0 first empties rowData, so calls with i = 0, 1, 2
     * give three rows, and a later call with i = 0 starts over. A negative insert appends.
     * Otherwise Vector.add(insert, rf) shifts later rows down and throws
     * ArrayIndexOutOfBoundsException if insert is greater than the size.
     */
    public void setRow(int insert, int i, String rp0, String rp1, String rp2, String rp3, String rp4, String rp5, String rp6, String rp7, String rp8, String rp9, String rp10)
    {
        rowId = new Integer(i).toString();

        RowForm rf = new RowForm();
        rf.setRowId(rowId);
        rf.setRowProperty0(rp0);
        rf.setRowProperty1(rp1);
        rf.setRowProperty2(rp2);
        rf.setRowProperty3(rp3);
        rf.setRowProperty4(rp4);
        rf.setRowProperty5(rp5);
        rf.setRowProperty6(rp6);
        rf.setRowProperty7(rp7);
        rf.setRowProperty8(rp8);
        rf.setRowProperty9(rp9);
        rf.setRowProperty10(rp10);
        
        // The list is created here if the subclass has not created one.
        if (rowData == null)
        {
            rowData = new Vector<>();
        }

        // clear original Vector
        if (i == 0)
        {
            rowData.clear();            
        }

        if (insert < 0)
        {
            rowData.add(rf);
        }
        else
        {
            rowData.add(insert, rf);
        }
    }

    public void setRow(int i, String rp0, String rp1, String rp2, String rp3, String rp4, String rp5, String rp6, String rp7, String rp8, String rp9, String rp10)
    {
        // A negative insert position makes this overload always append.
        setRow(-1, i, rp0, rp1, rp2, rp3, rp4, rp5, rp6, rp7, rp8, rp9, rp10);
    }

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
        // These two fixed rows only set column 1. Subclasses override this method with real data.
        rowsForm = (RowsForm) form;
        rowData = new Vector<>();

        // These just stuff some simple data into the form data
        RowForm rf0 = new RowForm();
        rf0.setRowId("1");
        rf0.setRowProperty1("James");
        rowData.add(rf0);

        RowForm rf1 = new RowForm();
        rf1.setRowId("2");
        rf1.setRowProperty1("Peter");
        rowData.add(rf1);

        rowsForm.populateForm(rowData);

        ActionForward result = mapping.findForward("rowspage");

        return result;
    }

    /**
     * Errors are gathered first from the form and then, if rmi is true or the form held none, from
     * vo: its error strings as keys, and its dynamic messages translated and wrapped in
     * "errors.dynamic". rowsForm may be null, but vo must not be.
     */
    protected void getMsgs(ValueObject vo, HttpServletRequest req, boolean rmi)
    {
        ActionMessages errors = new ActionErrors();
        ActionMessages messages = new ActionMessages();
        String msg = null;

        if ((rowsForm != null) && (rowsForm.getEMsgs().size() != 0))
        {
            errors.add(rowsForm.getEMsgs());
        }

        if (rmi || (errors.size() == 0))
        {
            for (int i = 0; i < vo.getErrorMsgs().size(); i++)
            {
                msg = vo.getErrorMsgs().get(i);
                // Each error string is also printed to standard output.
                System.out.println(msg);
                errors.add("errorText", new ActionMessage(msg));
            }
            for (int i = 0; i < vo.getDynamicMsgs().size(); i++)
              {
                  msg = vo.toI18N(vo.getDynamicMsgs().get(i));
                  errors.add(ActionMessages.GLOBAL_MESSAGE,
                          new ActionMessage("errors.dynamic", msg));
              }
        }
        saveErrors(req, errors);

        if ((rowsForm != null) && (rowsForm.getSMsgs().size() != 0))
        {
            messages.add(rowsForm.getSMsgs());
        }

        // This test sees the error count after vo's errors were added. With rmi false, no form
        // errors and one vo error, the count is 1, so vo's status messages are skipped.
        if (rmi || (errors.size() == 0))
        {
            for (int i = 0; i < vo.getStatusMsgs().size(); i++)
            {
                msg = vo.getStatusMsgs().get(i);
                messages.add("statusText", new ActionMessage(msg));
            }
        }

        if (req.getAttribute("auth") != null && req.getAttribute("auth").equals("true"))
        {
            messages.add("statusText", new ActionMessage("Msg.SetAuthSuccessful"));
            messages.add("statusText", new ActionMessage("chinstrap.login"));
        }

        saveMessages(req, messages);

        if (rowsForm != null)
        {
            // Clearing the form's messages after saving them keeps them from being reported again
            // on the next request.
            rowsForm.clearMsgs();
        }
    }
}
