/*
 * Generates a static picture.htm page once, when the servlet is initialised, in the web
 * application's root directory; HTTP requests only get a short fixed page back. init loads a
 * status bean and then a configuration bean, trying each load twice. It picks a token from the
 * status bean's device name, uses it as the page title and to choose the front-view image, and
 * builds the image URL from the configuration bean's TCP/IP address. The configuration load takes
 * its session id from the status bean, so the status load must run first.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import xes.bean.chinstrap.ConfigBean;
import xes.bean.chinstrap.StatusBean;

public class PrinterPictureServlet extends HttpServlet {
	private static final long serialVersionUID = 7526472295622777712L;
	final String CLIENT_NAME = "PRINTER_INFO_SERVLET";
	/**
	 * Writer for picture.htm. Only init assigns it, and init's finally block closes it, so the
	 * request handlers never use it.
	 */
	PrintWriter out = null;
	
  public PrinterPictureServlet() {
		
	}
	
	public void init(ServletConfig config) throws ServletException{
		super.init(config);
		StatusBean csStatus = new StatusBean();
		ConfigBean cb = new ConfigBean();
		ServletContext sc = config.getServletContext();
		
		System.out.println("PrinterPictureServlet.init()");
		
		// A failed status load is retried once. If the retry also fails, the error is only logged
		// and init carries on with whatever the bean holds.
		try {
			csStatus.isRmi();
		} catch (Exception e1) {
			try{
				csStatus.isRmi();	
			}catch(Exception e2){
				System.err.println("statusBean Failed");
				e2.printStackTrace();
			}
		}
		try {
			cb.setPageId(13);
			// The session id comes from the status bean, so this block depends on the status load
			// above. Page id 13 is set before the load.
			cb.setSessionId(csStatus.getSessionId());
			cb.isRmi();
		} catch (Exception e1) {
			try{
				cb.isRmi();
			}catch(Exception e2){
				System.out.println("config bean Failed");
			}
		}
		
		try{
			String path = sc.getRealPath("/");
			File tmp = new File(path, "picture.htm");
			// Any existing picture.htm is deleted and recreated. Failures here are only logged,
			// and the FileWriter below creates or truncates the file anyway.
			if (tmp.exists()) {
				if (tmp.delete()){
					if (!tmp.createNewFile()) System.out.println("failed to createNewFile("+ tmp.getName() +") @ "+tmp.getAbsolutePath());
					else System.out.println("creatNewFile("+tmp.getAbsolutePath()+")");
				}else System.out.println("failed to delete("+tmp.getAbsolutePath()+")");
			} else {
				if (tmp.createNewFile()) System.out.println("createNewFile("+ tmp.getAbsoluteFile() +")");
				else System.out.println("failed to createNewFile("+ tmp.getName() +") @ "+tmp.getAbsolutePath());
			}
			
			out = new PrintWriter(new BufferedWriter(new FileWriter(tmp)));

			// parse the printer name
			String[] deviceStrTokens = csStatus.getDeviceName().split("\\s");
			String printerNum = "";
			// Every whitespace-separated token is checked, and the last one starting with "66" or
			// "62" wins. If none matches, printerNum stays empty. E.g. device name "X 6622 Y"
			// gives "6622".
			for (String s:deviceStrTokens){
				if (s.startsWith("66") || s.startsWith("62")) printerNum = s;
			}
			
			// HTML header
			out.println("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\"");
			out.println("\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">");
			out.println("<HTML>");
			out.flush();
			
			// HTML Title
			out.println("<title>");
			out.println(printerNum);
			out.println("</title>");
			// HTML meta
			out.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\" />");
			out.println("</head>");
			out.println("<BODY>\n");
			out.flush();
			
			StringBuffer imgTag = new StringBuffer("<IMG SRC=\"http://");
			imgTag.append(cb.getTcpIpAddr()).append("/images/");
			
			// front view
			if (printerNum.startsWith("660") || printerNum.startsWith("620")){
				imgTag.append("6204_front.gif");
			}else if (printerNum.startsWith("662") || printerNum.startsWith("721")){
				imgTag.append("6622_front.gif");
			}
			else if (printerNum.startsWith("627")){
				// Trays take precedence over rolls, and the roll image is used only when more than
				// two rolls are reported.
				if (csStatus.numIOTTrays > 0) imgTag.append("6279_front_w_tray.gif");
				else if (csStatus.numIOTRolls > 2){
					imgTag.append("6279_front_w_roll.gif");
				} else imgTag.append("6279_front.gif");
			}
			
			imgTag.append("\" BORDER=\"0\"/>\n");
			out.println(imgTag.toString());
			out.flush();
			
			out.println("</BODY>\n");
			out.println("</HTML>\n");
			out.flush();
		}catch(Exception e){
			// out is null if the failure came before the writer was opened. Otherwise the cause is
			// written into the page itself before the finally block closes it.
			if (out != null) {
				out.println("Caught Exception!!!");
				out.println(e.getCause());
			}
			e.printStackTrace();
		}finally{
			if (out != null) out.close();
		}
		
	}

	/**
	 * Returns a fixed confirmation page. picture.htm is built only in init and is not regenerated
	 * per request.
	 */
	public void doGet( HttpServletRequest request, HttpServletResponse response)
	  throws ServletException, IOException {
	
	response.setContentType("text/html");
	PrintWriter out = null;
	
	try {
		out = response.getWriter();
		System.out.println("doGet -out = respons.getWriter");
		out.println("<HTML>\n");
		out.println("<BODY>\n");
		out.println("picture.htm generation completed at init()");
		out.println("</BODY>\n");
		out.println("</HTML>\n");
	}catch (Exception e){
		out.println("Caught Exception!!!");
		e.printStackTrace();
	}finally{
		out.close();
	}

	} 


	/**
	 * Answers POST with a fixed placeholder page. Unlike doGet, it does not set the content type.
	 */
	public void doPost( HttpServletRequest request, HttpServletResponse response)
	  throws ServletException, IOException {
		PrintWriter out = response.getWriter();
	try {
		System.out.println("doPost -out = respons.getWriter");
		out.println("<HTML>\n");
		out.println("<BODY>\n");
		out.println("doPost");
		out.println("</BODY>\n");
		out.println("</HTML>\n");

	} catch (Exception e){
		out.println("Caught Exception!!!");
		e.printStackTrace();
	} finally {
		out.close();
	}
	
	}

}
