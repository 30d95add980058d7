package xes.act.docset;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

import xes.act.ticket.DocPrintTicket;
import xes.act.ticket.JobPrintTicket;
import xes.act.ticket.PageSetupData;
import xes.act.ticket.RenderData;

/*
 * Replacement for the print ticket library's document set (xes.act.docset), written
 * from what DstCtActionForm calls: a job ticket and the document defaults, read from
 * a ticket file of key=value lines.
 */
public class DocSetData {
	protected JobPrintTicket jobPrintTicket = new JobPrintTicket();
	protected DocPrintTicket defaultDPT = new DocPrintTicket();
	protected DocPrintTicket userDocDefaults = null;

	public void open(String fileName) throws IOException {
		Properties p = new Properties();
		try (Reader r = new FileReader(fileName)) {
			p.load(r);
		}
		jobPrintTicket.getJobSetupData().setCopies(Integer.valueOf(p.getProperty("copies", "1")));
		jobPrintTicket.getJobSetupData().setAutoName(Boolean.parseBoolean(p.getProperty("autoName")));
		jobPrintTicket.getJobFinishingData().setFolderMethod(Integer.parseInt(p.getProperty("folderMethod", "0")));
		jobPrintTicket.getJobFinishingData().setTitleBlock(Integer.parseInt(p.getProperty("titleBlock", "0")));
		jobPrintTicket.getJobFinishingData().setCollate(Integer.parseInt(p.getProperty("collate", "0")));
		RenderData rd = defaultDPT.getRenderData();
		rd.setDocType(Integer.parseInt(p.getProperty("docType", "2")));
		rd.setVectorHalftone(Integer.parseInt(p.getProperty("vectorHalftone", "0")));
		rd.setRasterHalftone(Integer.parseInt(p.getProperty("rasterHalftone", "0")));
		rd.setMinLineWidth(Integer.parseInt(p.getProperty("minLineWidth", "1")));
		rd.setFinelineGSR(Integer.parseInt(p.getProperty("finelineGSR", "1")));
		rd.setFinelinePT(Integer.parseInt(p.getProperty("finelinePT", "7")));
		rd.setContrast(Integer.parseInt(p.getProperty("contrast", "0")));
		rd.setLightness(Integer.parseInt(p.getProperty("lightness", "0")));
		PageSetupData psd = defaultDPT.getPageSetupData();
		psd.setScalingSelect(Integer.parseInt(p.getProperty("scalingSelect", "0")));
		psd.setScaling(Integer.valueOf(p.getProperty("scaling", "100")));
		psd.setRotation(Integer.parseInt(p.getProperty("rotation", "0")));
		psd.setAutoRotate(Boolean.parseBoolean(p.getProperty("autoRotate")));
		psd.setMirrorX(Boolean.parseBoolean(p.getProperty("mirrorX")));
		psd.setMirrorY(Boolean.parseBoolean(p.getProperty("mirrorY")));
		psd.setLineScaleMode(Boolean.parseBoolean(p.getProperty("lineScaleMode")));
		psd.setXPosSelect(Integer.parseInt(p.getProperty("xPosSelect", "2")));
		psd.setYPosSelect(Integer.parseInt(p.getProperty("yPosSelect", "2")));
		psd.setXPos(Double.valueOf(p.getProperty("xPos", "0")));
		psd.setYPos(Double.valueOf(p.getProperty("yPos", "0")));
		psd.setUnits(Integer.parseInt(p.getProperty("units", "0")));
		psd.setMediaType(p.getProperty("mediaType", "BOND"));
		psd.setMediaSource(Integer.parseInt(p.getProperty("mediaSource", "0")));
		psd.setMediaSize(Integer.parseInt(p.getProperty("mediaSize", "0")));
		userDocDefaults = null;
	}

	public JobPrintTicket getJobPrintTicket() { return jobPrintTicket; }
	public void setJobPrintTicket(JobPrintTicket j) { jobPrintTicket = j; }

	/** The document defaults: the user's where set, else the file's. */
	public DocSetData getDocumentDefaults() { return this; }
	public DocPrintTicket getDPT() { return userDocDefaults != null ? userDocDefaults : defaultDPT; }

	public void setDefaultDPT(DocPrintTicket d) { defaultDPT = d; }
	public void setUserDocDefaults(DocPrintTicket d) { userDocDefaults = d; }
}
