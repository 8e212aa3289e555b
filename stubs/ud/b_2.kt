// Short library name ud.b_2: dagger.hilt.internal.GeneratedComponentManager (Hilt 2.52; components are built as Any).
package ud

typealias b_2 = dagger.hilt.internal.GeneratedComponentManager<Any>
