package app.nav

import android.os.Bundle
import kotlin.jvm.functions.Function1

/** Returns true if the [args] Bundle lacks the given key. */
class MissingArgPredicate(
    @JvmField val kind: Int,
    @JvmField val args: Bundle?
) : Function1<String, Boolean> {
    /**
     * Throws NullPointerException when args is null, rather than returning true.
     */
    override operator fun invoke(argName: String): Boolean = !args!!.containsKey(argName)
}
