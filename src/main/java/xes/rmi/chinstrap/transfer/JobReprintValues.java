/*
 * Lists eleven setters that a holder of the printer values must offer; RowsForm declares a
 * matching setter for each of them.
 */
package xes.rmi.chinstrap.transfer;

/**
 * The printer values shown above the job pages.
 */
public interface JobReprintValues {
	void setDeviceName(String name);
	void setPmtRefresh(String refresh);
	void setPrinterVarStr(String s);
	void setNumIOTRolls(int rolls);
	void setNumIOTTrays(int trays);
	void setAllRolls(String rolls);
	void setTray1(String tray);
	void setTray2(String tray);
	void setFinError(String error);
	void setFinType(String type);
	void setFinState(String state);
}
