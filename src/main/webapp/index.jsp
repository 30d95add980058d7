<%@ include file="/WEB-INF/jsp/top.jspf" %>
<h1><bean:message key="label.chinstrap"/></h1>
<ul>
<li><html:link page="/generalView.do"><bean:message key="label.general"/></html:link></li>
<li><html:link page="/jobQueueView.do"><bean:message key="label.queue"/></html:link></li>
<li><html:link page="/jobActiveView.do"><bean:message key="label.active"/></html:link></li>
<li><html:link page="/jobStatusView.do"><bean:message key="label.status"/></html:link></li>
<li><html:link page="/jobReprintView.do"><bean:message key="label.reprint"/></html:link></li>
<li><html:link page="/snmpView.do"><bean:message key="label.snmp"/></html:link></li>
<li><html:link page="/scanDestView.do"><bean:message key="label.dest"/></html:link></li>
<li><html:link page="/scanPrintView.do"><bean:message key="label.print"/></html:link></li>
<li><html:link page="/rowsView.do"><bean:message key="label.rows"/></html:link></li>
<li><html:link page="/picture.htm"><bean:message key="label.picture"/></html:link></li>
</ul>
</body>
</html>
