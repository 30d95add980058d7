<%@ include file="top.jspf" %>
<h1><bean:message key="label.queue"/></h1>
<%@ include file="printer.jspf" %>
<logic:iterate id="rows" name="rowsForm" property="rows">
<tr class="<bean:write name="rows" property="rowProperty10"/>"><td><bean:write name="rows" property="rowProperty1"/></td><td><bean:write name="rows" property="rowProperty2"/></td><td><bean:write name="rows" property="rowProperty3"/></td><td><bean:write name="rows" property="rowProperty4"/></td><td><bean:write name="rows" property="rowProperty5"/></td><td><bean:write name="rows" property="rowProperty6"/></td>
<td><bean:write name="rows" property="rowProperty7"/></td><td><bean:write name="rows" property="rowProperty8"/></td><td></td></tr>
</logic:iterate>
</table>
</body>
</html>
