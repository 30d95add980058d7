<%@ include file="top.jspf" %>
<h1><bean:message key="label.dest"/></h1>
<p><bean:message key="label.controller"/> <bean:write name="saf" property="v4A"/> <bean:write name="saf" property="v6A"/></p>
<html:form action="/scanDestUpdate">
<table>
<tr><td><bean:message key="label.destination"/></td><td><html:select property="dest" onchange="this.form.submit()"><html:optionsCollection name="destinations" value="id" label="name"/></html:select></td></tr>
<tr><td><bean:message key="label.nickname"/></td><td><html:text property="destFTPNickName"/></td></tr>
<tr><td><bean:message key="label.address"/></td><td><html:text property="destIPsym"/></td></tr>
<tr><td><bean:message key="label.user"/></td><td><html:text property="destUsersym"/></td></tr>
<tr><td><bean:message key="label.password"/></td><td><html:password property="destPasswordsym"/></td></tr>
<tr><td><bean:message key="label.directory"/></td><td><html:text property="destDirsym"/></td></tr>
<tr><td><bean:message key="label.prefix"/></td><td><html:text property="destPrefixsym"/></td></tr>
<tr><td><bean:message key="label.count"/></td><td><html:text property="destCount" size="5"/></td></tr>
<tr><td><bean:message key="label.localFile"/></td><td><input type="checkbox" name="allowLocalFileChg" value="true" <logic:equal name="saf" property="allowLocalFile" value="1">checked="checked"</logic:equal>/></td></tr>
<tr><td><bean:message key="label.scanToPrint"/></td><td><html:radio property="STN" value="0"/><bean:message key="label.off"/> <html:radio property="STN" value="1"/><bean:message key="label.on"/>
<html:select property="destPrint"><html:option value="0" key="label.none"/><html:optionsCollection name="destinations" value="id" label="name"/></html:select></td></tr>
</table>
<html:submit property="scanDest"><bean:message key="label.save"/></html:submit>
</html:form>
</body>
</html>
