/*
 * Renders one route: casts the entry and composer, then hands ScreenFrame the background colour as
 * a Long and a ScreenLambda built with variant 21 from entry, navController, host and screenState;
 * anim and changed are unused.
 */
package app.nav3

import app.theme.AppColors
import app.ui.ScreenLambda

class ScreenContent(
    val navController: h5.y_2,
    val host: c.l_2,
    val screenState: w0.b7_2,
) : we.g_2<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        anim: Any?,
        backStackEntry: Any?,
        composerArg: Any?,
        changed: Any?,
    ): Any? {
        val entry = backStackEntry as h5.i_2
        val composer = composerArg as z0.f0_2
        ScreenFrame(
            AppColors.background.value.toLong(),
            j1.l_2.d(-800435962, ScreenLambda(entry, navController, host, screenState, 21), composer),
            composer,
            48,
        )
        return ie.a0_2.a
    }
}
