// Stand-in name runtime.MutableState, as app.ui2.CardContent calls it: androidx.compose.runtime.MutableState (Compose runtime 1.7.6).
package runtime

typealias MutableState = androidx.compose.runtime.MutableState<Any?>
