<%@ include file="top.jspf" %>
<jsp:useBean id="jraf" scope="request" type="xes.bean.chinstrap.model.action.form.JobReprintActionForm"/>
<h1><bean:message key="label.reprint"/></h1>
<html:form action="/jobReprintUpdate">
<%@ include file="printer.jspf" %>
<logic:iterate id="rows" name="rowsForm" property="rows" type="xes.bean.chinstrap.model.action.form.RowForm">
<% int id = Integer.parseInt(rows.getRowProperty6()); %>
<tr class="<bean:write name="rows" property="rowProperty10"/>"><td><bean:write name="rows" property="rowProperty1"/></td><td><bean:write name="rows" property="rowProperty2"/></td><td><bean:write name="rows" property="rowProperty3"/></td><td><bean:write name="rows" property="rowProperty4"/></td><td><bean:write name="rows" property="rowProperty5"/></td><td><bean:write name="rows" property="rowProperty6"/></td>
<td><bean:write name="rows" property="rowProperty7"/></td><td><bean:write name="rows" property="rowProperty8"/></td>
<td><html:select name="rows" property="rowProperty1" indexed="true"><html:option value="0" key="label.none"/><html:option value="1" key="label.cancel"/><html:option value="2" key="label.reprint"/></html:select>
<bean:message key="label.attributes"/>: <%= jraf.getRpCopies(id) %> x <%= jraf.getRpMediaType(id) %>/<%= jraf.getRpMediaSize(id) %>/<%= jraf.getRpMediaSrc(id) %>,
<%= jraf.getRpScaled(id) %>:<%= jraf.getRpScaleVal(id) %>%, <%= jraf.getRpCollate(id) %>, <%= jraf.getRpFProg(id) %>/<%= jraf.getRpFTB(id) %>/<%= jraf.getRpFBin(id) %>,
<%= jraf.getRpUserId(id) %> <%= jraf.getRpAccountId(id) %><%= jraf.isRpCopyJob(id) ? " (copy)" : "" %></td></tr>
</logic:iterate>
</table>
<html:submit property="reprint"><bean:message key="label.apply"/></html:submit>
<h2><bean:message key="label.attributes"/></h2>
<table>
<tr><td><bean:message key="label.id"/></td><td><html:select property="hiddenJobId"><html:optionsCollection name="rowsForm" property="rows" value="rowProperty6" label="rowProperty2"/></html:select></td></tr>
<tr><td><bean:message key="label.accounts"/></td><td><html:select property="hiddenEnableAccounts"><html:option value="FALSE" key="label.keep"/><html:option value="TRUE" key="label.override"/></html:select>
<html:text property="hiddenUserId" size="10"/> <html:text property="hiddenAccountId" size="10"/></td></tr>
<tr><td><bean:message key="label.mediaType"/></td><td><html:select property="hiddenEnableMediaType"><html:option value="FALSE" key="label.keep"/><html:option value="TRUE" key="label.override"/></html:select>
<html:select property="hiddenMediaType"><html:optionsCollection property="mediaTypesNoAny" value="id" label="name"/></html:select></td></tr>
<tr><td><bean:message key="label.mediaSize"/></td><td><html:select property="hiddenEnableMediaSize"><html:option value="FALSE" key="label.keep"/><html:option value="TRUE" key="label.override"/></html:select>
<html:select property="hiddenMediaSize"><html:optionsCollection property="mediaSizes" value="id" label="name"/></html:select></td></tr>
<tr><td><bean:message key="label.mediaSource"/></td><td><html:select property="hiddenEnableMediaSource"><html:option value="FALSE" key="label.keep"/><html:option value="TRUE" key="label.override"/></html:select>
<html:select property="hiddenMediaSource"><html:optionsCollection property="mediaSources" value="id" label="name"/></html:select></td></tr>
<tr><td><bean:message key="label.copies"/></td><td><html:select property="hiddenEnableCopyCount"><html:option value="FALSE" key="label.keep"/><html:option value="TRUE" key="label.override"/></html:select>
<html:text property="hiddenCopyCount" size="3"/></td></tr>
<tr><td><bean:message key="label.scale"/></td><td><html:select property="hiddenEnableScale"><html:option value="FALSE" key="label.keep"/><html:option value="TRUE" key="label.override"/></html:select>
<html:select property="hiddenScale"><html:option value="0" key="label.scale.fixed"/><html:option value="1" key="label.scale.fit"/></html:select> <html:text property="hiddenScaleFixed" size="4"/></td></tr>
<tr><td><bean:message key="label.collation"/></td><td><html:select property="hiddenEnableCollation"><html:option value="FALSE" key="label.keep"/><html:option value="TRUE" key="label.override"/></html:select>
<html:select property="hiddenCollation"><html:option value="0" key="label.off"/><html:option value="1" key="label.on"/></html:select></td></tr>
<tr><td><bean:message key="label.finisher"/></td><td><html:select property="hiddenEnableFinishing"><html:option value="FALSE" key="label.keep"/><html:option value="TRUE" key="label.override"/></html:select>
<html:select property="hiddenFinProgs"><html:optionsCollection property="finPrograms" value="id" label="name"/></html:select>
<html:select property="hiddenFinTBs"><html:optionsCollection property="finTitleBlocks" value="id" label="name"/></html:select>
<html:select property="hiddenFinBins"><html:optionsCollection property="finOutputBins" value="id" label="name"/></html:select></td></tr>
</table>
<input type="submit" value="<bean:message key="label.setAttributes"/>"/>
</html:form>
</body>
</html>
