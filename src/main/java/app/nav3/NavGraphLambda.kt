/*
 * Supplies the nav graph's option blocks, argument declarations and screen transitions as
 * one-argument function objects, with the behaviour picked by an index fixed at construction. Most
 * branches cast their argument to the type they expect: a NavOptionsBuilder, NavArgumentBuilder,
 * PopUpToBuilder or AnimatedContentTransitionScope. Builder branches change that builder and
 * return Unit, and transition branches build an enter or exit transition. The private helpers
 * adapt untyped offset and popUpTo functions to the Compose and Navigation APIs. Several
 * transition branches check an entry's route against topRoutes to choose between a plain fade and
 * a slide combined with a fade.
 */
package app.nav3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.ui.AnimLambda
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset

// The slide offsets and popUpTo options below are lambda-group objects, plain one-argument
// functions: a slide offset takes the width and gives the x offset (a horizontal slide), a popUpTo
// option takes the PopUpToBuilder.
private fun slideIn(animationSpec: FiniteAnimationSpec<IntOffset>, initialOffsetX: (Any?) -> Any?): EnterTransition =
    slideInHorizontally(animationSpec) { initialOffsetX(it) as Int }

/**
 * As with slideIn, the offset function must return an Int for the given full width, or the cast
 * throws ClassCastException when the animation computes its offset.
 */
private fun slideOut(animationSpec: FiniteAnimationSpec<IntOffset>, targetOffsetX: (Any?) -> Any?): ExitTransition =
    slideOutHorizontally(animationSpec) { targetOffsetX(it) as Int }

/**
 * Hands the PopUpToBuilder receiver to the untyped function as its argument; the function's return
 * value is ignored, so it acts only by changing the builder.
 */
private fun NavOptionsBuilder.popUpTo(route: String, popUpToBuilder: (Any?) -> Any?) =
    popUpTo(route) { popUpToBuilder(this) }

// Navigation option, argument and transition lambdas of the nav graph, selected by index.
class NavGraphLambda(val index: Int) : Function1<Any?, Any?> {
     /**
      * The caller must pass the argument type that matches index, or the cast in that branch
      * throws ClassCastException; branches 4 to 8 ignore p1. Builder branches return Unit, and
      * transition branches return an EnterTransition or ExitTransition typed as Any?.
      */
     override operator fun invoke(p1: Any?): Any? {
        when (index) {
            // Single-top stops a second copy of the destination from being pushed when it is
            // already on top of the back stack.
            0 -> {
                    val builder = p1 as NavOptionsBuilder
                    builder.launchSingleTop = true
                    return Unit
            }
            1 -> {
                    val builder = p1 as NavOptionsBuilder
                    // Pops entries back to the create_profile destination before navigating;
                    // whether that entry is removed too depends on the AnimLambda(19) block.
                    builder.popUpTo("create_profile", AnimLambda(19))
                    return Unit
            }
            2 -> {
                    val builder = p1 as NavOptionsBuilder
                    builder.launchSingleTop = true
                    return Unit
            }
            3 -> {
                    val builder = p1 as NavOptionsBuilder
                    // Without a builder block, popUpTo leaves inclusive false, so home stays on
                    // the stack and only the entries above it are popped before the new
                    // destination is pushed.
                    builder.popUpTo("home")
                    builder.launchSingleTop = true
                    return Unit
            }
            4 -> {
                    // The + operator combines both effects so they run at the same time, each over
                    // 200 ms, so the whole enter takes 200 ms.
                    return slideIn(tween(200, easing = FastOutSlowInEasing), AnimLambda(27)) + fadeIn(tween(200))
            }
            5 -> {
                    // The fade is shorter than the slide, so the content is already invisible at
                    // 150 ms while the slide runs on to 200 ms.
                    return slideOut(tween(200, easing = FastOutSlowInEasing), MultiLambda(2)) + fadeOut(tween(150))
            }
            6 -> {
                    // Same timing as branch 4, but the offset comes from MultiLambda(1).
                    return slideIn(tween(200, easing = FastOutSlowInEasing), MultiLambda(1)) + fadeIn(tween(200))
            }
            7 -> {
                    return slideOut(tween(200, easing = FastOutSlowInEasing), AnimLambda(27)) + fadeOut(tween(150))
            }
            8 -> {
                    // This 500 ms fade has the same length as the fade-in that branch 19 uses when
                    // the screen being left is splash.
                    return fadeOut(tween(500, easing = FastOutSlowInEasing))
            }
            9 -> {
                    val scope = p1 as AnimatedContentTransitionScope<*>
                    // targetState is the entry being navigated to, so the exit style depends on
                    // where the user is going.
                    val targetRoute = (scope.targetState as NavBackStackEntry).destination.route
                    // For example, when the target route is in topRoutes the old screen only fades
                    // out over 150 ms; for any other route it slides for 200 ms using the
                    // MultiLambda(3) offset while fading over 150 ms.
                    return if (targetRoute in topRoutes) fadeOut(tween(150)) else slideOut(
                                    tween(
                                        200,
                                        easing = FastOutSlowInEasing
                                    ), MultiLambda(3)
                                ) + fadeOut(
                                    tween(
                                        150
                                    )
                                )
            }
            // A string argument with no default, so the route must supply it.
            10 -> {
                    val builder = p1 as NavArgumentBuilder
                    builder.type = NavType.StringType
                    return Unit
            }
            11 -> {
                    val builder = p1 as NavArgumentBuilder
                    builder.type = NavType.StringType
                    return Unit
            }
            12 -> {
                    val builder = p1 as NavArgumentBuilder
                    builder.type = NavType.StringType
                    // The default of "offer" makes the argument optional; navigating without it
                    // gives that value.
                    builder.defaultValue = "offer"
                    return Unit
            }
            13 -> {
                    val builder = p1 as NavArgumentBuilder
                    // A boolean argument defaulting to false, so an omitted flag reads as false.
                    builder.type = NavType.BoolType
                    builder.defaultValue = false
                    return Unit
            }
            14 -> {
                    val builder = p1 as NavArgumentBuilder
                    builder.type = NavType.StringType
                    // The empty-string default lets the route be opened without this argument.
                    builder.defaultValue = ""
                    return Unit
            }
            15 -> {
                    val builder = p1 as NavArgumentBuilder
                    builder.type = NavType.StringType
                    return Unit
            }
            16 -> {
                    val builder = p1 as NavArgumentBuilder
                    builder.type = NavType.StringType
                    return Unit
            }
            17 -> {
                    val builder = p1 as NavArgumentBuilder
                    builder.type = NavType.StringType
                    return Unit
            }
            18 -> {
                    val builder = p1 as NavArgumentBuilder
                    builder.type = NavType.StringType
                    return Unit
            }
            19 -> {
                    val scope = p1 as AnimatedContentTransitionScope<*>
                    val route = (scope.initialState as NavBackStackEntry).destination.route
                    // initialState is the entry being left: coming from splash gives a slow 500 ms
                    // fade, and every other origin gives a 150 ms fade.
                    return if (route == "splash") fadeIn(tween(500, easing = FastOutSlowInEasing)) else fadeIn(tween(150))
            }
            20 -> {
                    val builder = p1 as NavArgumentBuilder
                    builder.type = NavType.StringType
                    return Unit
            }
            21 -> {
                    val builder = p1 as NavArgumentBuilder
                    builder.type = NavType.StringType
                    // A null default is accepted only on a nullable argument, so both settings are
                    // needed together, or building the argument fails.
                    builder.nullable = true
                    builder.defaultValue = null
                    return Unit
            }
            22 -> {
                    val scope = p1 as AnimatedContentTransitionScope<*>
                    val targetRoute = (scope.targetState as NavBackStackEntry).destination.route
                    // Same rule and timings as branch 9, but the slide offset comes from
                    // AnimLambda(15).
                    return if (targetRoute in topRoutes) fadeOut(tween(150)) else slideOut(tween(200, easing = FastOutSlowInEasing), AnimLambda(15)) + fadeOut(tween(150))
            }
            23 -> {
                    val builder = p1 as NavArgumentBuilder
                    builder.type = NavType.StringType
                    // Defaults to "login" when the route omits this argument.
                    builder.defaultValue = "login"
                    return Unit
            }
            24 -> {
                    val builder = p1 as NavArgumentBuilder
                    builder.type = NavType.StringType
                    return Unit
            }
            25 -> {
                    // Same timing as branch 4, with the offset taken from AnimLambda(16).
                    return slideIn(tween(200, easing = FastOutSlowInEasing), AnimLambda(16)) + fadeIn(tween(200))
            }
            26 -> {
                    val builder = p1 as PopUpToBuilder
                    // inclusive pops the popUpTo destination itself as well as the entries above
                    // it.
                    builder.inclusive = true
                    return Unit
            }
            27 -> {
                    val scope = p1 as AnimatedContentTransitionScope<*>
                    val initialRoute = (scope.initialState as NavBackStackEntry).destination.route
                    // The entering counterpart of branch 9: a screen reached from a top route only
                    // fades in over 150 ms, while any other screen slides and fades in over 200
                    // ms.
                    return if (initialRoute in topRoutes) fadeIn(tween(150)) else slideIn(
                                    tween(
                                        200,
                                        easing = FastOutSlowInEasing
                                    ), AnimLambda(27)
                                ) + fadeIn(
                                    tween(
                                        200
                                    )
                                )
            }
            28 -> {
                    val scope = p1 as AnimatedContentTransitionScope<*>
                    val targetRoute = (scope.targetState as NavBackStackEntry).destination.route
                    // Same rule and timings as branch 9, with the offset from AnimLambda(14).
                    return if (targetRoute in topRoutes) fadeOut(tween(150)) else slideOut(
                                    tween(
                                        200,
                                        easing = FastOutSlowInEasing
                                    ), AnimLambda(14)
                                ) + fadeOut(
                                    tween(
                                        150
                                    )
                                )
            }
            else -> {
                    // Every index not matched above, including negative values and values past 28,
                    // lands here and gets the same enter transition as branch 27.
                    val scope = p1 as AnimatedContentTransitionScope<*>
                    val initialRoute = (scope.initialState as NavBackStackEntry).destination.route
                    return if (initialRoute in topRoutes) fadeIn(tween(150)) else slideIn(
                                    tween(
                                        200,
                                        easing = FastOutSlowInEasing
                                    ), AnimLambda(27)
                                ) + fadeIn(
                                    tween(
                                        200
                                    )
                                )
            }
        }
    }
}
