// The library-internal case of the ListUpdateLambda lambda group that R8 merged into the app's
// class (Compose runtime's snapshot helpers n1.q_2, Snapshot's non-observable current-thread
// calls, around a0.y0_2). Kept here, left out of the build: they name library-internal types.
package app.ui2

// class ListUpdateLambda { override fun invoke(value: Any?): Any? = when (kind) {
        else -> {
            val change = value as a0.y0_2
            val snapshot = n1.q_2.e()
            val readObserver = snapshot?.e()
            n1.q_2.k(snapshot, n1.q_2.h(snapshot), readObserver)
            var count = change.a
            // -1 stands for an unspecified count
            if (count == -1) {
                count = 2
            }
            // change.a(...) is called once for each position from index to index + count - 1. With
            // index 5 and the default count 2, that is 5 and 6. A count of 0 makes no calls.
            for (i in 0 until count) {
                change.a(index + i)
            }
            Unit
        }
