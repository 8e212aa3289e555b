// Short library name o9.b_2: R8-merged statics. Identified: g, h, i, j = kotlin.ranges.RangesKt.coerceIn for Double, Float, Int, Long (Kotlin stdlib 2.2.21); H = androidx.compose.ui.util.MathHelpersKt.lerp (Compose ui-util 1.7.6); l = androidx.navigation.compose.NavGraphBuilderKt.composable in compiled form (navigation-compose 2.8.5).
// Icon getters (material-icons-extended 1.7.6): q = Outlined.AccountCircle, s = Outlined.BakeryDining, v = Outlined.Campaign, w = Outlined.ChevronRight, x = Outlined.CurrencyExchange, y = Outlined.Download; each chosen from the context of its uses.
@file:Suppress("UNCHECKED_CAST")

package o9

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.BakeryDining
import androidx.compose.material.icons.outlined.Campaign
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.CurrencyExchange
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    /** value.coerceIn(min, max) for Double. */
    @JvmStatic
    fun g(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)

    /** value.coerceIn(min, max) for Float. */
    @JvmStatic
    fun h(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** value.coerceIn(min, max) for Int. */
    @JvmStatic
    fun i(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** value.coerceIn(min, max) for Long. */
    @JvmStatic
    fun j(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)

    /** lerp(start, stop, fraction). */
    @JvmStatic
    fun H(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)

    /**
     * NavGraphBuilder.composable(route, arguments, enterTransition, exitTransition,
     * popEnterTransition, content) in compiled form; deepLinks, popExitTransition and
     * sizeTransform are always defaulted. Mask bits: 2 arguments, 8 enter, 16 exit, 32 popEnter.
     */
    @JvmStatic
    fun l(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<*>?,
        enterTransition: Any?,
        exitTransition: Any?,
        popEnterTransition: Any?,
        content: Any,
        mask: Int,
    ) {
        val enter = if (mask and 8 != 0) null
            else enterTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?
        val exit = if (mask and 16 != 0) null
            else exitTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?
        val popEnter = if (mask and 32 != 0) enter
            else popEnterTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?
        builder.composable(
            route = route,
            arguments = if (mask and 2 != 0 || arguments == null) emptyList() else arguments as List<NamedNavArgument>,
            enterTransition = enter,
            exitTransition = exit,
            popEnterTransition = popEnter,
            popExitTransition = exit,
            content = typed(content),
        )
    }

    /**
     * [value] under the type that its use expects, without Kotlin's arity check of function types (a
     * ComposableLambda answers arity 2 to it, whatever its invoke).
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(value: Any): T = value as T

    /** Icons.Outlined.AccountCircle, chosen from context: the icon of "Revenir à ma photo Google". */
    @JvmStatic fun q(): ImageVector = Icons.Outlined.AccountCircle

    /** Icons.Outlined.BakeryDining, chosen from context: sector "boulangerie/pâtisserie". */
    @JvmStatic fun s(): ImageVector = Icons.Outlined.BakeryDining

    /** Icons.Outlined.Campaign, chosen from context: ads ("Mes annonces", "Ma pub sur l'accueil", "ad", "news", sector "agence communication/pub"). */
    @JvmStatic fun v(): ImageVector = Icons.Outlined.Campaign

    /** Icons.Outlined.ChevronRight, chosen from context: "Après". */
    @JvmStatic fun w(): ImageVector = Icons.Outlined.ChevronRight

    /** Icons.Outlined.CurrencyExchange, chosen from context: sector "transfert/change". */
    @JvmStatic fun x(): ImageVector = Icons.Outlined.CurrencyExchange

    /** Icons.Outlined.Download, chosen from context: stat tile "Téléchargée". */
    @JvmStatic fun y(): ImageVector = Icons.Outlined.Download
}
