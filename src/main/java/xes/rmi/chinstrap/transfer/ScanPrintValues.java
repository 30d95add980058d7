/*
 * Declares the thirty setters that ConfigBean.copyTo(ScanPrintValues) fills. setDestPrint, setDest
 * and the five dirty setters are also in ScanDestValues, so a class with both interfaces backs
 * each with one method.
 */
package xes.rmi.chinstrap.transfer;

import java.util.ArrayList;

/**
 * The values of one scan print destination.
 */
public interface ScanPrintValues {
	void setDestIPPrint(String s);
	void setDestPrefixPrint(String s);
	void setDestNamePrint(String s);
	void setDestNickNamePrint(String s);
	void setDestQueuePrint(String s);
	void setDestLocationPrint(String s);
	void setDestUserPrint(String s);
	void setDestPasswordPrint(String s);
	void setDestDirPrint(String s);
	void setJobname(String s);
	void setMedia(String s);
	void setGamma(int g);
	void setPhoto(int p);
	void setCopies(int c);
	void setDestPrint(int i);
	void setDestURIPrint(int i);
	void setDestCountPrint(int i);
	void setDestPreview(int i);
	void setDest(int d);
	void setDirtyDestJob(boolean b);
	void setDirtyDestMenu(boolean b);
	void setDirtyDest(boolean b);
	void setDirtyScanDest(boolean b);
	void setDirtyScanCnt(boolean b);
	/**
	 * The lists passed here are the sender's own references, so an implementer that keeps them
	 * shares them with the sender.
	 */
	void setActive(ArrayList<DDMenu> a);
	void setPrinters(ArrayList<DDMenu> p);
	void setDefMediaXEROXWC7345(ArrayList<DDMenu> m);
	void setDefMediaXEROXWC55(ArrayList<DDMenu> m);
	void setDefMediaHP4500PS(ArrayList<DDMenu> m);
	void setDefMediaHP650C(ArrayList<DDMenu> m);
}
