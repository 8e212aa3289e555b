package app.common;

/**
 * One shared instance; toString gives "kotlin.Unit" for every use.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();
    /** The same instance under the short name that the decompiled callers use. */
    public static final Unit a = INSTANCE;

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
