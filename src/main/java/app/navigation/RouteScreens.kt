package app.navigation

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.nav3.CityRouteHandler
import app.nav3.PostJobLinks
import app.nav3.ProfileGateHandler
import app.nav3.handleDeepLink
import app.profile.LocationSearchViewModel
import app.ui2.AboutScreen
import app.ui2.AlertsScreen
import app.ui2.BoostScreen
import app.ui2.CardScreen
import app.ui2.CategoriesScreen
import app.ui2.EditProfileScreen
import app.ui2.HelpScreen
import app.ui2.JobsScreen
import app.ui2.MyPostsScreen
import app.ui2.NotificationsScreen
import app.ui2.OfferFormScreen
import app.ui2.PaymentsScreen
import app.ui2.SplashContent
import app.ui2.StatsScreen
import app.ui2.showNearbyHealthScreen
import com.evletia.annuairepro242.data.local.entity.LocationChoice

/** The city used when a route gives none, as in the category and results routes. */
private const val DEFAULT_CITY = "Brazzaville"

/**
 * Route bodies of the nav graph (BranchLambda case 11), selected by kind: the composable content
 * of one destination, invoked with (AnimatedContentScope, NavBackStackEntry, Composer, changed).
 * 0 sector, 1 gardes, 2 jobs, 3 job_alerts, 4 splash, 5 post_job, 6 relay_job, 7 my_posts,
 * 8 boost, 9 about, 10 payments, 11 carte_visite, 12 help, 13 stats, 14 create_profile,
 * 15 inbox, 16 admin, 17 edit_profile, 18 otp, 19 claim.
 */
class RouteScreens(val navController: NavController, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(anim: Any?, backStackEntry: Any?, composer: Any?, changed: Any?): Any? {
        val entry = backStackEntry as NavBackStackEntry
        val content: @Composable () -> Unit = { RouteScreen(navController, entry, kind) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 1)
        return Unit
    }
}

@Composable
private fun RouteScreen(navController: NavController, entry: NavBackStackEntry, kind: Int) {
    // Callbacks are remembered per navController, so recomposition hands the screens the same
    // instances.
    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
    val openProfile: (String) -> Unit = remember(navController) {
        { id -> navController.navigate("profile/${Uri.encode(id)}") }
    }
    val args = entry.arguments
    when (kind) {
        0 -> {
            // The sector is shown in the city of the place chosen on the home (by GPS or by hand), as the home does.
            val place by hiltViewModel<LocationSearchViewModel>().uiState.collectAsState()
            val city = if (place.choice != LocationChoice.NONE) place.manualCity else DEFAULT_CITY
            CategoriesScreen(
                args?.getString("sectorId"),
                args?.getString("sectorName"),
                city,
                onBack,
                { categoryId -> navController.navigate("category/${Uri.encode(categoryId)}/${Uri.encode(city)}") },
            )
        }
        1 -> showNearbyHealthScreen(
            onBack,
            openProfile,
            { categoryId, city ->
                navController.navigate("category/${Uri.encode(categoryId)}/${Uri.encode(city.ifBlank { DEFAULT_CITY })}")
            },
        )
        2 -> JobsScreen(
            onBack,
            openProfile,
            { navController.navigate("job_alerts") },
            // The first flag asks for a request ("Je cherche un pro") instead of an offer, the
            // second opens the screenshot import at once.
            { isRequest, photo ->
                navController.navigate(PostJobLinks.buildPostJobUrl(if (isRequest) "request" else "offer", photo))
            },
        )
        3 -> AlertsScreen(onBack)
        // The splash leaves the back stack, so back from home closes the app.
        4 -> SplashContent {
            navController.navigate("home") { popUpTo("splash") { inclusive = true } }
        }
        5 -> OfferFormScreen(
            onBack = onBack,
            isRelay = false,
            kind = args?.getString("kind") ?: "offer",
            // The id of the post to edit; empty for a new post.
            prefillText = args?.getString("id") ?: "",
            openImport = args?.getBoolean("photo") ?: false,
            // "Mes annonces" replaces the form, so back from the list does not reopen it.
            onView = { navController.navigate("my_posts") { popUpTo(entry.destination.id) { inclusive = true } } },
        )
        // The staff see the posts in the console's Annonces, from which the relay was opened.
        6 -> OfferFormScreen(onBack = onBack, isRelay = true, onView = onBack)
        7 -> MyPostsScreen(onBack)
        8 -> BoostScreen(onBack, { navController.navigate("payments") })
        9 -> AboutScreen(onBack, { navController.navigate("help") })
        10 -> PaymentsScreen(onBack)
        11 -> CardScreen(onBack)
        12 -> HelpScreen(onBack)
        13 -> StatsScreen(onBack)
        14 -> remember(navController) { CityRouteHandler(navController, 5) }(currentComposer, 0)
        15 -> NotificationsScreen(onBack, { link -> handleDeepLink(navController, link) })
        16 -> remember(navController) { CityRouteHandler(navController, 1) }(currentComposer, 0)
        17 -> EditProfileScreen(onBack, openProfile)
        18 -> remember(entry, navController) { ProfileGateHandler(entry, navController, 1) }(currentComposer, 0)
        19 -> remember(entry, navController) { ProfileGateHandler(entry, navController, 0) }(currentComposer, 0)
    }
}
