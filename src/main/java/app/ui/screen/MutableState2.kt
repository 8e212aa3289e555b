package app.ui.screen

/** Compose state of any value, shared by the screens' small state lambdas. */
typealias MutableState2 = androidx.compose.runtime.MutableState<Any?>
