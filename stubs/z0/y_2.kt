// Short library name z0.y_2: androidx.compose.runtime.DisposableEffectScope (Compose runtime 1.7.6).
package z0

typealias y_2 = androidx.compose.runtime.DisposableEffectScope
