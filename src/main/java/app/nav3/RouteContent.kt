/*
 * Supplies the composable body for navigation destinations, chosen by kind at construction: 0
 * shows ProfessionalListScreen from the entry's categoryId and city arguments, 1 wraps
 * ComposeContentLambda in ScreenFrame, 2 obtains a HomeViewModel2 and shows HomeScreen, and any
 * other value shows DirectoryScreen. Each branch builds its callbacks from navController or host
 * through the aliased handler classes and NavRouteAction, storing each in the composer and reusing
 * it on later passes. invoke casts its arguments, renders one screen and returns ie.a0_2.a; the
 * animation and changed arguments are not read.
 */
package app.nav3

import app.profile.HomeUiState
import app.profile.HomeViewModel2
import app.ui2.ComposeContentLambda
import app.ui2.DirectoryScreen
import app.ui2.HomeScreen
import app.ui2.DirectoryScreenKt.ProfessionalListScreen
import z0.*
import app.nav.NavRouteAction
import app.nav3.CategoryRouteHandler as NavCityAction
import app.nav3.CityRouteHandler as NavPairAction
import app.nav3.ContactIntentHandler as HostAction
import app.nav3.NavRouteHandler as NavArgAction
import app.nav3.TrackingAction as NavAction

/**
 * navController feeds every navigation handler and host feeds only HostAction; both are fixed
 * vals, so targeting a different controller takes a new instance.
 */
class RouteContent(
    val navController: h5.y_2,
    val host: c.l_2,
    val kind: Int,
) : we.g_2<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        anim: Any?,
        backStackEntry: Any?,
        composerArg: Any?,
        changed: Any?,
    ): Any? {
        // backStackEntry must be an h5.i_2 and composerArg a z0.f0_2; any other type throws
        // ClassCastException before anything is drawn.
        val entry = backStackEntry as h5.i_2
        val composer = composerArg as z0.f0_2
        // Each callback is remembered in the composition and rebuilt only when its captured inputs change.
        when (kind) {
            0 -> {
                // Missing arguments, or no bundle at all, fall back to an empty categoryId and the
                // city Brazzaville, so the screen always receives non-null strings.
                val categoryId = entry.arguments?.getString("categoryId") ?: ""
                val cityFromList = entry.arguments?.getString("city") ?: "Brazzaville"
                val empty = z0.j_2.a

                // A handler is rebuilt when the change check on its input reports true or when the
                // stored slot still holds the value in empty, as on the first pass; otherwise the
                // stored handler is reused. Stored values are read back by position, so the blocks
                // in each branch must keep their order and count, or a cast below may meet a
                // handler of another type.
                val refreshChanged = composer.h(navController)
                var refreshCached = composer.P()
                if (refreshChanged || refreshCached === empty) {
                    refreshCached = NavAction(navController, 4)
                    composer.m0(refreshCached)
                }
                val onRefresh = refreshCached as we.a_2<Any?>

                val categoryChanged = composer.h(navController)
                var categoryCached = composer.P()
                if (categoryChanged || categoryCached === empty) {
                    categoryCached = NavArgAction(navController, 8)
                    composer.m0(categoryCached)
                }
                val onOpenCategory = categoryCached as we.c_2<Any?, Any?>

                val callChanged = composer.h(host)
                var callCached = composer.P()
                if (callChanged || callCached === empty) {
                    callCached = HostAction(host, 3)
                    composer.m0(callCached)
                }
                val onCall = callCached as we.c_2<Any?, Any?>

                // Uses the non-short-circuiting or so both change checks run on every pass; with
                // || a true first check would skip the city check and change how many checks a
                // pass makes.
                val whatsAppChanged = composer.h(navController) or composer.f(cityFromList)
                var whatsAppCached = composer.P()
                if (whatsAppChanged || whatsAppCached === empty) {
                    whatsAppCached = NavCityAction(navController, cityFromList, 2)
                    composer.m0(whatsAppCached)
                }
                val onWhatsApp = whatsAppCached as we.c_2<Any?, Any?>

                val telegramChanged = composer.h(navController) or composer.f(cityFromList)
                var telegramCached = composer.P()
                if (telegramChanged || telegramCached === empty) {
                    // Same handler class as onWhatsApp with the same inputs; only the trailing 3
                    // instead of 2 sets them apart.
                    telegramCached = NavCityAction(navController, cityFromList, 3)
                    composer.m0(telegramCached)
                }
                val onTelegram = telegramCached as we.c_2<Any?, Any?>

                // Argument order must match the callee's parameters exactly, since the four
                // handler slots share the type we.c_2 and a swap would still compile.
                ProfessionalListScreen(
                    categoryId,
                    cityFromList,
                    onRefresh,
                    onOpenCategory,
                    onCall,
                    onWhatsApp,
                    onTelegram,
                    null,
                    composer,
                    0,
                )
            }
            1 -> {
                // Kind 1 renders no direct content: it passes a ComposeContentLambda built with
                // variant 5 from the entry, navController and host to ScreenFrame via j1.l_2.d,
                // together with the fixed number -232463739.
                ScreenFrame(
                    w1.r_2.c,
                    j1.l_2.d(-232463739, ComposeContentLambda(entry, navController, host, 5), composer),
                    composer,
                    54,
                )
            }
            2 -> {
                // Throws IllegalStateException when c5.b_2.a returns null, so this branch works
                // only where the composition provides such an owner.
                val owner = c5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val scope = u0.d_2.a(owner, composer)
                // Creation extras come from the owner when it is an androidx.lifecycle.k_2;
                // otherwise b5.a_2.b is used.
                val extras = if (owner is androidx.lifecycle.k_2) owner.defaultViewModelCreationExtras else b5.a_2.b
                val viewModel = kg.u_2.D(HomeViewModel2::class, owner, null, scope, extras, composer) as HomeViewModel2
                // city is read from the current uiState value on every pass and may be null; it
                // feeds only the city-category handler below.
                val city = (z0.p_2.m(viewModel.uiState, composer).value as HomeUiState).city
                val empty = z0.j_2.a

                val directoryChanged = composer.h(navController)
                var directoryCached = composer.P()
                if (directoryChanged || directoryCached === empty) {
                    directoryCached = NavRouteAction(navController, 24)
                    composer.m0(directoryCached)
                }
                val onOpenDirectory = directoryCached as we.a_2<Any?>

                val categoryChanged = composer.h(navController)
                var categoryCached = composer.P()
                if (categoryChanged || categoryCached === empty) {
                    categoryCached = NavArgAction(navController, 1)
                    composer.m0(categoryCached)
                }
                val onOpenCategory = categoryCached as we.c_2<Any?, Any?>

                val profileChanged = composer.h(navController)
                var profileCached = composer.P()
                if (profileChanged || profileCached === empty) {
                    profileCached = NavArgAction(navController, 2)
                    composer.m0(profileCached)
                }
                val onOpenProfile = profileCached as we.c_2<Any?, Any?>

                // Rebuilt when either navController or city changes; the change check sees the raw
                // city while the handler gets city.orEmpty(), so a null city is handed on as an
                // empty string.
                val cityCategoryChanged = composer.h(navController) or composer.f(city)
                var cityCategoryCached = composer.P()
                if (cityCategoryChanged || cityCategoryCached === empty) {
                    cityCategoryCached = NavCityAction(navController, city.orEmpty(), 1)
                    composer.m0(cityCategoryCached)
                }
                val onOpenCityCategory = cityCategoryCached as we.c_2<Any?, Any?>

                val detailsChanged = composer.h(navController)
                var detailsCached = composer.P()
                if (detailsChanged || detailsCached === empty) {
                    detailsCached = NavArgAction(navController, 3)
                    composer.m0(detailsCached)
                }
                val onOpenDetails = detailsCached as we.c_2<Any?, Any?>

                val callChanged = composer.h(host)
                var callCached = composer.P()
                if (callChanged || callCached === empty) {
                    callCached = HostAction(host, 1)
                    composer.m0(callCached)
                }
                val onCall = callCached as we.c_2<Any?, Any?>

                val postChanged = composer.h(navController)
                var postCached = composer.P()
                if (postChanged || postCached === empty) {
                    postCached = NavArgAction(navController, 4)
                    composer.m0(postCached)
                }
                val onOpenPost = postCached as we.c_2<Any?, Any?>

                val searchChanged = composer.h(navController)
                var searchCached = composer.P()
                if (searchChanged || searchCached === empty) {
                    searchCached = NavRouteAction(navController, 25)
                    composer.m0(searchCached)
                }
                val onOpenSearch = searchCached as we.a_2<Any?>

                val favoritesChanged = composer.h(navController)
                var favoritesCached = composer.P()
                if (favoritesChanged || favoritesCached === empty) {
                    favoritesCached = NavRouteAction(navController, 26)
                    composer.m0(favoritesCached)
                }
                val onOpenFavorites = favoritesCached as we.a_2<Any?>

                val settingsChanged = composer.h(navController)
                var settingsCached = composer.P()
                if (settingsChanged || settingsCached === empty) {
                    settingsCached = NavRouteAction(navController, 27)
                    composer.m0(settingsCached)
                }
                val onOpenSettings = settingsCached as we.a_2<Any?>

                // Passes ten handlers plus the view model; several share we.c_2 or we.a_2, so
                // their positions here, not their types, decide which callee parameter each one
                // fills.
                HomeScreen(
                    onOpenDirectory,
                    onOpenCategory,
                    onOpenProfile,
                    onOpenCityCategory,
                    onOpenDetails,
                    onCall,
                    onOpenPost,
                    onOpenSearch,
                    onOpenFavorites,
                    onOpenSettings,
                    viewModel,
                    null,
                    composer,
                    0,
                )
            }
            else -> {
                // Any kind other than 0, 1 or 2, including negatives, lands here.
                val empty = z0.j_2.a

                val backChanged = composer.h(navController)
                var backCached = composer.P()
                if (backChanged || backCached === empty) {
                    backCached = NavRouteAction(navController, 29)
                    composer.m0(backCached)
                }
                val onBack = backCached as we.a_2<Any?>

                val categoryChanged = composer.h(navController)
                var categoryCached = composer.P()
                if (categoryChanged || categoryCached === empty) {
                    // NavPairAction is cast to we.e_2 with three type parameters, unlike the
                    // two-parameter we.c_2 handlers built from NavArgAction.
                    categoryCached = NavPairAction(navController, 2)
                    composer.m0(categoryCached)
                }
                val onOpenCategory = categoryCached as we.e_2<Any?, Any?, Any?>

                val profileChanged = composer.h(navController)
                var profileCached = composer.P()
                if (profileChanged || profileCached === empty) {
                    profileCached = NavArgAction(navController, 6)
                    composer.m0(profileCached)
                }
                val onOpenProfile = profileCached as we.c_2<Any?, Any?>

                val callChanged = composer.h(host)
                var callCached = composer.P()
                if (callChanged || callCached === empty) {
                    callCached = HostAction(host, 2)
                    composer.m0(callCached)
                }
                val onCall = callCached as we.c_2<Any?, Any?>

                val postChanged = composer.h(navController)
                var postCached = composer.P()
                if (postChanged || postCached === empty) {
                    postCached = NavPairAction(navController, 3)
                    composer.m0(postCached)
                }
                val onOpenPost = postCached as we.e_2<Any?, Any?, Any?>

                val searchChanged = composer.h(navController)
                var searchCached = composer.P()
                if (searchChanged || searchCached === empty) {
                    // The search handler gets no typed local; it is cast to we.a_2 inline in the
                    // DirectoryScreen call and comes from NavAction with variant 0, the same class
                    // kind 0 uses with 4 for refresh.
                    searchCached = NavAction(navController, 0)
                    composer.m0(searchCached)
                }

                DirectoryScreen(
                    onBack,
                    onOpenCategory,
                    onOpenProfile,
                    onCall,
                    onOpenPost,
                    searchCached as we.a_2<Any?>,
                    null,
                    composer,
                    0,
                )
            }
        }
        // The returned value is the same whichever branch ran.
        return ie.a0_2.a
    }
}
