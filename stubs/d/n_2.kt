// Short library name d.n_2: androidx.activity.compose.ManagedActivityResultLauncher (activity-compose 1.9.3).
package d

typealias n_2 = androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>

/** R8's name for ActivityResultLauncher.launch(input). */
fun n_2.A(input: Any?) = launch(input)
