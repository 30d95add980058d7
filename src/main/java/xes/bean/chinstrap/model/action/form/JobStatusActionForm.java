package xes.bean.chinstrap.model.action.form;

/**
 * The job status page's form: its table of jobs.
 */
public class JobStatusActionForm extends RowsForm {
	private static final long serialVersionUID = 7526472295622777712L;
}
