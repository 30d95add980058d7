import java.rmi.RemoteException;

import xes.rmi.chinstrap.transfer.RmiInterface;

/**
 * The controller's middle tier, bound as "Server": the beans' calls and the
 * servlets' own.
 */
public interface ServerInterface extends RmiInterface {
	/** Clears the job accounting record of finished jobs. */
	void setServerJbaPurge() throws RemoteException;
}
