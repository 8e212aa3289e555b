/*
 * Implements a single flow collector whose emit branches on kind, so each instance acts as one of
 * several small collectors fixed at construction. The untyped slots first, second and third are
 * cast differently in each branch, so whoever builds an instance must put the right objects in the
 * right slots for its kind. The two secondary constructors fix that slot order for kinds 2 and 3.
 * Kinds 0 and 1 react to an index near a limit. The last branch cancels and restarts work on every
 * value.
 */
package app.ui2

import app.engagement.CollectorEmitLambda
import kotlin.jvm.internal.Ref
import app.profile.DiscoverUiState
import viewmodel.DiscoverViewModel
import viewmodel.FeedUiState
import viewmodel.FeedViewModel
import y.h
import y.n

/** Flow collector whose behaviour is selected by [kind]. */
class CoroutineFlowAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : lf.j_2 {

    /**
     * Kind 2 wiring: first is the shared flag, second the downstream collector and third the
     * predicate. The flag keeps whatever value the caller gave it.
     */
    constructor(matched: Ref.BooleanRef, collector: lf.j_2, predicate: we.e_2<Any?, Any?, Any?>) :
        this(matched, collector, predicate as oe.i_2, 2)

    constructor(collector: lf.j_2, context: me.h_2) :
        this(context, nf.b_2.m(context), CollectorEmitLambda(collector, null, 24), 3)

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Loads the next page once the list nears its end
            0 -> {
                val index = (value as Number).toInt()
                // The branch fires once the index is within 4 of n, and only while canLoadMore is
                // true. For example, with n = 50, indices 46 to 49 call loadMore.
                if ((((third as z0.v0_2).value) as FeedUiState).canLoadMore &&
                    index >= (first as y.t_2).h().n - 4
                ) {
                    (second as FeedViewModel).loadMore()
                }
            }

            // Reveals 20 more results while the query is blank and the list nears its end
            1 -> {
                val index = (value as Number).toInt()
                val query = third as z0.v0_2
                if (ef.k_2.B0(query.value as String) && index >= (first as y.t_2).h().n - 5) {
                    val paging = (second as DiscoverViewModel).paging
                    // This is a compare-and-set retry. If paging changed between the read and the
                    // write, the loop reads it again, so a concurrent update is not lost. With
                    // visibleCount 20 and 55 results, the new count is 40. Once the count is not
                    // below the size, the same value is written back.
                    while (true) {
                        val previous = paging.value
                        var page = previous as DiscoverUiState
                        if (page.visibleCount < page.results.size) {
                            page = page.copy(visibleCount = page.visibleCount + 20)
                        }
                        if (paging.compareAndSet(previous, page)) break
                    }
                }
            }

            // Drops values while the predicate holds, then forwards every value
            2 -> {
                val next = second as lf.j_2
                val matched = first as Ref.BooleanRef
                // After the first value for which the predicate returns false, every later value
                // goes straight downstream without calling the predicate.
                if (matched.element) {
                    next.emit(value)
                    return
                }
                val predicate = third as suspend (Any?) -> Any?
                if (predicate(value) as Boolean) {
                    return
                }
                matched.element = true
                next.emit(value)
            }

            // Emits downstream within the collector's own context
            3 -> {
                mf.c_2.b(first as me.h_2, value, second, third as CollectorEmitLambda)
            }

            4 -> {
                val enabled = value as Boolean
                val transition = second as o.t1_2
                (first as z0.k1_2).value = if (enabled) {
                    ((third as z0.v0_2).value as we.e_2<Any?, Any?, Any?>).invoke(transition.a.l(), transition.d.value) as Boolean
                } else {
                    false
                }
            }

            // Cancels the running job and starts a new one for the latest value
            else -> {
                val job = first as Ref.ObjectRef<Any?>
                val previous = job.element as hf.i1_2?
                if (previous != null) {
                    previous.cancel(x0.e_2())
                    // The old job is cancelled and joined before a new one is started. The order
                    // cancel, join, then launch keeps each value's job from starting before the
                    // previous one has ended.
                    previous.join()
                }
                val scope = second as hf.c0_2
                job.element = hf.f0_2.y(scope, null, s.o2_2(third as we.e_2<Any?, Any?, Any?>, value, scope, null), 1)
            }
        }
    }
}
