package xes.javalib.persistence;

/*
 * Replacement for the persistence library's tagged keyword (xes.javalib.persistence),
 * which DstCtActionForm names only as a field type.
 */
public class TaggedKeyword {
}
