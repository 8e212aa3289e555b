// Short library name z0.g2_2: androidx.compose.runtime.SnapshotMutationPolicy (Compose runtime 1.7.6).
package z0

typealias g2_2<T> = androidx.compose.runtime.SnapshotMutationPolicy<T>
