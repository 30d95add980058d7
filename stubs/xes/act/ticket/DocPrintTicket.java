package xes.act.ticket;

/*
 * Replacement for the print ticket library of the hot folder tickets (xes.act.ticket),
 * written from what DstCtActionForm calls: it holds what is set on it.
 */
public class DocPrintTicket {
	protected RenderData renderData = new RenderData();
	protected PageSetupData pageSetupData = new PageSetupData();
	protected DocFinishingData docFinishingData = new DocFinishingData();
	protected PageCompData pageCompData = new PageCompData();

	public RenderData getRenderData() { return renderData; }
	public void setRenderData(RenderData r) { renderData = r; }
	public PageSetupData getPageSetupData() { return pageSetupData; }
	public void setPageSetupData(PageSetupData p) { pageSetupData = p; }
	public DocFinishingData getDocFinishingData() { return docFinishingData; }
	public void setDocFinishingData(DocFinishingData d) { docFinishingData = d; }
	public void setPageCompData(PageCompData p) { pageCompData = p; }
}
