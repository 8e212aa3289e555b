/*
 * Single-argument callback whose kind picks a route. Most kinds open profile/<encoded id>. Others
 * open the claim, sector, search or post-job routes, or pass the string to handleDeepLink. Kind 5
 * instead fills in a NavOptionsBuilder so that navigation returns to the graph start.
 */
package app.nav3

import android.net.Uri
import app.nav.NavOptionsBuilder
import app.nav.NavRouter
import app.nav.PopUpToOptions

class NavRouteHandler(
    val navigator: NavRouter,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> navigator.navigate("profile/${Uri.encode(value as String)}")
            1 -> handleDeepLink(navigator, value as String)
            // The same value is encoded into both path segments of the sector route.
            2 -> navigator.navigate("sector/${Uri.encode(value as String)}/${Uri.encode(value)}")
            3 -> navigator.navigate("profile/${Uri.encode(value as String)}")
            // Only the exact string "categories" navigates, and any other value is ignored.
            4 -> if (value as String == "categories") navigator.navigate("search")
            5 -> (value as NavOptionsBuilder).apply {
                // Pop everything up to and including the graph's start destination, then open as single top.
                val startId = navigator.graph.startDestinationId
                popUpTo(startId) { inclusive = false }
                val options = PopUpToOptions()
                options.inclusive = true
                // The second popUpTo call sets inclusive to true, and saveState takes whatever
                // value PopUpToOptions holds by default.
                popUpTo(startId) { inclusive = options.inclusive
                saveState = options.saveState }
                launchSingleTop = true
            }
            6 -> navigator.navigate("profile/${Uri.encode(value as String)}")
            7 -> navigator.navigate("profile/${Uri.encode(value as String)}")
            8 -> navigator.navigate("profile/${Uri.encode(value as String)}")
            9 -> navigator.navigate("profile/${Uri.encode(value as String)}")
            10 -> navigator.navigate("profile/${Uri.encode(value as String)}")
            11 -> navigator.navigate("claim/${Uri.encode(value as String)}")
            12 -> navigator.navigate("profile/${Uri.encode(value as String)}")
            13 -> navigator.navigate(PostJobLinks.buildPostJobUrl(id = value as String))
            else -> handleDeepLink(navigator, value as String)
        }
    }
}
