// Short library name x2.y_2: androidx.compose.ui.semantics.SemanticsPropertyKey (Compose ui 1.7.6).
package x2

typealias y_2<T> = androidx.compose.ui.semantics.SemanticsPropertyKey<T>
