/*
 * A shared sentinel, compared by identity, that marks a lazy value as not yet computed.
 */
package app.common;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();
}
