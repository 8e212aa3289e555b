/*
 * An unchecked Error signalling an unimplemented operation, with a default or custom message.
 */
package app.common;

public final class NotImplementedError extends Error {
    public NotImplementedError() {
        super("An operation is not implemented.");
    }

    public NotImplementedError(String str) {
        super(str);
    }
}
