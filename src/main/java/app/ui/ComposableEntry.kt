package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs [content] in [composer], the composer that a compiled-form entry receives. */
internal fun runComposable(composer: Any?, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer as Composer, 1)
}

/**
 * Function3's erased entry, invoke(Any?, Any?, Any?), for the classes whose supertype is a
 * composable function type: the Compose compiler gives them invoke(scope, Composer, Int) only,
 * while lazy lists and ComposableLambda call the erased one. [content] runs in [composer].
 */
internal fun composableEntry(composer: Any?, content: @Composable () -> Unit): Any? {
    runComposable(composer, content)
    return Unit
}
