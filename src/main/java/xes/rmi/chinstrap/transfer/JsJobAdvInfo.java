/*
 * Holds the job array and its count, and reads one job's reprint attributes by index. Every getRp
 * method indexes jobsInfo directly, so i must lie between 0 and numJobs - 1, and its slot must
 * hold a job.
 */
package xes.rmi.chinstrap.transfer;

/**
 * The controller's job list, with the reprint attributes of each job.
 */
public class JsJobAdvInfo extends ValueObject {
	private static final long serialVersionUID = 7526472295622777712L;

	protected int numJobs;
	protected JsJobInfo[] jobsInfo;

	/**
	 * Creates numJobs empty slots: new JsJobAdvInfo(3) reports 3 jobs, yet getRpUserId(0) throws
	 * until slot 0 is filled.
	 */
	public JsJobAdvInfo(int numJobs) {
		this.numJobs = numJobs;
		jobsInfo = new JsJobInfo[numJobs];
	}

	public int getNumJobs() { return numJobs; }
	public JsJobInfo[] getJobsInfo() { return jobsInfo; }

	/**
	 * Takes the array itself and resets numJobs from its length; a null array throws here.
	 */
	public void setJobsInfo(JsJobInfo[] jobs) {
		jobsInfo = jobs;
		numJobs = jobs.length;
	}

	/** Hands the job list on to another holder of it. */
	public void copyTo(JsJobAdvInfo destination) {
		// Passes this array, not a copy; with JsJobAdvInfo's own setter both holders then share
		// one array.
		destination.setJobsInfo(jobsInfo);
	}

	public String getRpUserId(int i) { return jobsInfo[i].userId; }
	public String getRpAccountId(int i) { return jobsInfo[i].accountId; }
	public int getRpType(int i) { return jobsInfo[i].type; }
	public int getRpSize(int i) { return jobsInfo[i].size; }
	public int getRpSrc(int i) { return jobsInfo[i].src; }
	public int getRpCopies(int i) { return jobsInfo[i].copies; }
	public int getRpScaled(int i) { return jobsInfo[i].scaled; }
	public int getRpScaleVal(int i) { return jobsInfo[i].scaleVal; }
	public int getRpCollate(int i) { return jobsInfo[i].collate; }
	public int getRpFProg(int i) { return jobsInfo[i].fProg; }
	public int getRpFTB(int i) { return jobsInfo[i].fTB; }
	public int getRpFBin(int i) { return jobsInfo[i].fBin; }
	public boolean isRpCopyJob(int i) { return jobsInfo[i].isCopyJob(); }
}
