// Short library name ng.j_2: statics of org.osmdroid.util.MapTileIndex (osmdroid 6.1.20): g = toString(index).
package ng

import org.osmdroid.util.MapTileIndex

object j_2 {
    /** MapTileIndex.toString(index): "zoom/x/y". */
    @JvmStatic
    fun g(index: Long): String = MapTileIndex.toString(index)
}
