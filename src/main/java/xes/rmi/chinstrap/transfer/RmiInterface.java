package xes.rmi.chinstrap.transfer;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The controller's middle tier as the beans see it.
 */
public interface RmiInterface extends Remote {
	/** Returns a bean of the same class holding the values of the given bean's page. */
	ValueObject getValues(ValueObject bean) throws RemoteException;

	/** Applies what the bean's dirty flags and job flags say. */
	void setValues(ValueObject bean) throws RemoteException;
}
