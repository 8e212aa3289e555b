// Short library name z0.f_2: androidx.compose.runtime.ComposeNodeLifecycleCallback (Compose runtime 1.7.6), the slot type a removed group releases.
package z0

typealias f_2 = androidx.compose.runtime.ComposeNodeLifecycleCallback
