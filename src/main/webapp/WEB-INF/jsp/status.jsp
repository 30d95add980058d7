<%@ include file="top.jspf" %>
<h1><bean:message key="label.status"/></h1>
<html:form action="/jobStatusUpdate">
<%@ include file="printer.jspf" %>
<logic:iterate id="rows" name="rowsForm" property="rows">
<tr class="<bean:write name="rows" property="rowProperty10"/>"><td><bean:write name="rows" property="rowProperty1"/></td><td><bean:write name="rows" property="rowProperty2"/></td><td><bean:write name="rows" property="rowProperty3"/></td><td><bean:write name="rows" property="rowProperty4"/></td><td><bean:write name="rows" property="rowProperty5"/></td><td><bean:write name="rows" property="rowProperty6"/></td>
<td><bean:write name="rows" property="rowProperty7"/></td><td><bean:write name="rows" property="rowProperty8"/></td>
<td><html:select name="rows" property="rowProperty1" indexed="true"><html:option value="0" key="label.none"/><html:option value="1" key="label.cancel"/></html:select></td></tr>
</logic:iterate>
</table>
<html:submit><bean:message key="label.apply"/></html:submit>
</html:form>
</body>
</html>
