/*
 * Acts as a one-argument callback that writes a cleaned-up form of its input into a shared
 * MutableState, with the cleanup chosen by an integer kind fixed at construction. Most kinds cast
 * the value to String, optionally truncate it or keep only digits, and return Unit. Kind 28
 * returns a ContextHandle over the state. Any kind above 28 builds and configures an osmdroid
 * MapView from a Context, stores it in the state and returns it.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffectScope
import app.core.ContextHandle

internal class StateUpdater(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // take keeps at most 200 characters, so a 250-character input stores its first 200,
            // and shorter input is kept whole.
            0 -> state.value = (value as String).take(200)
            1 -> state.value = value as String
            2 -> state.value = value as String
            3 -> state.value = value as String
            4 -> state.value = value as String
            5 -> state.value = value as String
            6 -> state.value = value as String
            7 -> state.value = (value as String).take(200)
            8 -> state.value = (value as String).take(300)
            // Non-digits are dropped before truncation, so "12a34-567" becomes "1234567" and then
            // "123456".
            9 -> state.value = (value as String).filter { it.isDigit() }.take(6)
            10 -> state.value = (value as String).filter { it.isDigit() }.take(6)
            // Input such as "1x2y34" becomes "1234" after filtering, then "123".
            11 -> state.value = (value as String).filter { it.isDigit() }.take(3)
            12 -> state.value = value as Boolean
            13 -> state.value = (value as String).take(300)
            14 -> state.value = (value as String).take(200)
            // A Boolean is stored as one of two fixed strings rather than as the Boolean itself.
            15 -> state.value = if (value as Boolean) "super" else "admin"
            16 -> state.value = (value as String).take(1000)
            17 -> state.value = (value as String).take(100)
            18 -> state.value = value as String
            19 -> state.value = value as String
            20 -> state.value = value as String
            21 -> state.value = value as String
            22 -> state.value = value as String
            23 -> state.value = value as String
            24 -> state.value = value as String
            25 -> state.value = value as String
            26 -> state.value = value as String
            27 -> state.value = value as String
            28 -> {
                // The cast only checks the argument's type. The returned handle is built from the
                // state alone.
                value as DisposableEffectScope
                return ContextHandle(state, 6)
            }
            else -> {
                val context = value as Context
                // This sets osmdroid's process-wide configuration, so it affects every MapView
                // created afterwards, not just this one.
                org.osmdroid.config.Configuration.getInstance().userAgentValue = "com.example.directoryapp"
                val map = org.osmdroid.views.MapView(context)
                map.setTileSource(org.osmdroid.tileprovider.tilesource.TileSourceFactory.MAPNIK)
                map.setMultiTouchControls(true); map.isHorizontalMapRepetitionEnabled = false; map.isVerticalMapRepetitionEnabled = false
                // With wrapping turned off, this keeps vertical scrolling within the tile system's
                // latitude range, so the view cannot pan past the map's top or bottom edge.
                map.setScrollableAreaLimitLatitude(
                    org.osmdroid.views.MapView.getTileSystem().maxLatitude,
                    org.osmdroid.views.MapView.getTileSystem().minLatitude,
                    0
                )
                // The starting zoom of 13.5 sits inside the allowed range of 4 to 19.
                map.minZoomLevel = 4.0; map.maxZoomLevel = 19.0; map.setClipToOutline(true); map.controller.setZoom(13.5)
                // Important : renvoie le MapView (pas le MutableState qui le contient)
                state.value = map
                return map
            }
        }
        // Every kind from 0 to 27 reaches this line after its assignment, so callers get Unit
        // back.
        return Unit
    }
}
