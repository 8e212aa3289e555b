// Library-internal cases of MultiLambda that R8 merged into the app's lambda group (firebase-sessions
// session-configs DataStore corruption handler (4), Compose ui/material3 node, placement and semantics
// internals (6, 7, 8: fields of an internal modifier node; 9: alignment lines of an internal measure
// scope; 16: a scroll axis range built from an internal lambda group; 24: an internal node, built only by
// the copy app/ui3/ContentView.java)); nothing in the app constructs them.
// Kept here, left out of the build: they need those libraries' internals (firebase-sessions is not a dependency).
package app.nav3

import android.util.Log
import com.evletia.annuairepro242.data.model.Profile
import app.nav.m0_2
import o.i0_2
import p2.k0_2
import app.modifiers.p2_2
import app.ui3.p0_2

/** The cases cut from MultiLambda.invoke, unchanged. */
internal fun MultiLambda.invokeLibraryCase(entry: Any?): Any? {
    with(this) {
        when (kind) {
            4 -> {
                val ex = entry as l4.b_2
                // The corruption is logged and a replacement value is returned instead of
                // rethrowing.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex)
                return xb.h_2.b
            }
            6 -> {
                return (entry as p2_2).f
            }
            7 -> {
                return (entry as p2_2).c
            }
            8 -> {
                return (entry as p2_2).e
            }
            9 -> {
                val scope = entry as k0_2
                // The high 32 bits of the packed Long become the Int. For example,
                // 0x0000_0064_0000_0032 gives 100.
                scope.c(w0.p_2.b, (scope.a().L() shr 32).toInt())
                scope.c(w0.p_2.a, 0.0f)
                return ie.a0_2.a
            }
            16 -> {
                val semantics = entry as x2.z_2
                val range = x2.k_2(o1.g_2(18), o1.g_2(18))
                semantics.set(x2.v_2.v, range)
                return ie.a0_2.a
            }
            24 -> {
                val node = entry as p0_2
                node.C = false
                p2.l_2.o(node)
                return false
            }
        }
    }
    return ie.a0_2.a
}

