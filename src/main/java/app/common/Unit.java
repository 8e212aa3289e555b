package app.common;

/**
 * One shared instance; toString gives "kotlin.Unit" for every use.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
