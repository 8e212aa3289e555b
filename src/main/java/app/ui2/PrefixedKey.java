/*
 * Stores a key and passes it to TitledItem with "h_" prepended, so key "abc" yields "h_abc".
 */
package app.ui2;

public final class PrefixedKey extends TitledItem {
    public final String $key;

    public PrefixedKey(String str) {
        super("h_".concat(str));
        this.$key = str;
    }
}
