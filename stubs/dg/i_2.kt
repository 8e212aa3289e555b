// Short library name dg.i_2: okio.Buffer (okio 3.9.0).
package dg

typealias i_2 = okio.Buffer
