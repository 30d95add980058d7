package xes.act.ticket;

/*
 * Replacement for the print ticket library of the hot folder tickets (xes.act.ticket),
 * written from what DstCtActionForm calls: it holds what is set on it.
 */
public class RenderData {
	protected boolean enableFields = false;
	protected int docType = 2, vectorHalftone, rasterHalftone, minLineWidth = 1, finelineGSR = 1, finelinePT = 7, contrast, lightness;

	public void setEnableFields(boolean b) { enableFields = b; }
	public int getDocType() { return docType; }
	public void setDocType(int i) { docType = i; }
	public int getVectorHalftone() { return vectorHalftone; }
	public void setVectorHalftone(int i) { vectorHalftone = i; }
	public int getRasterHalftone() { return rasterHalftone; }
	public void setRasterHalftone(int i) { rasterHalftone = i; }
	public int getMinLineWidth() { return minLineWidth; }
	public void setMinLineWidth(int i) { minLineWidth = i; }
	public int getFinelineGSR() { return finelineGSR; }
	public void setFinelineGSR(int i) { finelineGSR = i; }
	public int getFinelinePT() { return finelinePT; }
	public void setFinelinePT(int i) { finelinePT = i; }
	public int getContrast() { return contrast; }
	public void setContrast(int i) { contrast = i; }
	public int getLightness() { return lightness; }
	public void setLightness(int i) { lightness = i; }
}
