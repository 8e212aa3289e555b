// Short library name d.f_2: androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult (lifecycle-runtime-compose 2.8.7).
package d

typealias f_2 = androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
