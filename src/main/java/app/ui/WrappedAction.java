/*
 * Wraps a no-argument callback so it can be tagged with a kind and invoked later. Every kind calls
 * the callback once. Kind 11 first switches InboxFocus to the ADMIN filter, so the callback runs
 * with that filter already in place.
 */
package app.ui;

import app.inbox.InboxFocus;
import app.ui2.InboxFilter;

public final class WrappedAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    public WrappedAction(int kind, kotlin.jvm.functions.Function0 action) {
        // kind is not checked against the 0 to 28 range, so out-of-range values are accepted.
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Read into a local before the switch so that every branch calls the same captured
        // callback.
        final kotlin.jvm.functions.Function0 callback = this.action;
        switch (this.kind) {
            case 0:
                callback.invoke();
                break;
            case 1:
                callback.invoke();
                break;
            case 2:
                callback.invoke();
                break;
            case 3:
                callback.invoke();
                break;
            case 4:
                callback.invoke();
                break;
            case 5:
                callback.invoke();
                break;
            case 6:
                callback.invoke();
                break;
            case 7:
                callback.invoke();
                break;
            case 8:
                callback.invoke();
                break;
            case 9:
                callback.invoke();
                break;
            case 10:
                callback.invoke();
                break;
            case 11:
                // The filter change must stay before callback.invoke(). Reversing the order would
                // run the callback while the previous filter is still set.
                InboxFocus.setFilter(InboxFilter.ADMIN);
                callback.invoke();
                break;
            case 12:
                callback.invoke();
                break;
            case 13:
                callback.invoke();
                break;
            case 14:
                callback.invoke();
                break;
            case 15:
                callback.invoke();
                break;
            case 16:
                callback.invoke();
                break;
            case 17:
                callback.invoke();
                break;
            case 18:
                callback.invoke();
                break;
            case 19:
                callback.invoke();
                break;
            case 20:
                callback.invoke();
                break;
            case 21:
                callback.invoke();
                break;
            case 22:
                callback.invoke();
                break;
            case 23:
                callback.invoke();
                break;
            case 24:
                callback.invoke();
                break;
            case 25:
                callback.invoke();
                break;
            case 26:
                callback.invoke();
                break;
            case 27:
                callback.invoke();
                break;
            case 28:
                callback.invoke();
                break;
            // Kinds above 28 or below 0, for example 42, fall here and behave like kinds 0 to 10
            // and 12 to 28.
            default:
                callback.invoke();
                break;
        }
        return ie.a0_2.a;
    }
}
