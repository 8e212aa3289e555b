/*
 * Maps one value to another through a single Function1 whose integer kind picks the branch. The
 * branches cover entry ids and keys, sort and filter keys, fixed enter and exit specs, and drawing
 * callbacks. Any kind not listed, including 9 to 14, 22 and 23, reaches the final branch, which
 * expects a HomeConfig and resets its slides to the defaults. The private pack helpers split and
 * build the two-float longs used by the drawing branches.
 */
package app.nav2

import androidx.lifecycle.q0_2
import app.directory2.AdminUser
import app.directory2.HomeConfig
import app.directory2.ImportEntry
import app.directory2.PhotoModeration
import app.directory2.ProfileRequest
import app.directory2.UserPost
import app.ui.AppColors
import app.ui2.BroadcastUi
import com.evletia.annuairepro242.domain.model.Profile
import java.io.File
import n.c
import p1.c
import y1.C
import y1.J
import y1.d

internal class MappingLambda(private val kind: Int) : Function1<Any?, Any?> {

    /**
     * Each branch casts its input, so a value of the wrong type for the kind throws
     * ClassCastException.
     */
    override fun invoke(entry: Any?): Any? = when (kind) {
        0 -> (entry as h5.i_2).id
        1 -> {
            val destination = ((entry as n.u_2<*>).c() as h5.i_2).destination as i5.h_2
            // Walks the destination hierarchy; the result is always null.
            val ancestors = androidx.navigation.NavDestination.run { destination.hierarchy }.iterator()
            while (ancestors.hasNext()) {
                ancestors.next()
            }
            null
        }
        // As a sort key, false orders before true, so super admins come first in an ascending
        // sort.
        2 -> !(entry as AdminUser).isSuper
        3 -> (entry as AdminUser).name.lowercase()
        // Negative bytes print as unsigned, so -1 gives "ff" and 10 gives "0a".
        4 -> "%02x".format(entry as Byte)
        5 -> (entry as ProfileRequest).status != "pending"
        // Negating gives newest first in an ascending sort: times 2000 and 1000 become -2000 and
        // -1000. A missing date maps to 0 and sorts after every positive time.
        6 -> -((entry as ProfileRequest).createdAt?.time ?: 0L)
        7 -> -((entry as PhotoModeration).createdAt?.seconds ?: 0L)
        // An empty string yields an empty key.
        8 -> (entry as String).take(1).uppercase()
        // The entry is used only for the cast; the same pair is built every time.
        15 -> (entry as n.u_2<*>).let {
            n.l_2.c(n.t0.d(null, 3), n.t0.e(null, 3))
        }
        16 -> {
            entry as String
            Unit
        }
        17 -> (entry as String).take(1).uppercase()
        18 -> (entry as n.u_2<*>).let {
            n.l_2.c(n.t0.d(o.d_2.v(260, 0, null, 6), 2), n.t0.e(o.d_2.v(180, 0, null, 6), 2))
        }
        19 -> {
            val scope = entry as y1.d_2
            // With d() packing 100f and 50f, this call gets 42f and the packed pair (98f, 6f).
            val faint = w1.r_2.c(0.22f, w1.a0_2.d(0xFFE8A020L))
            y1.d_2.J(
                scope,
                faint,
                highFloat(scope.d()) * 0.42f,
                packFloats(highFloat(scope.d()) * 0.98f, lowFloat(scope.d()) * 0.12f),
                y1.h_2(1.2f, 0.0f, 0, 0, 30),
                104,
            )
            // For the same (100f, 50f), the second call gets 30f and (102f, 9f).
            val fainter = w1.r_2.c(0.14f, faint)
            y1.d_2.J(
                scope,
                fainter,
                highFloat(scope.d()) * 0.3f,
                packFloats(highFloat(scope.d()) * 1.02f, lowFloat(scope.d()) * 0.18f),
                y1.h_2(1.2f, 0.0f, 0, 0, 30),
                104,
            )
            Unit
        }
        20 -> {
            val scope = entry as y1.d_2
            y1.d_2.J(
                scope,
                w1.r_2.c(0.1f, w1.r_2.c),
                0.0f,
                0L,
                y1.h_2(7.0f, 0.0f, 0, 0, 30),
                110,
            )
            Unit
        }
        21 -> {
            val scope = entry as y1.d_2
            // For (100f, 50f), the packed pairs are (3.5f, 3.5f) and (93f, 43f).
            y1.d_2.C(
                scope,
                AppColors.ErrorColor,
                -90.0f,
                250.0f,
                packFloats(3.5f, 3.5f),
                packFloats(highFloat(scope.d()) - 7.0f, lowFloat(scope.d()) - 7.0f),
                y1.h_2(7.0f, 0.0f, 1, 0, 26),
                832,
            )
            Unit
        }
        // A request id "42" gives the key "r_42".
        24 -> "r_" + (entry as ProfileRequest).requestId
        25 -> (entry as ImportEntry).id
        // Every field except category is kept.
        26 -> (entry as BroadcastUi).copy(category = null)
        27 -> (entry as UserPost).id
        28 -> (entry as com.evletia.annuairepro242.data.model.Profile).id
        else -> (entry as HomeConfig).copy(slides = HomeConfig.defaultSlides)
    }
}

// Two floats packed into one long: the first in the high 32 bits, the second in the low 32 bits.
private fun packFloats(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)

/**
 * Shifting right and truncating to Int keeps the top 32 bits, so packFloats(1f, 2f) gives back 1f.
 */
private fun highFloat(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

/**
 * Masking keeps the bottom 32 bits, so the same packed value gives back 2f.
 */
private fun lowFloat(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
