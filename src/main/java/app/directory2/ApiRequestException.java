/*
 * Checked exception with a message and a flag saying whether retrying the request makes sense.
 */
package app.directory2;

public final class ApiRequestException extends Exception {
    public final boolean retryable;

    public ApiRequestException(String message, boolean retryable) {
        super(message);
        this.retryable = retryable;
    }
}
