/*
 * Declares one accessor for a value that is produced on demand.
 */
package app.common;

public interface Lazy {
    Object getValue();
}
