/*
 * Tests the hot folder ticket form against a real ticket file. A ticket is written to a temporary
 * file, opened as a DocSetData and loaded into a DstCtActionForm. getDSD then rebuilds it from the
 * form, and the result is read into a fresh form for comparison. Message texts come from the
 * application's own bundle, so error texts can be compared word for word.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMessage;
import org.apache.struts.util.MessageResources;
import org.junit.Test;

import xes.act.docset.DocSetData;
import xes.bean.chinstrap.model.action.form.DstCtActionForm;

public class DstCtActionFormTest {
	/**
	 * Loaded by bundle name so that getDSD can format its error messages in the given locale.
	 */
	private static final MessageResources MR = MessageResources.getMessageResources("resources.ApplicationResources");
	/** A request that carries no values of its own. */
	private static final HttpServletRequest REQUEST = (HttpServletRequest) Proxy.newProxyInstance(
			DstCtActionFormTest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> null);

	/**
	 * Each call writes a new temporary ticket with one setting per line. The tests expect
	 * mediaType=FILM to read back as media type 2, and scalingSelect=1 with scaling=150 as a fixed
	 * scale of 150.
	 */
	private static File ticket() throws Exception {
		File f = File.createTempFile("ticket", ".tkt");
		Files.write(f.toPath(), ("copies=2\nautoName=true\ncollate=1\ndocType=3\ncontrast=4\nscalingSelect=1\nscaling=150\n"
				+ "rotation=90\nmirrorX=true\nxPos=12.5\nunits=1\nmediaType=FILM\nmediaSource=1\nmediaSize=3\n").getBytes("ISO-8859-1"));
		return f;
	}

	/**
	 * A fresh form each time means every value compared comes from the document set, not from
	 * fields left by an earlier step.
	 */
	private static DstCtActionForm read(DocSetData dsd) {
		DstCtActionForm form = new DstCtActionForm();
		form.setDSD(dsd, REQUEST);
		return form;
	}

	/**
	 * Three fields are changed after loading, and the ticket is rebuilt from the same file path.
	 * The changed fields must come back changed and every other setting unchanged, with no error
	 * message; true settings such as autoName read back as "1".
	 */
	@Test
	public void ticketRoundTrip() throws Exception {
		File f = ticket();
		DocSetData file = new DocSetData();
		file.open(f.getPath());
		DstCtActionForm form = read(file);
		assertEquals("2", form.getHotCopies());
		assertEquals("150", form.getHotScaleFixed());
		assertEquals("2", form.getHotMediaType());
		form.setHotCopies("4");
		form.setHotMirrorY("1");
		form.setHotMediaType("1");
		DstCtActionForm back = read(form.getDSD(f.getPath(), MR, Locale.ENGLISH));
		assertEquals(0, form.getEMsgs().size());
		assertEquals("4", back.getHotCopies());
		assertEquals("1", back.getHotAutoName());
		assertEquals(1, back.getHotCollate());
		assertEquals(3, back.getHotDocType());
		assertEquals(4, back.getHotContrast());
		assertEquals(1, back.getHotScale());
		assertEquals("150", back.getHotScaleFixed());
		assertEquals(90, back.getHotRotate());
		assertEquals("1", back.getHotMirrorX());
		assertEquals("1", back.getHotMirrorY());
		assertEquals("12.5", back.getHotXPosFixed());
		assertEquals(1, back.getHotUnits());
		assertEquals("1", back.getHotMediaType());
		assertEquals("1", back.getHotMediaSource());
		assertEquals("3", back.getHotMediaSize());
	}

	@Test
	public void scaleOutOfRangeKeepsTheTicketsValue() throws Exception {
		File f = ticket();
		DstCtActionForm form = new DstCtActionForm();
		form.setHotScaleFixed("5000");
		DstCtActionForm back = read(form.getDSD(f.getPath(), MR, Locale.ENGLISH));
		assertEquals("150", back.getHotScaleFixed());
		assertEquals(1, form.getEMsgs().size());
		ActionMessage m = (ActionMessage) form.getEMsgs().get().next();
		assertEquals("Scaling is not in the range 10.0 through 999.0.", m.getValues()[0]);
	}

	@Test
	public void ticketThatCannotBeBuiltIsReported() throws Exception {
		DstCtActionForm form = new DstCtActionForm();
		form.setHotCopies("two");
		form.getDSD(ticket().getPath(), MR, Locale.ENGLISH);
		assertEquals(1, form.getEMsgs().size());
	}

	@Test
	public void documentSetStoredByType() {
		DstCtActionForm form = new DstCtActionForm();
		DocSetData dsd = new DocSetData();
		form.setDSD(dsd, 1);
		assertSame(dsd, form.getDSD(1));
	}
}
