// Short library name y.b_2: androidx.compose.foundation.lazy.LazyItemScope (Compose foundation 1.7.6).
package y

typealias b_2 = androidx.compose.foundation.lazy.LazyItemScope
