// Short library name z4.c_2: androidx.lifecycle.compose.LifecycleStartStopEffectScope (lifecycle-runtime-compose 2.8.7).
package z4

typealias c_2 = androidx.lifecycle.compose.LifecycleStartStopEffectScope
