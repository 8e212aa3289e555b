// Short library name q.i_2: androidx.compose.foundation.OverscrollEffect (Compose foundation 1.7.6);
// R8 narrowed it to the internal AndroidEdgeEffectOverscrollEffect, named here by its public interface.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package q

typealias i_2 = androidx.compose.foundation.OverscrollEffect
