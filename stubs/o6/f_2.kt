// Short library name o6.f_2: coil.compose.AsyncImagePainter.State.Success (coil-compose 2.7.0).
package o6

typealias f_2 = coil.compose.AsyncImagePainter.State.Success
