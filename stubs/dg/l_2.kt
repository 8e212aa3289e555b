// Short library name dg.l_2: okio.ByteString (okio 3.9.0).
package dg

typealias l_2 = okio.ByteString
