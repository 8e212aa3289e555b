// Stand-in name reflection.SuppressedMethodHolder, as app.util2.AppUtils calls it: Kotlin stdlib's internal
// PlatformImplementations.ReflectThrowable (Throwable.addSuppressed looked up by reflection; null when missing) (Kotlin stdlib 2.2).
package reflection

import java.lang.reflect.Method

object SuppressedMethodHolder {
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
        it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
    }
}
