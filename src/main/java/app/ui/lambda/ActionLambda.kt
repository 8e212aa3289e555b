/*
 * Bundles several small UI actions into one no-argument function object, casting its three untyped
 * slots back according to kind when invoked. The secondary constructors reorder their arguments
 * into first, second and third so that each kind finds its values where invoke expects them.
 * Invoke dispatches on kind, returns Unit, and throws for any kind it does not handle.
 */
package app.ui.lambda


import android.content.Context
import android.os.WorkSource


import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.Task








import w0.b6_2
import w0.c6_2

import androidx.compose.runtime.State as k2_2
import androidx.compose.runtime.MutableState as v0_2
import a3.b
import m3.a
import m3.b
import m3.c
import v1.a
import v1.b
import v1.c
import v1.d
import m3.x0
import d.A

/**
 * Shared body of several small actions; [kind] selects which one [invoke] runs.
 */
class ActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Stores context first, launcher second and onGranted third, matching the casts in the kind 7
     * branch.
     */
    constructor(context: Context, onGranted: () -> Any?, launcher: d.n_2) : this(context, launcher, onGranted, 7)
    constructor(context: Context, callbackState: v0_2<*>, launcher: d.n_2) : this(callbackState, context, launcher, 6)
    constructor(function: Function<*>, firstValue: Any?, secondValue: Any?, kind: Int) : this(firstValue, secondValue, function, kind)
    /**
     * Moves the state into first, where kinds 11 and 25 cast it to a mutable state.
     */
    constructor(secondValue: Any?, thirdValue: Any?, state: v0_2<*>, kind: Int) : this(state, secondValue, thirdValue, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            7 -> {
                val context = first as Context
                val onGranted = third as () -> Any?
                val launcher = second as d.n_2
                // Passes both location permission names to launcher only when the check returns
                // nonzero for fine and for coarse; if either returns 0, onGranted runs instead.
                if (kg.u_2.g(context, "android.permission.ACCESS_FINE_LOCATION") != 0 && kg.u_2.g(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                    launcher.A(
                        arrayOf(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                        )
                    )
                    return Unit
                }
                onGranted.invoke()
                return Unit
            }
            11 -> {
                val entryState = second as app.profile.AdminUiState
                val viewModel = third as app.profile.DashboardViewModel2
                (first as v0_2<Any?>).value = true

                // The state is set true on every call, but admins are fetched only while the list
                // is empty, so repeated calls do not reload a filled list.
                if (entryState.admins.isEmpty()) {
                    viewModel.loadAdmins()
                }

                return Unit
            }
            16 -> {
                val context = first as Context
                val place = second as app.directory2.GardeItem
                val extra = third as String
                // Sends the coordinates and name, plus address, district and the extra string as
                // address lines, in that order.
                app.ui2.openInMaps(
                    context,
                    place.lat,
                    place.lng,
                    place.name,
                    listOf(place.address, place.district, extra)
                )
                return Unit
            }
            25 -> {
                val callback = second as (Any?) -> Any?
                val value = third as String
                (first as v0_2<Any?>).value = false
                // The state is already false when the callback runs with the value.
                callback.invoke(value)
                return Unit
            }

            else -> throw IllegalArgumentException("ActionLambda: no case $kind")
        }
    }
}
