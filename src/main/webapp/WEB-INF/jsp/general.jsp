<%@ include file="top.jspf" %>
<h1><bean:message key="label.general"/></h1>
<html:form action="/generalUpdate">
<table>
<tr><td><bean:message key="label.refresh"/></td><td><html:text property="pmtRefresh" size="4"/></td></tr>
<tr><td><bean:message key="label.units"/></td><td><html:select property="displayUnits"><html:option value="1" key="label.units.english"/><html:option value="0" key="label.units.metric"/></html:select></td></tr>
<tr><td><bean:message key="label.activeUser"/></td><td><html:text property="activeParm" size="2"/></td></tr>
<tr><td><bean:message key="label.debugToDisk"/></td><td><html:select property="debugToDisk"><html:option value="0" key="label.off"/><html:option value="1" key="label.on"/></html:select></td></tr>
<tr><td><bean:message key="label.jobReprint"/></td><td><html:select property="jobReprintEnable"><html:option value="0" key="label.off"/><html:option value="1" key="label.on"/></html:select></td></tr>
<tr><td><bean:message key="label.thumbnails"/></td><td><html:select property="thumbnailCreation"><html:option value="0" key="label.off"/><html:option value="1" key="label.on"/></html:select></td></tr>
<tr><td><bean:message key="label.reprintPolicy"/></td><td><html:select property="reprintPolicy"><html:option value="0" key="label.reprintPolicy.0"/><html:option value="1" key="label.reprintPolicy.1"/><html:option value="2" key="label.reprintPolicy.2"/></html:select></td></tr>
<tr><td><bean:message key="label.date"/></td><td><html:text property="month" size="2"/> / <html:text property="day" size="2"/> / <html:text property="year" size="4"/>
<logic:present name="formats"><html:select property="dateFormat"><html:optionsCollection name="formats" value="id" label="name"/></html:select></logic:present></td></tr>
<tr><td><bean:message key="label.time"/></td><td><html:text property="hour" size="2"/> : <html:text property="minute" size="2"/> : <html:text property="second" size="2"/></td></tr>
<tr><td><bean:message key="label.region"/></td><td><html:select property="region" onchange="this.form.submit()"><html:optionsCollection name="regions" value="id" label="name"/></html:select></td></tr>
<tr><td><bean:message key="label.area"/></td><td><html:select property="area"><html:optionsCollection name="areas" value="id" label="name"/></html:select></td></tr>
</table>
<html:submit property="generic"><bean:message key="label.save"/></html:submit>
</html:form>
</body>
</html>
