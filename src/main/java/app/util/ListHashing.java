package app.util;

/**
 * Shared string steps of the generated toString methods and messages.
 */
public final class ListHashing {
    private ListHashing() {
    }

    /** Appends the last field's value and the closing text, then gives the built string. */
    public static String appendAndBuild(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The prefix followed by the number, e.g. concat(3, "index ") is "index 3". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
