/*
 * Two composable bodies share one class, picked by variant. Variant 0 builds a row of three stat
 * tiles from this period's figures and the optional previous card. The other variant remembers a
 * FirebaseAuth instance, the nav_avatar preferences, an avatar state and a uid state. It then
 * keeps an auth listener and an avatar loader keyed on auth and preferences, and draws the
 * navigation menu with a click handler bound to route and the nav controller. Each remembered
 * value is created only when the slot read holds z0.j_2.a, or when its keys changed.
 */
package app.ui2

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.ui.platform.LocalContext
import com.google.firebase.auth.FirebaseAuth
import app.stats.Stats as CardStats
import app.stats.CardStats as Stats
import app.ui.NavMenu
import app.nav3.AvatarPrefs
import app.nav3.CategoryRouteHandler as RouteClick
import z0.*
import v1.a
import v1.c
import w.a
import w.c

/**
 * Composable lambdas sharing one class, selected by [variant]: the stats row, an animated modifier,
 * a section body built from a content builder and the navigation avatar entry.
 */
class ComposeLambda2(
    @JvmField val variant: Int,
    @JvmField val leftVal1: Any?,
    @JvmField val leftVal2: Any?
) : we.f_2<Any?, Any?, Any?, Any?> {

    /**
     * o2 is cast to the composer and o3 to an Int in the first branch. o1 is never read.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (variant) {
            0 -> {
                val stats = leftVal1 as Stats
                val card = leftVal2 as CardStats
                val composer = o2 as z0.f0_2
                val changed = o3 as Int
                // The second argument is (changed and 0x11) != 16. Example: changed = 16 gives
                // false, and changed = 17 gives true.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val row = w.z1_2.a(w.i_2.g(8), p1.b_2.w, composer, 6)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val modifier = p1.a_2.c(p1.n_2.a, composer)
                    val factory = p2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    z0.p_2.H(row, p2.g_2.f, composer)
                    z0.p_2.H(locals, p2.g_2.e, composer)
                    z0.p_2.H(keyHash, p2.g_2.g, composer)
                    z0.p_2.D(composer, p2.g_2.h)
                    z0.p_2.H(modifier, p2.g_2.d, composer)
                    val icon = u0.c_2.l()
                    // Each current figure comes from stats, and each comparison figure is null
                    // when card has no previous card.
                    val contacts = stats.calls
                    // Previous figures, shown for comparison when present
                    val previous = card.previousCard
                    // The tiles are, in order, Contacts from calls, Téléchargée from views and
                    // Envoyée from whatsapp.
                    StatTiles.statTile(icon, "Contacts", contacts, previous?.calls, w.j1_2(1.0f, true), composer, 48)
                    StatTiles.statTile(o9.b_2.y(), "Téléchargée", stats.views, previous?.views,
                        w.j1_2(1.0f, true), composer, 48)
                    StatTiles.statTile(u0.m_2.m(), "Envoyée", stats.whatsapp, previous?.whatsapp, w.j1_2(1.0f, true),
                        composer, 48)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return ie.a0_2.a
            }
            else -> {
                // route is both shown as the current entry and bound into the click handler.
                val route = leftVal1 as String
                val navController = leftVal2 as h5.y_2
                val composer = o2 as z0.f0_2
                // The FirebaseAuth instance is fetched only when the slot read here is z0.j_2.a,
                // and is stored with m0 after that.
                var remembered = composer.P()
                val empty = z0.j_2.a
                if (remembered === empty) {
                    remembered = FirebaseAuth.getInstance()
                    composer.m0(remembered)
                }
                val auth = remembered as FirebaseAuth
                val context = composer.j(LocalContext) as Context
                var prefsRemembered = composer.P()
                if (prefsRemembered === empty) {
                    prefsRemembered = context.getSharedPreferences("nav_avatar", 0)
                    composer.m0(prefsRemembered)
                }
                val preferences = prefsRemembered as SharedPreferences
                var avatarRemembered = composer.P()
                if (avatarRemembered === empty) {
                    // The avatar state starts from AvatarPrefs.read with the remembered auth and
                    // preferences.
                    avatarRemembered = z0.p_2.y(AvatarPrefs.read(auth, preferences))
                    composer.m0(avatarRemembered)
                }
                val avatarState = avatarRemembered as androidx.compose.runtime.MutableState<*>
                var uidRemembered = composer.P()
                if (uidRemembered === empty) {
                    // uid stays null with no user or when user.n() is true. Otherwise it is
                    // user.b.a.
                    var user = auth.f
                    var uid: String? = null
                    if (user != null) {
                        if (user.n()) {
                            user = null
                        }
                        if (user != null) {
                            uid = user.b.a
                        }
                    }
                    uidRemembered = z0.p_2.y(uid)
                    composer.m0(uidRemembered)
                }
                val uidState = uidRemembered as androidx.compose.runtime.MutableState<*>
                // The listener is rebuilt when auth or preferences changed, or on first use. It is
                // built from auth, both states and the preferences.
                val authChanged = composer.h(auth) or composer.h(preferences)
                var listener = composer.P()
                if (authChanged || listener === empty) {
                    val created = f0.i0_2(auth, uidState, preferences, avatarState, 9)
                    composer.m0(created)
                    listener = created
                }
                z0.p_2.d(auth, listener as we.c_2<Any?, Any?>, composer)
                val currentUid = uidState.value as String?
                val prefsChanged = composer.h(preferences) or composer.h(auth)
                var loader = composer.P()
                // The loader is keyed the same way and passed along with currentUid.
                if (prefsChanged || loader === empty) {
                    val created = AvatarPrefs.loader(preferences, auth, uidState, avatarState)
                    composer.m0(created)
                    loader = created
                }
                z0.p_2.h(currentUid, loader as we.e_2<Any?, Any?, Any?>, composer)
                // The avatar state holds a triple: the signed-in flag, the name and the URL, all
                // passed to the menu.
                val avatar = avatarState.value as ie.p_2<*, *, *>
                val modifier = w.c_2.K(p1.n_2.a, w.c_2.f)
                val signedIn = avatar.first as Boolean
                val avatarName = avatar.second as String?
                val avatarUrl = avatar.third as String?
                val clickChanged = composer.f(route) or composer.h(navController)
                var onClick = composer.P()
                if (clickChanged || onClick === empty) {
                    onClick = RouteClick(navController, route)
                    composer.m0(onClick)
                }
                NavMenu.drawMenu(route, onClick as we.c_2<Any?, Any?>, modifier, signedIn, avatarName, avatarUrl,
                    composer, 0)
                return ie.a0_2.a
            }
        }
    }
}
