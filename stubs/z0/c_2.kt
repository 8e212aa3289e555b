// Short library name z0.c_2: the type of Composer.Empty, an anonymous object of the Compose runtime 1.7.6 that Kotlin cannot name, so Any.
package z0

typealias c_2 = Any
