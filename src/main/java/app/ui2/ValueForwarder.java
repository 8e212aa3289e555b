/*
 * Wraps a RailCard and a one-argument callback as a no-argument action: kind 0 passes the card's
 * id to the callback, and any other kind passes the card itself.
 */
package app.ui2;

import app.common.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueForwarder implements Function0 {
    public final int kind;
    public final Function1 onInvoke;
    public final RailCard item;

    public ValueForwarder(Function1 onInvoke, RailCard item, int kind) {
        this.kind = kind;
        this.onInvoke = onInvoke;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    String id = item.getId();
                    // The callback's return value is dropped; both branches return Unit.
                    onInvoke.invoke(id);
                    return Unit.INSTANCE;
                }
            default:
                {
                    onInvoke.invoke(item);
                    return Unit.INSTANCE;
                }
        }
    }
}
