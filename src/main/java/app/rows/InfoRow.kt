package app.rows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Compiled-form call of [app.nav3.InfoRow] (label beside its value), for recompose lambdas. */
fun InfoRow(label: String, value: String, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { app.nav3.InfoRow(label, value) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}
