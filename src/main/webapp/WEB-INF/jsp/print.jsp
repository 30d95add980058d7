<%@ include file="top.jspf" %>
<h1><bean:message key="label.print"/></h1>
<html:form action="/scanPrintUpdate">
<table>
<tr><td><bean:message key="label.destination"/></td><td><html:select property="dest" onchange="this.form.submit()"><html:optionsCollection name="destinations" value="id" label="name"/></html:select></td></tr>
<tr><td><bean:message key="label.printer"/></td><td><logic:present name="printers"><html:select property="destPrint" onchange="this.form.submit()"><html:optionsCollection name="printers" value="id" label="name"/></html:select></logic:present></td></tr>
<tr><td><bean:message key="PrinterName"/></td><td><html:text property="destNamePrint"/></td></tr>
<tr><td><bean:message key="chinstrap.printernickname"/></td><td><html:text property="destNickNamePrint"/></td></tr>
<tr><td><bean:message key="W_REMOTE_QUEUE"/></td><td><html:text property="destQueuePrint"/></td></tr>
<tr><td><bean:message key="label.address"/></td><td><html:text property="destIPPrint"/>
<html:radio property="destURIPrint" value="0"/>LPD <html:radio property="destURIPrint" value="1"/>IPP <html:radio property="destURIPrint" value="2"/><bean:message key="chinstrap.port.socket"/></td></tr>
<tr><td><bean:message key="chinstrap.printerloc"/></td><td><html:text property="destLocationPrint"/></td></tr>
<tr><td><bean:message key="label.user"/></td><td><html:text property="destUserPrint"/></td></tr>
<tr><td><bean:message key="label.password"/></td><td><html:password property="destPasswordPrint"/></td></tr>
<tr><td><bean:message key="label.directory"/></td><td><html:text property="destDirPrint"/></td></tr>
<tr><td><bean:message key="JobName_"/></td><td><html:text property="jobname"/></td></tr>
<tr><td><bean:message key="label.media"/></td><td><logic:present name="medias"><html:select property="media"><html:optionsCollection name="medias" value="id" label="name"/></html:select></logic:present></td></tr>
<tr><td><bean:message key="label.gamma"/></td><td><html:text property="gamma" size="5"/></td></tr>
<tr><td><bean:message key="label.photo"/></td><td><html:select property="photo"><html:option value="0" key="label.off"/><html:option value="1" key="label.on"/></html:select></td></tr>
<tr><td><bean:message key="label.preview"/></td><td><html:radio property="destPreview" value="0"/><bean:message key="label.off"/> <html:radio property="destPreview" value="1"/><bean:message key="label.on"/></td></tr>
<tr><td><bean:message key="label.copies"/></td><td><html:text property="copies" size="3"/></td></tr>
</table>
<html:submit property="scanDest"><bean:message key="label.save"/></html:submit>
<html:submit property="testPrint"><bean:message key="label.testPrint"/></html:submit>
</html:form>
</body>
</html>
