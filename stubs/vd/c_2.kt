// Short library name vd.c_2: dagger.internal.Provider (Dagger 2.52).
package vd

typealias c_2<T> = dagger.internal.Provider<T>
