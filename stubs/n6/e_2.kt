// Short library name n6.e_2: coil.ImageLoader.Builder (coil 2.7.0).
package n6

typealias e_2 = coil.ImageLoader.Builder
