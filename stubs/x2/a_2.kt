// Short library name x2.a_2: androidx.compose.ui.semantics.AccessibilityAction (Compose ui 1.7.6).
package x2

typealias a_2<T> = androidx.compose.ui.semantics.AccessibilityAction<T>
