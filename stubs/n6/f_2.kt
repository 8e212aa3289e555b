// Short library name n6.f_2: coil.ImageLoader (coil 2.7.0; R8 names RealImageLoader, which is internal, so the public interface stands for it).
package n6

typealias f_2 = coil.ImageLoader
