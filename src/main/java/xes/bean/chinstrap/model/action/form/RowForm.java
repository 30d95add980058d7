/*
 * Holds one table row as an id, a mismatch flag and eleven text columns, all kept as given.
 */
package xes.bean.chinstrap.model.action.form;

import java.io.Serializable;

/**
 * One row of a table page: its id and up to eleven columns.
 */
public class RowForm implements Serializable {
	private static final long serialVersionUID = 7526472295622777712L;

	/**
	 * rowId and every column start null, so an unset column reads as null, not as an empty string.
	 */
	protected String rowId = null;
	protected String rowProperty0, rowProperty1, rowProperty2, rowProperty3, rowProperty4, rowProperty5;
	protected String rowProperty6, rowProperty7, rowProperty8, rowProperty9, rowProperty10;
	protected boolean mismatchQ = false;

	public String getRowId() { return rowId; }
	public void setRowId(String s) { rowId = s; }
	/**
	 * mismatchQ starts false and changes only through setMismatchQ.
	 */
	public boolean isMismatchQ() { return mismatchQ; }
	public void setMismatchQ(boolean b) { mismatchQ = b; }

	/**
	 * Columns 0 and 9 have setters but no getters here, so they cannot be read back through this
	 * class.
	 */
	public void setRowProperty0(String s) { rowProperty0 = s; }
	public String getRowProperty1() { return rowProperty1; }
	public void setRowProperty1(String s) { rowProperty1 = s; }
	public String getRowProperty2() { return rowProperty2; }
	public void setRowProperty2(String s) { rowProperty2 = s; }
	public String getRowProperty3() { return rowProperty3; }
	public void setRowProperty3(String s) { rowProperty3 = s; }
	public String getRowProperty4() { return rowProperty4; }
	public void setRowProperty4(String s) { rowProperty4 = s; }
	public String getRowProperty5() { return rowProperty5; }
	public void setRowProperty5(String s) { rowProperty5 = s; }
	public String getRowProperty6() { return rowProperty6; }
	public void setRowProperty6(String s) { rowProperty6 = s; }
	public String getRowProperty7() { return rowProperty7; }
	public void setRowProperty7(String s) { rowProperty7 = s; }
	public String getRowProperty8() { return rowProperty8; }
	public void setRowProperty8(String s) { rowProperty8 = s; }
	public void setRowProperty9(String s) { rowProperty9 = s; }
	public String getRowProperty10() { return rowProperty10; }
	public void setRowProperty10(String s) { rowProperty10 = s; }
}
