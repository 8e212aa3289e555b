// Short library name z6.g_2: coil.size.Size (coil 2.7.0).
package z6

typealias g_2 = coil.size.Size
