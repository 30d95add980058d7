package xes.rmi.chinstrap.transfer;

import java.lang.management.ManagementFactory;

/**
 * Memory figures of this machine and of the running program, reported under a caller's name.
 */
public class Memory {
	protected String name;

	public Memory(String name) {
		this.name = name;
	}

	/** The machine's physical memory in bytes. */
	public long getTotalMemory() {
		return ((com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getTotalPhysicalMemorySize();
	}

	public void showMem(boolean gc) {
		Runtime rt = Runtime.getRuntime();
		if (gc) rt.gc();
		System.out.println(name + " memory: total " + getTotalMemory() + ", heap used " + (rt.totalMemory() - rt.freeMemory()) + " of " + rt.maxMemory());
	}
}
