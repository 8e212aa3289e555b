// Short library name z6.d_2: coil.size.Precision (coil 2.7.0).
package z6

typealias d_2 = coil.size.Precision
