// Short library name y6.i_2: coil.request.ImageRequest (coil 2.7.0).
package y6

typealias i_2 = coil.request.ImageRequest
