// Short library name q.g1_2: androidx.compose.foundation.MutatePriority (Compose foundation 1.7.6).
package q

typealias g1_2 = androidx.compose.foundation.MutatePriority
