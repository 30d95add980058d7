/*
 * Declares the fifteen setters that ConfigBean.copyTo(ScanDestValues) fills. It shares
 * setDestPrint, setDest and the five dirty setters with ScanPrintValues.
 */
package xes.rmi.chinstrap.transfer;

/**
 * The values of one scan destination.
 */
public interface ScanDestValues {
	void setAllowLocalFile(int allow);
	void setDestIPsym(String ip);
	void setDestUsersym(String user);
	void setDestPasswordsym(String password);
	void setDestDirsym(String dir);
	void setDestPrefixsym(String prefix);
	void setDestFTPNickName(String nickName);
	void setDestCountsym(int count);
	void setDestPrint(int destPrint);
	void setDirtyDestJob(boolean dirty);
	void setDirtyDestMenu(boolean dirty);
	void setDirtyDest(boolean dirty);
	void setDirtyScanDest(boolean dirty);
	void setDirtyScanCnt(boolean dirty);
	void setDest(int dest);
}
