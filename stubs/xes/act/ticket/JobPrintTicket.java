package xes.act.ticket;

/*
 * Replacement for the print ticket library of the hot folder tickets (xes.act.ticket),
 * written from what DstCtActionForm calls: it holds what is set on it.
 */
public class JobPrintTicket {
	protected JobSetupData jobSetupData = new JobSetupData();
	protected JobFinishingData jobFinishingData = new JobFinishingData();
	protected RenderData renderData = new RenderData();

	public JobSetupData getJobSetupData() { return jobSetupData; }
	public void setJobSetupData(JobSetupData j) { jobSetupData = j; }
	public JobFinishingData getJobFinishingData() { return jobFinishingData; }
	public void setJobFinishingData(JobFinishingData j) { jobFinishingData = j; }
	public RenderData getRenderData() { return renderData; }
}
