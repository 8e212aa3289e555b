package app.nav

import androidx.navigation.NavController

/** Le contrôleur de navigation de l'app (NavHostController de rememberNavController). */
typealias NavRouter = NavController

/** Options de navigation passées aux appels navigate(route) { … }. */
typealias NavOptionsBuilder = androidx.navigation.NavOptionsBuilder

/** Options de popUpTo (inclusive, saveState). */
typealias PopUpToOptions = androidx.navigation.PopUpToBuilder

/** Destination qui est un graphe : ne compte pas comme écran sur la pile. */
typealias GraphDestination = androidx.navigation.NavGraph

/** navigate(route) sans options : la forme statique que NavRouteAction appelle. */
fun NavController.Companion.navigateTo(router: NavController, route: String) {
    router.navigate(route)
}

/** L'entrée de pile d'une destination (arguments de la route). */
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry

/**
 * navigate(route) { … } avec un lambda d'options du graphe (groupes de lambdas à un argument,
 * p. ex. NavGraphLambda, SwitchFunction) : il reçoit le NavOptionsBuilder.
 */
fun NavController.navigate(route: String, builder: (Any?) -> Any?) {
    navigate(route) { builder(this) }
}
