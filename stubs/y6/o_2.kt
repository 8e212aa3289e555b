// Short library name y6.o_2: coil.request.SuccessResult (coil 2.7.0).
package y6

typealias o_2 = coil.request.SuccessResult
