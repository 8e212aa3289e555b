// Short library name lg.a_2: org.osmdroid.tileprovider.tilesource.BitmapTileSourceBase.LowMemoryException (osmdroid 6.1.20).
package lg

typealias a_2 = org.osmdroid.tileprovider.tilesource.BitmapTileSourceBase.LowMemoryException
