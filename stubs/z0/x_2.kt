// Short library name z0.x_2: androidx.compose.runtime.DisposableEffectResult (Compose runtime 1.7.6); a() is dispose().
package z0

typealias x_2 = androidx.compose.runtime.DisposableEffectResult
