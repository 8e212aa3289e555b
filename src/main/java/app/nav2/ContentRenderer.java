package app.nav2;

import app.common.Unit;
import c.a_2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

/**
 * Accepts each emitted item and ignores it. The flow still runs to completion.
 */
public final class ContentRenderer implements FlowCollector {
    public static final ContentRenderer instance = new ContentRenderer();

    @Override
    public final Object f(Object value, Continuation continuation) {
        a_2 item = (a_2) value;
        return Unit.a;
    }
}
