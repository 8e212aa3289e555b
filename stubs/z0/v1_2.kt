// Short library name z0.v1_2: androidx.compose.runtime.RememberObserver (Compose runtime 1.7.6); a, b, c are onRemembered, onAbandoned, onForgotten.
package z0

typealias v1_2 = androidx.compose.runtime.RememberObserver
