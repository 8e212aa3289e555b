/*
 * Maps an integer kind to one action on a NavRouter, so one Function0 class can serve many
 * callbacks. invoke switches on kind to enable back handling, pop the back stack, navigate to a
 * fixed route string or build an AdminApi, then returns Unit.
 */
package app.nav

import app.common.Unit
import app.capture.SwitchFunction
import app.nav3.NavGraphLambda
import app.profile.AdminApi
import kotlin.jvm.functions.Function0

class NavRouteAction(@JvmField val router: NavRouter, @JvmField val kind: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        when (kind) {
            // Back handling is enabled only while more than one non-graph destination is on the back stack.
            // NavController's own callback flag is private: enableOnBackPressed(true) has it count
            // the non-graph destinations itself.
            0 -> router.enableOnBackPressed(
                true
            )
            // Returns early with a new AdminApi on each call; this is the only kind whose result
            // is not Unit.
            1 -> return AdminApi()
            2 -> router.popBackStack()
            3 -> NavRouter.navigateTo(router, "boost")
            4 -> NavRouter.navigateTo(router, "boost?product=ad")
            5 -> NavRouter.navigateTo(router, "payments")
            6 -> NavRouter.navigateTo(router, "carte_visite")
            7 -> NavRouter.navigateTo(router, "stats")
            8 -> NavRouter.navigateTo(router, "about")
            9 -> NavRouter.navigateTo(router, "inbox")
            10 -> NavRouter.navigateTo(router, "help")
            11 -> NavRouter.navigateTo(router, "job_alerts")
            12 -> NavRouter.navigateTo(router, "my_posts")
            13 -> NavRouter.navigateTo(router, "admin")
            14 -> NavRouter.navigateTo(router, "inbox")
            15 -> NavRouter.navigateTo(router, "otp?purpose=change_phone")
            16 -> NavRouter.navigateTo(router, "otp")
            17 -> NavRouter.navigateTo(router, "edit_profile")
            18 -> router.popBackStack()
            19 -> router.popBackStack()
            // Kinds 20, 21 and 26 call the router's navigate with a route plus a second function
            // object, not NavRouter.navigateTo.
            20 -> router.navigate("my_posts", SwitchFunction(26))
            21 -> router.navigate("home", NavGraphLambda(3))
            22 -> router.popBackStack()
            23 -> router.popBackStack()
            24 -> NavRouter.navigateTo(router, "search")
            25 -> NavRouter.navigateTo(router, "gardes")
            26 -> router.navigate("mon_espace", SwitchFunction(26))
            27 -> NavRouter.navigateTo(router, "inbox")
            // Kind 28 and any kind outside 0 to 28 pop the back stack, as do 2, 18, 19, 22 and 23.
            28 -> router.popBackStack()
            else -> router.popBackStack()
        }
        return Unit
    }
}
