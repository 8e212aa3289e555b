// Short library name y.f_2: androidx.compose.foundation.lazy.LazyListScope (Compose foundation 1.7.6); its item$default statics are mended to item(...) at the call sites.
package y

typealias f_2 = androidx.compose.foundation.lazy.LazyListScope
