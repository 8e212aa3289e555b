package app.util;

/**
 * Shared steps of the generated hashCode and toString methods of the data classes: each hash step
 * adds one field's hash to the running value and multiplies by the factor (31), so
 * {@code combineInt(c, combineInt(b, a * 31, 31), 31)} is {@code ((a * 31 + b) * 31 + c) * 31}.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combineInt(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    public static int combine(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    public static int mixHash(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    public static int mixInt(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    public static int mixFloat(float value, int acc, int factor) {
        return (acc + Float.hashCode(value)) * factor;
    }

    public static int combineLong(int acc, int factor, long value) {
        return (acc + Long.hashCode(value)) * factor;
    }

    public static int combineBoolean(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    public static int mixBoolean(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    public static int combineString(int acc, int factor, String value) {
        return (acc + value.hashCode()) * factor;
    }

    /** Appends the last field's value and the closing text, then gives the built string. */
    public static String appendAndBuild(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
