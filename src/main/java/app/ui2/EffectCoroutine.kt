/*
 * Runs one of two suspend actions chosen by kind. Kind 0 finds the Activity window behind a View
 * and passes flag to an object picked by SDK level. Any other kind takes text from a q0.o0_2
 * value, may update d through d.c and d.q, and hands the text to d.g when both are present.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View

class EffectCoroutine(
    val target: Any?,
    val flag: Boolean,
    val kind: Int,
) : suspend (hf.c0_2) -> Unit {

    override suspend fun invoke(p1: hf.c0_2) {
        when (kind) {
            0 -> {
                val view = target as View
                hf.f0_2.j(350L)
                val context: Context = view.context
                // Only a context that is itself an Activity qualifies; any other context leaves
                // activity null, and the branch then ends without effect.
                var activity: Activity? = if (context is Activity) context else null
                val window = activity?.window
                if (window != null) {
                    val sdk = Build.VERSION.SDK_INT
                    // SDK 35 and above selects c4.d1_2, 30 to 34 selects c4.c1_2, and anything
                    // lower selects c4.b1_2.
                    val b = if (sdk >= 35) c4.d1_2(
                        window
                    )
                    else if (sdk >= 30) c4.c1_2(
                        window
                    )
                    else c4.b1_2(
                        window
                    )
                    b.C(flag)
                }
            }
            else -> {
                // Copies the selected text; when flag is set the selection is first collapsed to its end.
                val d = target as q0.o0_2
                val text: a3.h_2?
                if (!a3.q0_2.c(d.n().b)) {
                    // text is read before d.c is invoked, so it reflects d.n() as it was before
                    // that update.
                    text = kg.u_2.o(d.n())
                    if (flag) {
                        val end = a3.q0_2.e(d.n().b)
                        val value = q0.o0_2.e(d.n().a, a3.h0_2.b(end, end))
                        d.c.invoke(value)
                        d.q(f0.u0_2.None)
                    }
                } else {
                    text = null
                }
                if (text != null) {
                    val clipboard = d.g
                    if (clipboard != null) {
                        val entry = v.b_2.a(text)
                        (clipboard as q2.h_2).a(entry)
                    }
                }
            }
        }
    }
}
