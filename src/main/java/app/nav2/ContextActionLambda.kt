@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.nav2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.ui.common.LinkLauncher

/**
 * Context-bound Function1 bodies merged into one host; [kind] selects the body.
 *  0: restores a nav controller from its saved bundle
 *  1, else: launches a link
 *  2: opens a URL with ACTION_VIEW
 *  3: shows a long toast
 */
class ContextActionLambda(val context: Context, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // A null bundle skips all restoring, and the controller is returned with nothing
                // from saved state applied.
                val bundle = arg as Bundle?
                val navController = s5.r_2.m(context)
                if (bundle != null) {
                    // The class loader is set before any saved values are read, so they resolve
                    // against the controller's loader.
                    bundle.setClassLoader(navController.a.classLoader)
                }
                val impl = navController.b
                val backStackStates = impl.m
                val deepLinkDefault = false
                if (bundle != null) {
                    impl.d = if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                        u0.k_2.h("android-support-nav:controller:navigatorState", bundle)
                    } else {
                        null
                    }
                    impl.e = if (bundle.containsKey("android-support-nav:controller:backStack")) {
                        u0.k_2.i("android-support-nav:controller:backStack", bundle)
                            .toArray(arrayOfNulls<Bundle>(0))
                    } else {
                        null
                    }
                    // Saved back stack states are cleared before refilling, so entries from an
                    // earlier restore never survive.
                    backStackStates.clear()
                    // Ids are restored only when both parallel lists are present.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                        && bundle.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                            ?: u0.l_2.m("android-support-nav:controller:backStackDestIds")
                        val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                            ?: u0.l_2.m("android-support-nav:controller:backStackIds")
                        // ids is read at the same index as destIds, so it must hold at least as
                        // many items as destIds.
                        var index = 0
                        for (destId in destIds) {
                            // An empty id was saved for entries without one
                            impl.l.put(destId, if (ids[index] != "") ids[index] else null)
                            index++
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                            ?: u0.l_2.m("android-support-nav:controller:backStackStates")
                        // Listed ids without their own key are skipped; the others become deques
                        // kept in saved order.
                        for (id in stateIds) {
                            val key = "android-support-nav:controller:backStackStates:" + id
                            if (bundle.containsKey(key)) {
                                val savedStates = u0.k_2.i("android-support-nav:controller:backStackStates:" + id, bundle)
                                val deque = je.k_2<h5.j_2>(savedStates.size)
                                for (saved in savedStates) {
                                    deque.addLast(h5.j_2(saved as Bundle))
                                }
                                backStackStates.put(id, deque)
                            }
                        }
                    }
                }
                if (bundle != null) {
                    val handled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // A missing key reads false with default false and true with default true
                    val stored: Boolean? =
                        if (!handled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            null
                        } else {
                            handled
                        }
                    // An absent key gives null here, so the flag falls back to false; a stored
                    // true or false is kept as is.
                    navController.e = stored ?: deepLinkDefault
                }
                return navController
            }

            1 -> {
                // Kind 1 and any unlisted kind both launch the link.
                return LinkLauncher.launch(context, arg as String)
            }

            2 -> {
                val url = arg as String
                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                context.startActivity(intent)
                return Unit
            }

            3 -> {
                val message = arg as String
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                return Unit
            }

            else -> {
                return LinkLauncher.launch(context, arg as String)
            }
        }
    }
}
