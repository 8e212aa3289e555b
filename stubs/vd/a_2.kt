// Short library name vd.a_2: dagger.internal.DoubleCheck (Dagger 2.52), static provider(...).
package vd

import dagger.internal.DoubleCheck
import dagger.internal.Provider

object a_2 {
    /** DoubleCheck.provider(delegate), handed back as vd.Provider (the name the Java callers use). */
    @JvmStatic
    fun <T> a(delegate: Provider<T>): vd.Provider<T> {
        val check = DoubleCheck.provider(delegate)
        return vd.Provider { check.get() }
    }
}
