package app.ui

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options of the bottom bar, selected by index. 18: a tab other than home opens as
 * single top, so tapping it again does not stack a second copy (as the tab links do in AppScreens).
 */
class IndexedAction(val index: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        when (index) {
            else -> builder.launchSingleTop = true
        }
    }
}
