// Short library name lg.c_2: org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase (osmdroid 6.1.20).
package lg

typealias c_2 = org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
