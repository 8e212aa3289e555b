/*
 * Four fixed FilterKind values, each a TitledItem built from a lowercase string name handed to the
 * superclass.
 */
package app.ui2;

public final class FilterKind extends TitledItem {
    public static final FilterKind EMPTY;
    public static final FilterKind H_TODO_KIND;
    public static final FilterKind MONEY;
    public static final FilterKind TODO_NONE;

    static {
        EMPTY = new FilterKind("empty");
        MONEY = new FilterKind("money");
        TODO_NONE = new FilterKind("todo_none");
        H_TODO_KIND = new FilterKind("h_todo");
    }

    public FilterKind(String name) {
        super(name);
    }
}
