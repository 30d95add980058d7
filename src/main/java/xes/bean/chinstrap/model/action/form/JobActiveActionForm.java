package xes.bean.chinstrap.model.action.form;

/**
 * The active jobs page's form: its table of jobs.
 */
public class JobActiveActionForm extends RowsForm {
	private static final long serialVersionUID = 7526472295622777712L;
}
