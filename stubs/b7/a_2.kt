// Short library name b7.a_2: coil.transition.CrossfadeTransition.Factory (coil 2.7.0).
package b7

typealias a_2 = coil.transition.CrossfadeTransition.Factory
