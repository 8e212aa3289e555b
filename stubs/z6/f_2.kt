// Short library name z6.f_2: coil.size.Scale (coil 2.7.0).
package z6

typealias f_2 = coil.size.Scale
