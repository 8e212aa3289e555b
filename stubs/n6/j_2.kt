// Short library name n6.j_2: coil.ImageLoader (coil 2.7.0).
package n6

typealias j_2 = coil.ImageLoader
