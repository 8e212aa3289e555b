// Short library name y6.e_2: coil.request.ErrorResult (coil 2.7.0).
package y6

typealias e_2 = coil.request.ErrorResult
