// Short library name dg.z_2: okio.Path (okio 3.9.0).
package dg

typealias z_2 = okio.Path
