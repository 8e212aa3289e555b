package app.state

/** Compose state of any value, as the screens' callbacks share it. */
typealias MutableState2 = androidx.compose.runtime.MutableState<Any?>

/** Read side of a [MutableState2]. */
typealias StateHolder = androidx.compose.runtime.State<Any?>
