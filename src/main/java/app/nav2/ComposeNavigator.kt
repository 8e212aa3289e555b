package app.nav2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import app.nav.NavBackStackEntry
import app.nav.NavOptions
import app.nav.Navigator
import app.nav.NavigatorName

/**
 * Navigator that navigates through composable destinations.
 */
@NavigatorName("composable")
class ComposeNavigator : Navigator<ComposeDestination>() {

    /**
     * Mutable state, so readers recompose when it flips: false after navigate, true after
     * popBackStack, giving the direction of the latest operation.
     */
    val isPop = mutableStateOf(false)

    override fun createDestination(): ComposeDestination {
        return ComposeDestination(this!!, content = { })
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
    ) {

        entries.forEach { entry ->
            val transitionsInProgress = state.transitionsInProgress
            val backStack = state.backStack
            // an entry that is already on the back stack and transitioning is left as it is
            if (transitionsInProgress.value.any { it === entry } &&
                backStack.value.any { it === entry }
            ) {
                // Skips only this entry; the remaining entries are still pushed.
                return@forEach
            }
            // both the current top entry and the new one take part in the transition
            backStack.value.lastOrNull()?.let { previous ->
                transitionsInProgress.value = transitionsInProgress.value + previous
            }
            transitionsInProgress.value = transitionsInProgress.value + entry
            state.push(entry)
        }
        // Set once per call, after all entries, even when every entry was skipped.
        isPop.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
        // Set only after the pop has been handed to state.
        isPop.value = true
    }

    fun startEntry(entry: NavBackStackEntry) {
        val transitionsInProgress = state.transitionsInProgress
        transitionsInProgress.value = transitionsInProgress.value + entry

        check(entry in state.h.b.f) {
            "Cannot transition entry that is not in the back stack"
        }
        // The entry is capped at STARTED while it is in transitionsInProgress.
        entry.maxLifecycle = Lifecycle.State.STARTED
    }
}
