<%@ include file="top.jspf" %>
<h1><bean:message key="label.rows"/></h1>
<table border="1">
<logic:iterate id="row" name="rowsForm" property="rows">
<tr><td><bean:write name="row" property="rowId"/></td><td><bean:write name="row" property="rowProperty1"/></td></tr>
</logic:iterate>
</table>
</body>
</html>
