// Short library name o6.d_2: coil.compose.AsyncImagePainter.State.Error (coil-compose 2.7.0).
package o6

typealias d_2 = coil.compose.AsyncImagePainter.State.Error
