/*
 * Holds one destination's print settings as Struts form fields and converts them to and from a
 * DocSetData ticket. setDSD(DocSetData, request) fills each field from a pending request attribute
 * if one is present, and from the ticket otherwise. getDSD(fileName, ...) goes the other way and
 * builds a ticket from the fields. Most setters compare the new value with the stored one and
 * raise dirtyCtDst on a change, and a few also raise a narrower flag. The "0"/"1" string toggles
 * keep a boolean copy, and getDSD reads that copy. A separate list holds DocSetData objects
 * indexed by an integer type.
 */
package xes.bean.chinstrap.model.action.form;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;

import xes.act.docset.DocSetData;
import xes.act.ticket.DocFinishingData;
import xes.act.ticket.DocPrintTicket;
import xes.act.ticket.JobFinishingData;
import xes.act.ticket.JobPrintTicket;
import xes.act.ticket.JobSetupData;
import xes.act.ticket.MenuMap;
import xes.act.ticket.PageCompData;
import xes.act.ticket.PageSetupData;
import xes.act.ticket.RenderData;
import xes.javalib.persistence.TaggedKeyword;
import xes.rmi.chinstrap.transfer.GFI;

/**
 * Inherits isValid and sendEMsg from RowsForm, and getDSD relies on both.
 */
public class DstCtActionForm extends RowsForm implements Serializable {

	private static final long serialVersionUID = 7526472295622777712L;
	
	protected boolean immediateEnabled = false;
	
	/**
	 * Boolean copies of the "0"/"1" string toggles below. Each is written by its string setter and
	 * is true only when the string is exactly "1".
	 */
	protected boolean hotOnChange = false;
	protected boolean hotAutoRotateChange = false;
	protected boolean hotMirrorXChange = false;
	protected boolean hotMirrorYChange = false;
	protected boolean hotLineModeChange = false; 
	protected boolean hotAutoNameChange = false;
	
	/**
	 * Change flags. Setters only ever set them to true, and only their own setters can clear them
	 * again.
	 */
	protected boolean dirtyCtDst = false;
	protected boolean dirtyHotFolder = false;
	protected boolean dirtyHotSize = false;
	protected boolean dirtyHotFin = false;

	/**
	 * A nonzero value makes both setDSD and getDSD read and write the finishing (folder, title
	 * block, GFI) settings. When it is 0, the finishing program and title block fall back to 0.
	 */
	protected int     hotFinPresent = 0;
	protected int     hotFolder = 1;
	protected int     hotFolderNum = 5;
	protected int     hotCollate = 0;
	protected int     hotDocType = 2;
	protected int     hotRaster = 0;
	protected int     hotVector = 0;
	protected int     hotLineWidth = 1;
	protected int     hotFineLine = 1;
	protected int     hotFinePixel = 7;
	protected int     hotContrast = 0;
	protected int     hotLight = 0;
	protected int     hotScale = 0;
	protected int     hotRotate = 0;
	protected int     hotXPos = 2;
	protected int     hotYPos = 2;
	protected int     hotUnits = 0;
	protected int     hotMemSize = 0;
	
	protected String  hotDstCt = null;
	/**
	 * Menu selections are kept as decimal integer text and parsed with new Integer in getDSD. Text
	 * that does not parse throws NumberFormatException.
	 */
	protected String  hotMediaType = "0";
	protected String  hotMediaSource = "0";
	protected String  hotMediaSize = "0";
	protected String  hotXPosFixed = "0.0";
	protected String  hotYPosFixed = "0.0";
	protected String  hotScaleFixed = "100";
	protected String  hotJobName = "";
	protected String  hotUID = "";
	protected String  hotAID = "";
	protected String  hotCopies = "1";
	protected String  hotName = "";
	protected String  hotText = "";
	protected String  hotWG = "";
	protected String  hotLineMode = "0";
	protected String  hotAutoName="0";
	protected String  hotMirrorX = "0";
	protected String  hotMirrorY = "0";
	protected String  hotAutoRotate="0";
	protected String  hotOn="0";
	protected String  hotFinProgram = "0";
	protected String  hotFinTitleBlock = "0";
	protected String  hotFinModel = "";
	protected String  hotFinVersion = "";
	/**
	 * Indexed by finishing program in getDSD. Programs 0 and 1 both use element 0, and program n ≥
	 * 1 uses element n-1.
	 */
	protected ArrayList<GFI> gfi = null;
	
	/**
	 * Slots indexed by the type argument of setDSD(DocSetData, int). Padding slots hold null.
	 */
	protected ArrayList<DocSetData> docsetData = null;
	
	protected TaggedKeyword tk = null;
	
	/**
	 * Always returns an empty ActionErrors, so Struts never rejects this form. Range checks on
	 * scaling and position happen later, in getDSD, through isValid.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
	{
		ActionErrors errors = new ActionErrors();
		return errors;
	}
		
	/**
	 * For every setting, uses the request attribute if it is set and the ticket value otherwise.
	 * Each attribute is cleared after it is read, so a second call on the same request takes every
	 * value from the ticket. The attribute reads sit outside the try block. An attribute of the
	 * wrong type therefore throws ClassCastException out of this method before any field is set.
	 */
	public void setDSD(DocSetData dsd, HttpServletRequest request)
	{
		MenuMap mm = null;
		int finProg = 0,
			finTitle = 0;
		Object o = null;
		String 	copies = null,
					sfixed = null,
					xposfix = null,
					yposfix = null,
					autorot = null,
					mirrorx = null,
					mirrory = null,
					lmode = null,
					defaults = null;
		
		String 	mediaSize = null,
					mediaType = null,
					mediaSrc = null,
					finisher = null,
					title = null,
					collate = null,
					docType = null,
					vector = null,
					raster = null,
					mline = null,
					fline = null,
					fpix = null,
					contrast = null,
					light = null,
					scale = null,
					units = null,
					xpos = null,
					ypos = null,
					rotate = null;
		
		// Menu attributes must be Integer. They are turned into text, e.g. Integer 3 becomes "3",
		// so that they can take the same path as the ticket defaults.
		if((o = request.getAttribute("hotmediamenu")) != null)
		{
			mediaSize = ((Integer)o).toString();
			// Under the Servlet API, setting a null value is the same as removing the attribute.
			request.setAttribute("hotmediamenu", null);
		}
		if((o = request.getAttribute("hotmtypemenu")) != null)
		{
			mediaType = ((Integer)o).toString();
			request.setAttribute("hotmtypemenu", null);
		}
		if((o = request.getAttribute("hotmsrcmenu")) != null)
		{
			mediaSrc = ((Integer)o).toString();
			request.setAttribute("hotmsrcmenu", null);
		}
		if((o = request.getAttribute("hotfinishmenu")) != null)
		{
			finisher = ((Integer)o).toString();
			request.setAttribute("hotfinishmenu", null);
		}
		if((o = request.getAttribute("hottitlemenu")) != null)
		{
			title = ((Integer)o).toString();
			request.setAttribute("hottitlemenu", null);
		}
		if((o = request.getAttribute("hotcollatemenu")) != null)
		{
			collate = ((Integer)o).toString();
			request.setAttribute("hotcollatemenu", null);
		}
		if((o = request.getAttribute("hotdocmenu")) != null)
		{
			docType = ((Integer)o).toString();
			request.setAttribute("hotdocmenu", null);
		}
		if((o = request.getAttribute("hotvecmenu")) != null)
		{
			vector = ((Integer)o).toString();
			request.setAttribute("hotvecmenu", null);
		}
		if((o = request.getAttribute("hotrastmenu")) != null)
		{
			raster = ((Integer)o).toString();
			request.setAttribute("hotrastmenu", null);
		}
		if((o = request.getAttribute("hotmlinemenu")) != null)
		{
			mline = ((Integer)o).toString();
			request.setAttribute("hotmlinemenu", null);
		}
		if((o = request.getAttribute("hotflinemenu")) != null)
		{
			fline = ((Integer)o).toString();
			request.setAttribute("hotflinemenu", null);
		}
		if((o = request.getAttribute("hotfpixmenu")) != null)
		{
			fpix = ((Integer)o).toString();
			request.setAttribute("hotfpixmenu", null);
		}
		if((o = request.getAttribute("hotcontmenu")) != null)
		{
			contrast = ((Integer)o).toString();
			request.setAttribute("hotcontmenu", null);
		}
		if((o = request.getAttribute("hotlitemenu")) != null)
		{
			light = ((Integer)o).toString();
			request.setAttribute("hotlitemenu", null);
		}
		if((o = request.getAttribute("hotscalemenu")) != null)
		{
			scale = ((Integer)o).toString();
			request.setAttribute("hotscalemenu", null);
		}
		if((o = request.getAttribute("hotunitsmenu")) != null)
		{
			units = ((Integer)o).toString();
			request.setAttribute("hotunitsmenu", null);
		}
		if((o = request.getAttribute("hotxposmenu")) != null)
		{
			xpos = ((Integer)o).toString();
			request.setAttribute("hotxposmenu", null);
		}
		if((o = request.getAttribute("hotyposmenu")) != null)
		{
			ypos = ((Integer)o).toString();
			request.setAttribute("hotyposmenu", null);
		}
		if((o = request.getAttribute("hotrotatemenu")) != null)
		{
			rotate = ((Integer)o).toString();
			request.setAttribute("hotrotatemenu", null);
		}
				
		
		// Text-field attributes must be String and are stored as given, with no parsing or range
		// check here.
		if((o = request.getAttribute("hotcopiesfield")) != null)
		{
			copies = (String)o;
			request.setAttribute("hotcopiesfield", null);
		}
		if((o = request.getAttribute("hotsfixedfield")) != null)
		{
			sfixed = (String)o;
			request.setAttribute("hotsfixedfield", null);
		}
		if((o = request.getAttribute("hotxposfixfield")) != null)
		{
			xposfix = (String)o;
			request.setAttribute("hotxposfixfield", null);
		}
		if((o = request.getAttribute("hotyposfixfield")) != null)
		{
			yposfix = (String)o;
			request.setAttribute("hotyposfixfield", null);
		}
		if((o = request.getAttribute("hotautorfield")) != null)
		{
			autorot = (String)o;
			request.setAttribute("hotautorfield", null);
		}
		if((o = request.getAttribute("hotmirrorxfield")) != null)
		{
			mirrorx = (String)o;
			request.setAttribute("hotmirrorxfield", null);
		}
		if((o = request.getAttribute("hotmirroryfield")) != null)
		{
			mirrory = (String)o;
			request.setAttribute("hotmirroryfield", null);
		}
		if((o = request.getAttribute("hotlmodefield")) != null)
		{
			lmode = (String)o;
			request.setAttribute("hotlmodefield", null);
		}
		if((o = request.getAttribute("hotdefaultfield")) != null)
		{
			defaults = (String)o;
			request.setAttribute("hotdefaultfield", null);
		}
		
		// An exception after this point stops the remaining assignments. Fields already set keep
		// their new values, and the error is only printed.
		try
		{
			JobPrintTicket jpt = dsd.getJobPrintTicket();
			JobFinishingData jfd = jpt.getJobFinishingData();
			
			// This is the inverse of the +1 in getDSD. For example, folder method 3 becomes
			// finishing program "2". Without a finisher, both values stay 0.
			if(hotFinPresent != 0)
			{
				finProg = jfd.getFolderMethod() - 1;
				finTitle =jfd.getTitleBlock();
			}
			
			JobSetupData jsd = jpt.getJobSetupData();
			// The defaults attribute drives the auto-name toggle, and through setHotAutoName also
			// hotAutoNameChange.
			if(defaults != null)
				setHotAutoName(defaults);
			else
				setHotAutoName(jsd.isAutoName()?"1":"0");
			
			if(copies != null)
				setHotCopies(copies);
			else
				setHotCopies(new Integer(jsd.getCopies()).toString());
			
			if(finisher != null)
				setHotFinProgram(finisher);
			else
				setHotFinProgram(new Integer(finProg).toString());
			
			if(title != null)
				setHotFinTitleBlock(title);
			else
				setHotFinTitleBlock(new Integer(finTitle).toString());
			
			if(collate != null)
				setHotCollate(new Integer(collate).intValue());
			else
				setHotCollate(jfd.getCollate());
			
			// The document defaults DPT is also stored as the user document defaults before its
			// values are read.
			DocPrintTicket dpt = dsd.getDocumentDefaults().getDPT();
			
			dsd.setUserDocDefaults(dpt);
				
			RenderData rd = dpt.getRenderData();
			// Menu values came from Integer.toString above, so new Integer(...) parses them back
			// without error.
			if(docType != null)
				setHotDocType(new Integer(docType).intValue());
			else
				setHotDocType(rd.getDocType());
			
			if(vector != null)
				setHotVector(new Integer(vector).intValue());
			else
				setHotVector(rd.getVectorHalftone());
			
			if(raster != null)
				setHotRaster(new Integer(raster).intValue());
			else
				setHotRaster(rd.getRasterHalftone());
			
			if(mline != null)
				setHotLineWidth(new Integer(mline).intValue());
			else
				setHotLineWidth(rd.getMinLineWidth());
			
			if(fline != null)
				setHotFineLine(new Integer(fline).intValue());
			else
				setHotFineLine(rd.getFinelineGSR());
			
			if(fpix != null)
				setHotFinePixel(new Integer(fpix).intValue());
			else
				setHotFinePixel(rd.getFinelinePT());
			
			if(contrast != null)
				setHotContrast(new Integer(contrast).intValue());
			else
				setHotContrast(rd.getContrast());
			
			if(light != null)
				setHotLight(new Integer(light).intValue());
			else
				setHotLight(rd.getLightness());
			
			PageSetupData psd = dpt.getPageSetupData();
			if(scale != null)
				setHotScale(new Integer(scale).intValue());
			else
				setHotScale(psd.getScalingSelect());
			
			// Scaling is kept as text so the page can edit it. getDSD range-checks it (10 to 999)
			// before writing it back.
			if(sfixed != null)
				setHotScaleFixed(sfixed);
			else
				setHotScaleFixed(new Integer(psd.getScaling()).toString());
			
			if(rotate != null)
				setHotRotate(new Integer(rotate).intValue());
			else
				setHotRotate(psd.getRotation());
			
			if(autorot != null)
				setHotAutoRotate(autorot);
			else
				setHotAutoRotate(psd.getAutoRotate()?"1":"0");
			
			if(mirrorx != null)
				setHotMirrorX(mirrorx);
			else
				setHotMirrorX(psd.getMirrorX()?"1":"0");
			
			if(mirrory != null)
				setHotMirrorY(mirrory);
			else
				setHotMirrorY(psd.getMirrorY()?"1":"0");
			
			if(lmode != null)
				setHotLineMode(lmode);
			else
				setHotLineMode(psd.getLineScaleMode()?"1":"0");
			
			if(xpos != null)
				setHotXPos(new Integer(xpos).intValue());
			else
				setHotXPos(psd.getXPosSelect());
			
			if(ypos != null)
				setHotYPos(new Integer(ypos).intValue());
			else
				setHotYPos(psd.getYPosSelect());
			
			// The double is turned into text, e.g. 12.5 becomes "12.5" and 0 becomes "0.0".
			if(xposfix != null)
				setHotXPosFixed(xposfix);
			else
				setHotXPosFixed(new Double(psd.getXPos()).toString());
			
			if(yposfix != null)
				setHotYPosFixed(yposfix);
			else
				setHotYPosFixed(new Double(psd.getYPos()).toString());
			
			if(units != null)
				setHotUnits(new Integer(units).intValue());
			else
				setHotUnits(psd.getUnits());
			
			// A null or "BOND" media type is looked up under "PAPER". getDSD maps "PAPER" back to
			// "BOND", so the two methods agree.
			String key = psd.getMediaType();
			key = (key == null || key.equals("BOND"))?"PAPER":key;
			mm = MenuMap.find(key, 5);
			
			// The menu value comes from the matched MenuMap's ticket default, not straight from
			// the page setup data.
			if(mediaType != null)
				setHotMediaType(mediaType);
			else
				setHotMediaType(new Integer(mm.getTktDef()).toString());
			
			if(mediaSrc != null)
				setHotMediaSource(mediaSrc);
			else
				setHotMediaSource(new Integer(psd.getMediaSource()).toString());
			
			if(mediaSize != null)
				setHotMediaSize(mediaSize);
			else
				setHotMediaSize(new Integer(psd.getMediaSize()).toString());
		}
		catch(Exception ee)
		{
			// The error is printed to standard output and not passed on, so the caller cannot tell
			// a partial fill from a full one.
			System.out.println(ee.toString());
		}
	}
	
	
	/**
	 * Starts from a new DocSetData, loads fileName into it when that file exists, and overlays the
	 * form fields. The ticket is returned even after an error, in whatever state it reached.
	 */
	public DocSetData getDSD(String fileName, MessageResources mr, Locale locale)
	{
		int tktDef = 0,
			 finProg = 0,
			 finTitle = 0,
			 finType = 0;
		boolean margin = false,
			     cross = false,
			     punch = false,
			     tab = false,
			     fan = false,
			     apply = false;
		MenuMap mm = null;
		DocSetData dsd = new DocSetData();
		GFI   gfi = null;
		
		try
		{
			// A missing file is not an error. The ticket then keeps the DocSetData constructor's
			// defaults.
			if((new File(fileName)).exists())
				dsd.open(fileName);
			
			JobPrintTicket jpt = dsd.getJobPrintTicket();
			JobSetupData  jsd = jpt.getJobSetupData();
			// Non-numeric copies text throws NumberFormatException, which jumps to the outer
			// catch. No later setting is then applied.
			jsd.setCopies(new Integer(getHotCopies()));
			// Reads the boolean copy set by setHotAutoName, not the hotAutoName string.
			jsd.setAutoName(isHotAutoNameChange());
			jpt.setJobSetupData(jsd);
			jpt.getRenderData().setEnableFields(true);
			
			// Finishing errors are contained here. The ticket is still built below with whatever
			// finProg, finTitle, finType and flags were assigned before the throw.
			try 
			{
				if(hotFinPresent != 0)
				{
					// The program text is shifted up by one. Example: "0" gives finProg 1 and GFI
					// index 0, and "3" gives finProg 4 and index 2. If the GFI list is too short,
					// get throws here after finProg, finTitle and finType are already set. The
					// finishing booleans then stay false and apply stays false.
					finProg = new Integer(getHotFinProgram()).intValue() + 1;
					finTitle = new Integer(getHotFinTitleBlock()).intValue();
					finType = 101;
					gfi = getHotGFI((finProg==1?0:finProg-2));
					// Each style counts as present unless it equals "NONE". A null style throws
					// NullPointerException, which the inner catch handles.
					cross = !gfi.getCrossFoldStyle().equals("NONE");
					punch = !gfi.getPunchStyle().equals("NONE");
					tab = !gfi.getTabStyle().equals("NONE");
					fan = !gfi.getFanFoldStyle().equals("NONE");
					margin = gfi.getMargin() != 0;
					apply = true;
				}
							
				// These values are written even when hotFinPresent is 0, so the job finishing is
				// then reset to 0 and false.
				JobFinishingData jfd = jpt.getJobFinishingData();
				
				jfd.setCollate(getHotCollate());
				jfd.setTitleBlock(finTitle);
				jfd.setFolderMethod(finProg);
				// Every ticket gets this fixed folder path, whatever the finisher.
				jfd.setFolderPath("/home/accxes/ia/ia.fin");
				jfd.setFolderType(finType);
				jfd.setCrossFold(cross);
				jfd.setPunch(punch);
				jfd.setTab(tab);
				jfd.setMargin(margin);
					
				jpt.setJobFinishingData(jfd);
			}
			catch (Exception ee)
			{
				System.out.println(ee.toString());
			}
			
			DocPrintTicket dpt = dsd.getDocumentDefaults().getDPT();
			
			// Replaces any page composition data loaded from the file with a fresh PageCompData.
			dpt.setPageCompData(new PageCompData());
				
			RenderData rd = dpt.getRenderData();
			rd.setEnableFields(true);
			rd.setDocType(getHotDocType());
			rd.setVectorHalftone(getHotVector());
			rd.setRasterHalftone(getHotRaster());
			rd.setMinLineWidth(getHotLineWidth());
			rd.setFinelineGSR(getHotFineLine());
			rd.setFinelinePT(getHotFinePixel());
			rd.setContrast(getHotContrast());
			rd.setLightness(getHotLight());
			
			dpt.setRenderData(rd);
				
			DocFinishingData dfd = dpt.getDocFinishingData();
			// The second argument is true only when finProg is 1, that is, program "0" with a
			// finisher present. Without a finisher, finProg is 0 and the argument is false.
			dfd.setFolderMethod(finProg, (finProg == 1));
			dfd.setTitleBlock(finTitle);
			dfd.setFolderType(finType);
			dfd.setCrossFold(cross);
			dfd.setPunch(punch);
			dfd.setTab(tab);
			dfd.setMargin(margin);
			dfd.setApply(apply);
			
			dpt.setDocFinishingData(dfd);
				
			PageSetupData psd = dpt.getPageSetupData();
			psd.setScalingSelect(getHotScale());
			// The fixed scale is written only when isValid accepts it within 10 to 999. Otherwise
			// the page setup keeps the scaling it already had, while the scaling selection is
			// still updated.
			if(isValid(mr, locale, "Scaling", getHotScaleFixed(), 10.0, 999.0))
				psd.setScaling(new Integer(getHotScaleFixed()));
			
			// These four booleans come from the "Change" copies kept in step by the string
			// setters.
			psd.setRotation(getHotRotate());
			psd.setAutoRotate(isHotAutoRotateChange());
			psd.setMirrorX(isHotMirrorXChange());
			psd.setMirrorY(isHotMirrorYChange());
			psd.setLineScaleMode(isHotLineModeChange());
			psd.setXPosSelect(getHotXPos());
			psd.setYPosSelect(getHotYPos());
			// The upper bound depends on the form's current units: 2540 when hotUnits is 0, and
			// 100 otherwise. The form's units are checked before psd.setUnits stores them.
			if(isValid(mr, locale, "Xposition", getHotXPosFixed(), 0.0, (double)(getHotUnits()==0?2540:100)))
				psd.setXPos(new Double(getHotXPosFixed()));

			if(isValid(mr, locale, "Yposition", getHotYPosFixed(), 0.0, (double)(getHotUnits()==0?2540:100)))
				psd.setYPos(new Double(getHotYPosFixed()));
			
			psd.setUnits(getHotUnits());
			// The menu value is turned back into a MenuMap key. "PAPER" is stored as "BOND", the
			// reverse of the mapping in setDSD.
			tktDef = new Integer(getHotMediaType());
			
			mm = MenuMap.find(tktDef, 5);
			psd.setMediaType(mm.getKey().equals("PAPER")?"BOND":mm.getKey());
			
			tktDef = new Integer(getHotMediaSource());
			psd.setMediaSource(tktDef);
			
			tktDef = new Integer(getHotMediaSize());
			psd.setMediaSize(tktDef);
			
			// The updated tickets are written back explicitly, and the same DPT becomes both the
			// default and the user document defaults.
			dpt.setPageSetupData(psd);
			dsd.setJobPrintTicket(jpt);
			dsd.setDefaultDPT(dpt);
			dsd.setUserDocDefaults(dpt);
		}
		catch(Exception ee)
		{
			// Errors are printed and reported through sendEMsg, and dsd is still returned.
			ee.printStackTrace();
			sendEMsg(ee.toString(), null);
		}
		
		return dsd;
		
	}
	
	/**
	 * A change marks the destination dirty and also marks finishing dirty. If either the old or
	 * the new value is null, no change is recorded.
	 */
	public void setHotFinProgram(String p)
	{
		if(p != null && hotFinProgram != null && !p.equals(hotFinProgram))
		{
			setDirtyCtDst(true);
			setDirtyHotFin(true);
		}
		
		hotFinProgram = p;
	}
	
	public String getHotFinProgram()
	{
		return hotFinProgram;
	}
	
	/**
	 * Only the destination-wide flag is raised here, not the finishing one.
	 */
	public void setHotFinTitleBlock(String t)
	{
		if(t != null && hotFinTitleBlock != null && !t.equals(hotFinTitleBlock))
			setDirtyCtDst(true);
			
		hotFinTitleBlock = t;
	}
	
	public String getHotFinTitleBlock()
	{
		return hotFinTitleBlock;
	}
	
	public void setHotFinPresent(int p)
	{
		hotFinPresent = p;
	}
	
	public int getHotFinPresent()
	{
		return hotFinPresent;
	}
	
	/**
	 * Stores the given list itself. Later changes to it through either reference are seen by both.
	 */
	public void setHotGFI(ArrayList<GFI> gfi)
	{
		this.gfi = gfi;
	}
	
	/**
	 * Lazily creates an empty list, so this never returns null.
	 */
	public ArrayList<GFI> getHotGFI()
	{
		if(this.gfi == null)
			this.gfi = new ArrayList<GFI>();
		
		return this.gfi;
	}
	
	/**
	 * ArrayList.get throws IndexOutOfBoundsException when i is out of range, including for any i
	 * on an empty list.
	 */
	public GFI getHotGFI(int i)
	{
		if(this.gfi == null)
			this.gfi = new ArrayList<GFI>();
		
		return this.gfi.get(i);
	}
	
	/**
	 * Pads with nulls up to the requested slot. Example: an empty list and type 2 give [null,
	 * null, dsd]. A negative type skips the padding, and set then throws
	 * IndexOutOfBoundsException.
	 */
	public void setDSD(DocSetData dsd, int type)
	{
		if(this.docsetData == null)
			this.docsetData = new ArrayList<DocSetData>();
		while(this.docsetData.size() <= type)
			this.docsetData.add(null);
		
		this.docsetData.set(type, dsd);
	}
	
	/**
	 * Unlike setDSD, this does not pad. A type at or past the list size throws
	 * IndexOutOfBoundsException, and a padded slot returns null.
	 */
	public DocSetData getDSD(int type)
	{
		if(this.docsetData == null)
			this.docsetData = new ArrayList<DocSetData>();
		
		return this.docsetData.get(type);
	}
	
	/**
	 * The change-flag setters accept false, and they are the only way to reset these flags.
	 */
	public void setDirtyCtDst(boolean c)
	{
		this.dirtyCtDst = c;
	}
	
	public boolean isDirtyCtDst()
	{
		return this.dirtyCtDst;
	}
	
	public void setDirtyHotFolder(boolean b)
	{
		this.dirtyHotFolder = b;
	}
	
	public boolean isDirtyHotFolder()
	{
		return this.dirtyHotFolder;
	}
	
	public void setDirtyHotSize(boolean b)
	{
		this.dirtyHotSize = b;
	}
	
	public boolean isDirtyHotSize()
	{
		return this.dirtyHotSize;
	}
	
	public void setDirtyHotFin(boolean b)
	{
		this.dirtyHotFin = b;
	}
	
	public boolean isDirtyHotFin()
	{
		return this.dirtyHotFin;
	}
	
	/**
	 * A size change marks both the destination and the size flag dirty.
	 */
	public void setHotMediaSize(String size)
	{
		if(size != null && hotMediaSize != null && !size.equals(hotMediaSize))
		{
			setDirtyCtDst(true);
			setDirtyHotSize(true);
		}
		
		hotMediaSize = size;
	}
	
	public String getHotMediaSize()
	{
		return hotMediaSize;
	}
	
	public void setHotMediaType(String mt)
	{
		if(mt != null && hotMediaType != null && !mt.equals(hotMediaType))
			setDirtyCtDst(true);
		
		hotMediaType = mt;
	}
	
	public String getHotMediaType()
	{
		return hotMediaType;
	}
	
	public void setHotMediaSource(String ms)
	{
		if(ms != null && hotMediaSource != null && !ms.equals(hotMediaSource))
			setDirtyCtDst(true);
		
		hotMediaSource = ms;
	}
	
	public String getHotMediaSource()
	{
		return hotMediaSource;
	}
	
	/**
	 * Integer setters compare values directly, so storing the same number again leaves the flags
	 * untouched.
	 */
	public void setHotUnits(int un)
	{
		if(un != hotUnits)
			setDirtyCtDst(true);
		
		hotUnits = un;
	}
	
	public int getHotFolderNum()
	{
		return hotFolderNum;
	}
	
	/**
	 * Changes dirtyCtDst only, unlike setHotFolder, which also raises dirtyHotFolder.
	 */
	public void setHotFolderNum(int folder)
	{
		if(folder != hotFolderNum)
			setDirtyCtDst(true);
		
		hotFolderNum = folder;
	}
	
	public int getHotUnits()
	{
		return hotUnits;
	}
	
	public void setHotXPos(int xp)
	{
		if(xp != hotXPos)
			setDirtyCtDst(true);
		
		hotXPos = xp;
	}
	
	public int getHotXPos()
	{
		return hotXPos;
	}
	
	public void setHotYPos(int yp)
	{
		if(yp != hotYPos)
			setDirtyCtDst(true);
		
		hotYPos = yp;
	}
	
	public int getHotYPos()
	{
		return hotYPos;
	}
	
	public void setHotRotate(int rot)
	{
		if(rot != hotRotate)
			setDirtyCtDst(true);
		
		hotRotate = rot;
	}
	
	public int getHotRotate()
	{
			return hotRotate;
	}
		
	public void setHotScale(int scale)
	{
		if(scale != hotScale)
			setDirtyCtDst(true);
		
		hotScale = scale;
	}
	
	public int getHotScale()
	{
		return hotScale;
	}
	
	public void setHotLight(int light)
	{
		if(light != hotLight)
			setDirtyCtDst(true);
		
		hotLight = light;
	}
	
	public int getHotLight()
	{
		return hotLight;
	}
	
	public void setHotContrast(int contrast)
	{
		if(contrast != hotContrast)
			setDirtyCtDst(true);
		
		hotContrast = contrast;
	}
	
	public int getHotContrast()
	{
		return hotContrast;
	}
	
	public void setHotFinePixel(int pixel)
	{
		if(pixel != hotFinePixel)
			setDirtyCtDst(true);
		
		hotFinePixel = pixel;
	}
	
	public int getHotFinePixel()
	{
		return hotFinePixel;
	}
	
	public void setHotFineLine(int line)
	{
		if(line != hotFineLine)
			setDirtyCtDst(true);
		
		hotFineLine = line;
	}
	
	public int getHotFineLine()
	{
		return hotFineLine;
	}
	
	public void setHotLineWidth(int width)
	{
		if(width != hotLineWidth)
			setDirtyCtDst(true);
		
		hotLineWidth = width;
	}
	
	public int getHotLineWidth()
	{
		return hotLineWidth;
	}
	
	public void setHotVector(int vector)
	{
		if(vector != hotVector)
			setDirtyCtDst(true);
		
		hotVector = vector;
	}
	
	public int getHotVector()
	{
		return hotVector;
	}
	
	public void setHotRaster(int raster)
	{
		if(raster != hotRaster)
			setDirtyCtDst(true);
		
		hotRaster = raster;
	}
	
	public int getHotRaster()
	{
		return hotRaster;
	}
	
	public void setHotDocType(int doc)
	{
		if(doc != hotDocType)
			setDirtyCtDst(true);
		
		hotDocType = doc;
	}
	
	public int getHotDocType()
	{
		return hotDocType;
	}
	
	public void setHotCollate(int c)
	{
		if(c != hotCollate)
			setDirtyCtDst(true);
		
		hotCollate = c;
	}
	
	public int getHotCollate()
	{
		return hotCollate;
	}
	
	/**
	 * A folder change marks both the destination and the folder flag dirty.
	 */
	public void setHotFolder(int folder)
	{
		if(folder != hotFolder)
		{
			setDirtyCtDst(true);
			setDirtyHotFolder(true);
		}
		
		hotFolder = folder;
	}
	
	public int getHotFolder()
	{
		return hotFolder;
	}
	
	/**
	 * Compares text, so a value such as "100.0" after "100" counts as a change even though the
	 * numbers match.
	 */
	public void setHotScaleFixed(String f)
	{
		if(f != null && hotScaleFixed != null && !f.equals(hotScaleFixed))
			setDirtyCtDst(true);
		
		hotScaleFixed = f;
	}
	
	public String getHotScaleFixed()
	{
		return hotScaleFixed;
	}
	
	public void setHotXPosFixed(String f)
	{
		if(f != null && hotXPosFixed != null && !f.equals(hotXPosFixed))
			setDirtyCtDst(true);
		
		hotXPosFixed = f;
	}
	
	public String getHotXPosFixed()
	{
		return hotXPosFixed;
	}
	
	public void setHotYPosFixed(String f)
	{
		if(f != null && hotYPosFixed != null && !f.equals(hotYPosFixed))
			setDirtyCtDst(true);
		
		hotYPosFixed = f;
	}
	
	public String getHotYPosFixed()
	{
		return hotYPosFixed;
	}
	
	public void setHotJobName(String j)
	{
		if(j != null && hotJobName != null && !j.equals(hotJobName))
			setDirtyCtDst(true);
		
		hotJobName = j;
	}
	
	public String getHotJobName()
	{
		return hotJobName;
	}
	
	public void setHotUID(String u)
	{
		if(u != null && hotUID != null && !u.equals(hotUID))
			setDirtyCtDst(true);
		
		hotUID = u;
	}
	
	public String getHotUID()
	{
		return hotUID;
	}
	
	public void setHotAID(String a)
	{
		if(a != null && hotAID != null && !a.equals(hotAID))
			setDirtyCtDst(true);
		
		hotAID = a;
	}
	
	public String getHotAID()
	{
		return hotAID;
	}
	
	public void setHotCopies(String c)
	{
		if(c != null && hotCopies != null && !c.equals(hotCopies))
			setDirtyCtDst(true);
		
		hotCopies = c;
	}
	
	public String getHotCopies()
	{
		return hotCopies;
	}
	
	public void setHotName(String n)
	{
		if(n != null && hotName != null && !n.equals(hotName))
			setDirtyCtDst(true);
		
		hotName = n;
	}
	
	public String getHotName()
	{
		return hotName;
	}
	
	public void setHotText(String te)
	{
		if(te != null && hotText != null && !te.equals(hotText))
			setDirtyCtDst(true);
		
		hotText = te;
	}
	
	public String getHotText()
	{
		return hotText;
	}
	
	public void setHotWG(String wg)
	{
		if(wg != null && hotWG != null && !wg.equals(hotWG))
			setDirtyCtDst(true);
		
		hotWG = wg;
	}
	
	public String getHotWG()
	{
		return hotWG;
	}
	public void setHotOnChange(boolean b)
	{
		hotOnChange = b;
	}
	
	public boolean isHotOnChange()
	{
		return hotOnChange;
	}
	
	public String getHotOn()
	{
		return hotOn;
	}
	
	/**
	 * A null argument skips the dirty check but then throws NullPointerException at on.equals.
	 */
	public void setHotOn(String on)
	{
		if(on != null && hotOn != null && !on.equals(hotOn))
			setDirtyCtDst(true);
			
		// The boolean copy is true only for exactly "1". Any other text, such as "true", leaves it
		// false.
		setHotOnChange(on.equals("1"));
		hotOn = on;
	}
	
	public void setHotAutoRotateChange(boolean b)
	{
		hotAutoRotateChange = b;
	}
	
	public boolean  isHotAutoRotateChange()
	{
		return hotAutoRotateChange;
	}
	
	public String getHotAutoRotate()
	{
		return hotAutoRotate;
	}
	
	/**
	 * Keeps hotAutoRotateChange in step, and getDSD copies that boolean to the page setup. A null
	 * argument throws NullPointerException, as in setHotOn.
	 */
	public void setHotAutoRotate(String on)
	{
		if(on != null && hotAutoRotate != null && !on.equals(hotAutoRotate))
			setDirtyCtDst(true);
			
		setHotAutoRotateChange(on.equals("1"));
		hotAutoRotate = on;
	}
	
	public void setHotAutoNameChange(boolean b)
	{
		hotAutoNameChange = b;
	}
	
	public boolean  isHotAutoNameChange()
	{
		return hotAutoNameChange;
	}
	
	public String getHotAutoName()
	{
		return hotAutoName;
	}
	
	/**
	 * setDSD feeds this either the defaults attribute or the ticket's auto-name flag rendered as
	 * "1"/"0".
	 */
	public void setHotAutoName(String b)
	{
		if(b != null && hotAutoName != null && !b.equals(hotAutoName))
			setDirtyCtDst(true);
			
		setHotAutoNameChange(b.equals("1"));
		hotAutoName = b;
	}
	
	
	public void setHotMirrorXChange(boolean b)
	{
		hotMirrorXChange = b;
	}
	
	public boolean  isHotMirrorXChange()
	{
		return hotMirrorXChange;
	}
	
	public String getHotMirrorX()
	{
		return hotMirrorX;
	}
	
	/**
	 * The mirror setters set their booleans the same way, and getDSD writes those booleans to the
	 * page setup.
	 */
	public void setHotMirrorX(String on)
	{
		if(on != null && hotMirrorX != null && !on.equals(hotMirrorX))
			setDirtyCtDst(true);
			
		setHotMirrorXChange(on.equals("1"));
		hotMirrorX = on;
	}
	
	public void setHotMirrorYChange(boolean b)
	{
		hotMirrorYChange = b;
	}
	
	public boolean  isHotMirrorYChange()
	{
		return hotMirrorYChange;
	}
	
	public String getHotMirrorY()
	{
		return hotMirrorY;
	}
	
	public void setHotMirrorY(String on)
	{
		if(on != null && hotMirrorY != null && !on.equals(hotMirrorY))
			setDirtyCtDst(true);
			
		setHotMirrorYChange(on.equals("1"));
		hotMirrorY = on;
	}
	
	public void setHotLineModeChange(boolean b)
	{
		hotLineModeChange = b;
	}
	
	public boolean  isHotLineModeChange()
	{
		return hotLineModeChange;
	}
	
	public String getHotLineMode()
	{
		return hotLineMode;
	}
	
	/**
	 * The line scale mode boolean is copied to the page setup in getDSD. A null argument throws
	 * NullPointerException.
	 */
	public void setHotLineMode(String on)
	{
		if(on != null && hotLineMode != null && !on.equals(hotLineMode))
			setDirtyCtDst(true);
			
		setHotLineModeChange(on.equals("1"));
		hotLineMode = on;
	}
	
	/**
	 * The setters from here to the end store their values without raising any change flag.
	 */
	public void setHotDstCt(String dc)
	{
		hotDstCt = dc;
	}
	
	public String getHotDstCt()
	{
		return hotDstCt;
	}
	
	public void setHotFinModel(String c)
	{
		hotFinModel = c;
	}
	
	public String getHotFinModel()
	{
		return hotFinModel;
	}
	
	public void setHotFinVersion(String v)
	{
		hotFinVersion = v;
	}
	
	public String getHotFinVersion()
	{
		return hotFinVersion;
	}
	
	public void setImmediateEnabled(boolean enable)
	{
		immediateEnabled = enable;
	}
	
	public boolean isImmediateEnabled()
	{
		return immediateEnabled;
	}
	
	/**
	 * Reads and writes hotMemSize, although the accessor names drop the "Hot" prefix.
	 */
	public void setMemSize(int s)
	{
		hotMemSize = s;
	}
	
	public int getMemSize()
	{
		return hotMemSize;
	}
}
