// Short library name vd.a_2: dagger.internal.DoubleCheck (Dagger 2.52), static provider(...).
package vd

import dagger.internal.DoubleCheck
import dagger.internal.Provider

object a_2 {
    /** DoubleCheck.provider(delegate) */
    @JvmStatic
    fun <T> a(delegate: Provider<T>): Provider<T> = DoubleCheck.provider(delegate)
}
