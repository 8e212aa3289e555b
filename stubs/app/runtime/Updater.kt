// app.runtime.Updater: the Compose runtime 1.7.6's RecomposeScopeImplKt.updateChangedFlags under the
// name the restart lambdas call it by (internal to the runtime; z0.p_2.J repeats its body).
package app.runtime

object Updater {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = z0.p_2.J(flags)
}
