// Short library name androidx.lifecycle.y0_2: androidx.lifecycle.ViewModelProvider.Factory (lifecycle 2.8.7).
package androidx.lifecycle

typealias y0_2 = androidx.lifecycle.ViewModelProvider.Factory
