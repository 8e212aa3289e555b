// Short library name o6.j_2: coil.compose.AsyncImagePainter (coil-compose 2.7.0).
package o6

typealias j_2 = coil.compose.AsyncImagePainter
