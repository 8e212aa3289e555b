package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.ShimmerPlaceholderList

/** Shared composable bodies for lazy lists. */
object ComposableContents {
    /** One loading placeholder item: the skeleton card (SelectorLambda kind 21 adds five). */
    val lazyItem: @Composable LazyItemScope.(Int) -> Unit = { _ -> ShimmerPlaceholderList() }
}
