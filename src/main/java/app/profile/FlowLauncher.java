/*
 * Wraps an upstream flow so that collecting it collects the upstream through a CollectorAdapter
 * built around the downstream collector, with the adapter mode chosen by kind. A suspended result
 * is passed through unchanged, and any other return becomes Unit.
 */
package app.profile;

import app.data.CollectorAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowLauncher implements Flow {
  public final Flow upstream;

  public final int kind;

  /**
   * Because the cast happens here, a non-Flow upstream fails with ClassCastException when the
   * wrapper is built, not when it is collected.
   */
  public FlowLauncher(Object upstream, int i) {
    this.kind = i;
    this.upstream = (Flow) upstream;

  }

  @Override
  public final Object collect(FlowCollector flowCollector, Continuation continuation) {
    // Kinds 0, 1 and 2 map to adapter modes 1, 2 and 3; any other kind, negative included, maps to
    // mode 4.
    switch (kind) {
      case 0:
        Object result = upstream.collect(new CollectorAdapter(flowCollector, 1), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      case 1:
        Object result2 = upstream.collect(new CollectorAdapter(flowCollector, 2), continuation);
        return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
      case 2:
        Object result3 = upstream.collect(new CollectorAdapter(flowCollector, 3), continuation);
        return result3 == CoroutineSingletons.COROUTINE_SUSPENDED ? result3 : Unit.INSTANCE;
      default:
        Object result4 = upstream.collect(new CollectorAdapter(flowCollector, 4), continuation);
        return result4 == CoroutineSingletons.COROUTINE_SUSPENDED ? result4 : Unit.INSTANCE;
    }
  }
}
