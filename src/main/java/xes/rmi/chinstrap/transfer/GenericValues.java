package xes.rmi.chinstrap.transfer;

/**
 * The general settings page's values.
 */
public interface GenericValues {
}
