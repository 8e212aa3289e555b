// Short library name z0.f0_2: androidx.compose.runtime.Composer (Compose runtime 1.7.6).
package z0

typealias f0_2 = androidx.compose.runtime.Composer
