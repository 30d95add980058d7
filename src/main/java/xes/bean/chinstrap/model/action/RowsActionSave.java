package xes.bean.chinstrap.model.action;

import java.util.Vector;

import org.apache.struts.action.Action;

import xes.bean.chinstrap.model.action.form.RowForm;
import xes.bean.chinstrap.model.action.form.RowsForm;

/**
 * Base of the update actions: the submitted form and its table rows,
 * whose per-row fields carry the commands. They hold one request's state:
 * Struts shares one instance of an action, so execute is synchronized.
 */
public class RowsActionSave extends Action {
	/**
	 * Set from the submitted form for the request being handled; null before one arrives.
	 */
	protected RowsForm rowsForm = null;

	/**
	 * The submitted table rows, one per shown row.
	 */
	protected Vector<RowForm> rows = null;
}
