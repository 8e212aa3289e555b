// Library-internal parts of app.util2.AppUtils that R8 merged into the app's class (Firestore's ServerTimestamps, play-services-base's
// Api.AbstractClientBuilder, Compose foundation/ui-text internals, Guava's Lists.reverse, the Kotlin stdlib's ListBuilder);
// nothing in the app calls them. Kept here, left out of the build: they need those libraries' internals.
// The functions below were members of AppUtils (buildClient*) and of its companion object (the rest).
package app.util2

import cardlines.CardLines
import clients.ClientConfiguration
import gesture.ProfileUiState
import layoututil.LayoutGeometry
import lists.ImmutableSequence
import lists.RandomAccessReversedView
import lists.ReversedView
import pager.PagerModel
import app.proto.FieldValue
import state.FloatStateValue
import state.IntStateValue
import textspans.AnnotatedText
import textspans.LinkSpan
import textspans.SpanRange
import textspans.SpanRanges
    /**
     * Casts both listeners to the t_2 type and passes them to buildClient. A non-null listener of
     * another type makes the cast throw ClassCastException, and null listeners pass through as
     * null.
     */
    open fun buildClientWithCallbacks(
        context: Context?,
        looper: Looper?,
        clientConfiguration: ClientConfiguration?,
        o: Any?,
        connectionCallbacks: com.google.android.gms.common.api.g_2?,
        connectionFailedListener: com.google.android.gms.common.api.h_2?
    ): com.google.android.gms.common.api.c_2? {
        return this.buildClient(
            context,
            looper,
            clientConfiguration,
            o,
            connectionCallbacks as com.google.android.gms.common.api.internal.t_2?,
            connectionFailedListener as com.google.android.gms.common.api.internal.t_2?
        )
    }

    /**
     * Open so that a subclass can supply the client. This body always throws
     * UnsupportedOperationException, and buildClientWithCallbacks reaches it too unless it is
     * overridden.
     */
    open fun buildClient(
        context: Context?,
        looper: Looper?,
        clientConfiguration: ClientConfiguration?,
        o: Any?,
        t2Callback: com.google.android.gms.common.api.internal.t_2?,
        t2Callback2: com.google.android.gms.common.api.internal.t_2?
    ): com.google.android.gms.common.api.c_2? {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

        /**
         * Expects a map value that carries the "__local_write_time__" field, as in the values that
         * isServerTimestamp accepts. It returns that field's timestamp.
         */
        @JvmStatic
        fun getLocalWriteTime(value: FieldValue): com.google.protobuf.y1_2 {
            return value.getMapValue().getFieldOrThrow("__local_write_time__").getTimestampValue()
        }

        // Follows the chain of previous values past nested server timestamps.
        @JvmStatic
        fun getPreviousValue(value: FieldValue): FieldValue? {
            // The recursion stops at the first previous value that is not a server timestamp, or
            // at null when the field is absent. For example, A with previous B, where B is itself
            // a server timestamp with previous number C, gives C. Because isServerTimestamp(null)
            // is false, previous!! is only reached for non-null values.
            val previous: FieldValue? = value.getMapValue().getFieldOrNull("__previous_value__")
            return if (isServerTimestamp(previous)) getPreviousValue(previous!!) else previous
        }

        @JvmStatic
        fun hasLinkAnnotation(annotatedText: AnnotatedText): Boolean {
            // Tests each range against the whole text, from 0 to its length. Null ranges, or no
            // LinkSpan overlapping the text, give false.
            val length = annotatedText.text.length
            val ranges = annotatedText.ranges
            if (ranges != null) {
                val size = ranges.size
                for (index in 0 until size) {
                    // An element that is not a SpanRange makes this cast throw.
                    val range = ranges[index] as SpanRange
                    if (range.item is LinkSpan && SpanRanges.intersects(0, length, range.start, range.end)) {
                        return true
                    }
                }
            }
            return false
        }

        // Checks whether the handle position lies inside the visible layout bounds.
        @JvmStatic
        fun buildBitmapSizeLimit(state: ProfileUiState, isStartHandle: Boolean): Boolean {
            // A missing layout state or missing coordinates gives false. Both bounds are
            // inclusive, so a handle exactly on an edge counts as inside.
            val layoutState = state.layoutState
            if (layoutState != null) {
                val coordinates = layoutState.layoutCoordinates()
                if (coordinates != null) {
                    val bounds = LayoutGeometry.boundsInWindow(coordinates)
                    val position: Long = state.handleOffset(isStartHandle)
                    val left: Float = bounds.left
                    val right: Float = bounds.right
                    // The handle offset is a packed Long: the high 32 bits hold the float bits of
                    // x, and the low 32 bits hold the float bits of y.
                    val x: Float = Float.fromBits((position shr 32).toInt())
                    if (left <= x && x <= right) {
                        val top: Float = bounds.top
                        val bottom: Float = bounds.bottom
                        val y: Float = Float.fromBits((position and 0xffffffffL).toInt())
                        if (top <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun isServerTimestamp(value: FieldValue?): Boolean {
            // True only when the value has a "__type__" field whose string value is
            // "server_timestamp". A null value gives false.
            val type: FieldValue?
            if (value == null) {
                type = null
            } else {
                type = value.getMapValue().getFieldOrNull("__type__")
            }
            return type != null && "server_timestamp" == type.getStringValue()
        }

        @JvmStatic
        fun reverseList(list: List<Any?>): List<Any?> {
            // Picks the reversal by list kind: ImmutableSequence reverses itself, and a
            // ReversedView gives back its forward list instead of wrapping it twice. Other lists
            // get a reversed view: the random-access one for RandomAccess lists, the plain one
            // otherwise.
            if (list is ImmutableSequence) {
                return list.reverse()
            }
            if (list is ReversedView) {
                return list.forwardList
            }
            if (list is RandomAccess) {
                return RandomAccessReversedView(list)
            }
            return ReversedView(list)
        }

        @JvmStatic
        fun finish(value: CardLines): CardLines {
            // Marks the lines read-only after the mutability check. An empty result is swapped for
            // the shared CardLines.EMPTY.
            value.checkIsMutable()
            value.isReadOnly = true
            if (value.length > 0) {
                return value
            }
            return CardLines.EMPTY
        }

        @JvmStatic
        fun createCardLines(): CardLines {
            return CardLines(10)
        }

        @JvmStatic
        fun absoluteScrollOffset(pager: PagerModel): Long {
            // The page index is widened to Long before the multiply. For example, page 3 with a
            // page size with spacing of 400 and a fraction of 0.25 gives 3 × 400 = 1200, plus
            // round(0.25 × 400) = 100, so 1300.
            val pageOffset: Long =
                (pager.scrollPosition.currentPage as IntStateValue).intValue().toLong() * pager.pageSizeWithSpacing()
            return ((pager.scrollPosition.pageOffsetFraction as FloatStateValue).floatValue() * pager.pageSizeWithSpacing())
                .roundToLong() + pageOffset
        }

