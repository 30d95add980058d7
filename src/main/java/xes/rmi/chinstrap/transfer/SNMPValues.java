/*
 * Lists the fourteen setters that ConfigBean.copyTo(SNMPValues) calls, one per SNMP value of a
 * trap entry.
 */
package xes.rmi.chinstrap.transfer;

/**
 * The SNMP values of one trap entry.
 */
public interface SNMPValues {
	void setCommunityNameRO(String name);
	void setCommunityNameWR(String name);
	void setCommunityNameTrapDefault(String name);
	void setCommunityNameTrap(String name);
	void setIPV46A(String addr);
	void setUDP(String udp);
	void setVer(int version);
	void setTrap(int trap);
	void setEnableV1V2(int enable);
	void setEnableAddr(int enable);
	void setEnablePrint(int enable);
	void setEnableCold(int enable);
	void setEnableWarm(int enable);
	void setEnableJob(int enable);
}
