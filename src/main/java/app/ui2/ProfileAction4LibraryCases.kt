// Library-internal cases of ProfileAction4 that R8 merged into the app's lambda group (library Compose foundation 1.7.6);
// nothing in the app constructs them. Kept here, left out of the build: they need Compose foundation internals.
// Kind 6 (constructor ProfileAction4(state: y.t_2, value: Int)) is LazyListState's nested-prefetch callback
// (DefaultLazyListPrefetchStrategy.onNestedPrefetch), which reads the strategy's private nestedPrefetchItemCount.
package app.ui2

import androidx.compose.runtime.snapshots.Snapshot

/** The case cut from ProfileAction4.invoke, unchanged. */
internal fun ProfileAction4.invokeLibraryCase(o: Any?): Any? = when (kind) {
        else -> {
            val scope = o as a0.y0_2
            Snapshot.withoutReadObservation { }
            var count = scope.a
            // A count of -1 is treated as 2.
            if (count == -1) {
                count = 2
            }
            for (i in 0 until count) {
                scope.a(value + i)
            }
            Unit
        }
}
