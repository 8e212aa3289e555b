/*
 * Collects back-event values from a flow. Each emitted item is cast to BackEventCompat and
 * ignored, and emit returns Unit at once without suspending.
 */
package app.nav2;

import app.common.Unit;
import androidx.activity.BackEventCompat;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class ContentRenderer implements FlowCollector {
    public static final ContentRenderer instance = new ContentRenderer();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        BackEventCompat item = (BackEventCompat) value;
        return Unit.a;
    }
}
