// Short library name dg.o_2: okio.FileSystem (okio 3.9.0).
package dg

typealias o_2 = okio.FileSystem
