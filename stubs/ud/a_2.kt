// Short library name ud.a_2: dagger.hilt.internal.GeneratedComponent (Hilt 2.52).
package ud

typealias a_2 = dagger.hilt.internal.GeneratedComponent
