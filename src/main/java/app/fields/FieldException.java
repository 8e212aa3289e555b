/*
 * Defines an IllegalArgumentException subtype, built from a message alone or a message with a
 * cause.
 */
package app.fields;

public class FieldException extends IllegalArgumentException {
    public FieldException(String message) {
        super(message);
    }

    public FieldException(String message, Throwable cause) {
        super(message, cause);
    }
}
