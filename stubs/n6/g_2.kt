// Short library name n6.g_2: coil.ImageLoaderFactory (coil 2.7.0).
package n6

typealias g_2 = coil.ImageLoaderFactory
