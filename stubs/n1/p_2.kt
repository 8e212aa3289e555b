// Short library name n1.p_2: androidx.compose.runtime.snapshots.SnapshotStateList (Compose runtime 1.7.6).
package n1

typealias p_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
