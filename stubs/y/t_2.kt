// Short library name y.t_2: androidx.compose.foundation.lazy.LazyListState (Compose foundation 1.7.6).
package y

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

typealias t_2 = androidx.compose.foundation.lazy.LazyListState

/** LazyListState.layoutInfo. */
fun LazyListState.h(): LazyListLayoutInfo = layoutInfo

/** LazyListLayoutInfo.totalItemsCount. */
val LazyListLayoutInfo.n: Int get() = totalItemsCount
