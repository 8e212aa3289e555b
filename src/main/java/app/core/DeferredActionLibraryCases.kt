// Library-internal cases of DeferredAction that R8 merged into the app's lambda group (libraries:
// Compose foundation 1.7.6 lazy-layout saveable holder (0: SaveableStateRegistry/SaveableStateHolder),
// pager item provider (1: PagerState), BasicTextField value/annotated-string updates (4, 5), text
// context-menu TextClassification action (11); activity-compose 1.9.3 launcher holders (2, 3, 10);
// navigation-compose 2.8.5 NavigatorState/ComposeNavigator pops (6, 7); a Ref setter (8)); nothing in
// the app constructs them. Kept here, left out of the build: they need those libraries' internals.
package app.core

import android.app.ActivityOptions
import android.app.PendingIntent
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import java.util.ArrayList

import app.capture.l2

// Branches of DeferredAction.invoke(), cut unchanged:
            0 -> return MapState((target as m1.e_2), je.u_2.a, argument as m1.b_2)
            /**
             * Returns a new b0.x_2 built from the config, the entry's current value, and a new
             * ProfileViewModel2 made from that value and a value read through config.d.t. Every
             * call therefore creates its own view model.
             */
            1 -> {
                val entry = target as z0.v_2
                val config = argument as b0.c_2
                val value = entry.value as b0.v_2
                val viewModel = ProfileViewModel2((config.d.t as ValueHolder).value as bf.h_2, value)
                return b0.x_2(config, value, viewModel)
            }
            /**
             * The argument function is stored on the target and replaces whatever was there
             * before. Case 3 does the same with a two-argument function stored on field d.
             */
            2 -> (target as d.h_2).c = argument as () -> Any?
            3 -> (target as d.k_2).d = argument as (Any?, Any?) -> Any?
            4 -> {
                val newValue = target as f3.x_2
                val state = argument as z0.v0_2
                // The state is written only when a3.q0_2.b reports the b fields unequal or the c
                // fields differ. An equal value leaves the state holding its old object and is
                // never reassigned.
                if (!a3.q0_2.b(newValue.b, (state.value as f3.x_2).b) || newValue.c != (state.value as f3.x_2).c) {
                    state.value = newValue
                }
            }
            5 -> {
                val container = target as l2?
                var action = argument as a3.h_2?
                if (container != null) {
                    val actions = container.c
                    // With no pending actions, the stored b is reused unchanged. Otherwise a fresh
                    // f0.n1_2 builder is seeded with b, each action runs against it in list order,
                    // and the builder's b becomes the result.
                    val result = if (actions.isEmpty()) {
                        container.b
                    } else {
                        val builder = f0.n1_2(container.b)
                        val size = actions.size
                        for (i in 0 until size) {
                            (actions[i] as (Any?) -> Any?).invoke(builder)
                        }
                        builder.b
                    }
                    // The result is written back even when it is null. Only a non-null result
                    // replaces the argument that is returned, so a null container or a null result
                    // returns the argument as given.
                    container.b = result
                    if (result != null) {
                        action = result
                    }
                }
                return action
            }
            6 -> {
                val backStack = target as h5.l_2
                val entry = argument as h5.i_2
                // The lock on backStack.a is held across both the read of the list and the write
                // of the new one, so no other holder of that lock can change the list in between.
                synchronized(backStack.a) {
                    val stackState = backStack.b
                    val currentList = stackState.value as Iterable<*>
                    val newList = ArrayList<Any?>()
                    // Items are copied up to, but not including, the first one equal to entry, and
                    // everything from entry onward is dropped. For example, popping C from [A, B,
                    // C, D] leaves [A, B]. If entry is absent, the whole list is kept.
                    for (item in currentList) {
                        if ((item as h5.i_2?) == entry) break
                        newList.add(item)
                    }
                    stackState.l(null, newList)
                }
            }
            7 -> (target as i5.p_2).e(argument as h5.i_2, false)
            /**
             * The argument function is called right away, and its result, not the function itself,
             * is stored.
             */
            8 -> (target as kotlin.jvm.internal.x_2).a = (argument as () -> Any?).invoke()
            10 -> {
                val googleSignInClient = target as i0.d_2
                val activity = argument as i0.g_2
                googleSignInClient.d.invoke(activity)
            }
            11 -> {
                val context = target as Context
                val result = argument as TextClassification
                // The request code is the hash of the classified text, or 0 when the text is null.
                // Texts with different hashes therefore get separate request codes.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    result.text?.hashCode() ?: 0,
                    result.intent,
                    201326592
                )
                // From API 34 the send passes an options bundle built by b3.a_2.h from
                // ActivityOptions.makeBasic(), and a cancelled intent is logged rather than
                // thrown. Below 34 the plain send lets PendingIntent.CanceledException reach the
                // caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(b3.a_2.h(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
            }
