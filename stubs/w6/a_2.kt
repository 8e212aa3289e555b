// Short library name w6.a_2: coil.memory.MemoryCache.Builder (coil 2.7.0).
package w6

typealias a_2 = coil.memory.MemoryCache.Builder
