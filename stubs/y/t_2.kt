// Short library name y.t_2: androidx.compose.foundation.lazy.LazyListState (Compose foundation 1.7.6).
package y

typealias t_2 = androidx.compose.foundation.lazy.LazyListState
