// The library-internal case of the nav2 ContextActionLambda that R8 merged into the app's lambda
// group (navigation-compose's rememberNavController saver: a NavHostController restored from its
// saved bundle, through NavControllerImpl internals); nothing in the app constructs it. Kept here,
// left out of the build: it needs those internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.nav2

import android.os.Bundle

  // when (kind) branches of ContextActionLambda.invoke(arg):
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

  // }
