// Short library name y6.c_2: coil.request.DefaultRequestOptions (coil 2.7.0).
package y6

typealias c_2 = coil.request.DefaultRequestOptions
