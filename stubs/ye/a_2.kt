// Short library name ye.a_2: R8-merged statics. Identified: E, F = kotlin.math.MathKt.roundToInt for Double, Float (Kotlin stdlib 2.2.21); t = dagger.hilt.EntryPoints.get (Hilt 2.52); b = androidx.navigation.compose.NavHostKt.NavHost in compiled form (navigation-compose 2.8.5).
// Icon getters (material-icons-extended 1.7.6): v = Outlined.CarRental, w = Outlined.ChildCare, x = Outlined.Clear; each chosen from the context of its uses.
// n = Guava's CollectPreconditions.checkNonnegative, written out. The Pager composable c is not written: see the report.
@file:Suppress("UNCHECKED_CAST")

package ye

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import dagger.hilt.EntryPoints
import kotlin.math.roundToInt
import androidx.compose.material.icons.outlined.CarRental
import androidx.compose.material.icons.outlined.ChildCare
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /** value.roundToInt() for Double. */
    @JvmStatic
    fun E(value: Double): Int = value.roundToInt()

    /** value.roundToInt() for Float. */
    @JvmStatic
    fun F(value: Float): Int = value.roundToInt()

    /** EntryPoints.get(component, entryPoint). */
    @JvmStatic
    fun t(component: Any, entryPoint: Class<*>): Any? = EntryPoints.get(component, entryPoint)

    /**
     * NavHost(navController, startDestination, modifier, route = route, enter, exit, popEnter,
     * popExit, builder) in compiled form. R8 folded the constant arguments away: the start
     * destination is "splash", the first route registered by the graph builder, and the content
     * alignment is the default.
     */
    @JvmStatic
    fun b(
        navController: Any,
        modifier: Modifier?,
        route: String?,
        enterTransition: Function1<*, *>,
        exitTransition: Function1<*, *>,
        popEnterTransition: Function1<*, *>,
        popExitTransition: Function1<*, *>,
        builder: Function1<*, *>,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            NavHost(
                navController as NavHostController,
                "splash",
                modifier ?: Modifier,
                route = route,
                enterTransition = enterTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
                exitTransition = exitTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
                popEnterTransition = popEnterTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
                popExitTransition = popExitTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
                builder = builder as NavGraphBuilder.() -> Unit,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /** Icons.Outlined.CarRental, chosen from context: sector "location de véhicules". */
    @JvmStatic fun v(): ImageVector = Icons.Outlined.CarRental

    /** Icons.Outlined.ChildCare, chosen from context: sector "crèche/garderie". */
    @JvmStatic fun w(): ImageVector = Icons.Outlined.ChildCare

    /** Icons.Outlined.Clear, chosen from context: "Retirer" (red). */
    @JvmStatic fun x(): ImageVector = Icons.Outlined.Clear

    /** Guava's CollectPreconditions.checkNonnegative(value, name) (Guava is not served; written out). */
    @JvmStatic
    fun n(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
