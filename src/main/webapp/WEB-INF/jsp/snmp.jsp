<%@ include file="top.jspf" %>
<h1><bean:message key="label.snmp"/></h1>
<html:form action="/snmpUpdate">
<table>
<tr><td><bean:message key="label.trap"/></td><td><html:select property="trap" onchange="this.form.submit()"><html:option value="1"/><html:option value="2"/><html:option value="3"/><html:option value="4"/></html:select></td></tr>
<tr><td><bean:message key="label.communityRO"/></td><td><html:text property="communityNameRO"/></td></tr>
<tr><td><bean:message key="label.communityWR"/></td><td><html:text property="communityNameWR"/></td></tr>
<tr><td><bean:message key="label.communityTrapDefault"/></td><td><html:text property="communityNameTrapDefault"/></td></tr>
<tr><td><bean:message key="label.communityTrap"/></td><td><html:text property="communityNameTrap"/></td></tr>
<tr><td><bean:message key="label.address"/></td><td><html:text property="IPV46A"/></td></tr>
<tr><td><bean:message key="label.udp"/></td><td><html:text property="UDP" size="5"/></td></tr>
<tr><td><bean:message key="label.version"/></td><td><html:select property="ver"><html:option value="0">v1</html:option><html:option value="1">v2c</html:option></html:select></td></tr>
<tr><td><bean:message key="label.enable"/></td><td><input type="checkbox" name="enableV1V2Chg" value="true" <logic:equal name="saf" property="enableV1V2" value="1">checked="checked"</logic:equal>/> <bean:message key="label.enable.v1v2"/>
<input type="checkbox" name="enableAddrChg" value="true" <logic:equal name="saf" property="enableAddr" value="1">checked="checked"</logic:equal>/> <bean:message key="label.enable.addr"/>
<input type="checkbox" name="enablePrintChg" value="true" <logic:equal name="saf" property="enablePrint" value="1">checked="checked"</logic:equal>/> <bean:message key="label.enable.print"/>
<input type="checkbox" name="enableColdChg" value="true" <logic:equal name="saf" property="enableCold" value="1">checked="checked"</logic:equal>/> <bean:message key="label.enable.cold"/>
<input type="checkbox" name="enableWarmChg" value="true" <logic:equal name="saf" property="enableWarm" value="1">checked="checked"</logic:equal>/> <bean:message key="label.enable.warm"/>
<input type="checkbox" name="enableJobChg" value="true" <logic:equal name="saf" property="enableJob" value="1">checked="checked"</logic:equal>/> <bean:message key="label.enable.job"/></td></tr>
</table>
<html:submit property="SNMP"><bean:message key="label.save"/></html:submit>
</html:form>
</body>
</html>
