// Short library name hg.a_2: R8-merged statics. Identified: m = org.osmdroid.config.Configuration.getInstance, e = org.osmdroid.tileprovider.util.StreamUtils.closeStream (osmdroid 6.1.20); s = kotlin.LazyKt.lazy, z = the wrapping start of a suspend block (kotlin.coroutines.intrinsics, Kotlin stdlib 2.2.21); w = androidx.datastore.preferences.core.PreferencesKeys.stringSetKey (datastore 1.1.1); g = the cache field of an inlined material-icons getter (Compose).
// Icon getters (material-icons-extended 1.7.6): i = Outlined.Chair, j = Outlined.Code, l = Outlined.Diamond; each chosen from the context of its uses.
// As a supertype (app/backpress/LauncherBridge.java) it is androidx.activity.result.ActivityResultLauncher (activity 1.9.3), mended there.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package hg

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.datastore.preferences.core.Preferences
import java.io.Closeable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.osmdroid.config.Configuration
import org.osmdroid.config.IConfigurationProvider
import org.osmdroid.tileprovider.util.StreamUtils
import androidx.compose.material.icons.outlined.Chair
import androidx.compose.material.icons.outlined.Code
import androidx.compose.material.icons.outlined.Diamond
import androidx.compose.material.icons.Icons

object a_2 {
    /** The cached icon of an inlined material-icons getter (AutoMirrored.Outlined.OpenInNew), built on first use. */
    @JvmField
    var g: ImageVector? = null

    /** Configuration.getInstance(). */
    @JvmStatic
    fun m(): IConfigurationProvider = Configuration.getInstance()

    /** StreamUtils.closeStream(stream). */
    @JvmStatic
    fun e(stream: Closeable?) = StreamUtils.closeStream(stream)

    /** lazy(initializer), initializer a Function0. */
    @JvmStatic
    fun s(initializer: Any): Lazy<Any?> = lazy(initializer as () -> Any?)

    /** PreferencesKeys.stringSetKey(name), which builds Preferences.Key(name). */
    @JvmStatic
    fun w(name: String): Preferences.Key<Set<String>> = Preferences.Key(name)

    /**
     * Starts the suspend block (receiver, completion) without interception and returns its result
     * or COROUTINE_SUSPENDED, as startCoroutineUninterceptedOrReturn does for a block that is not
     * itself a continuation.
     */
    @JvmStatic
    fun z(block: Any, receiver: Any?, completion: Continuation<*>): Any? =
        (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, completion as Continuation<Any?>)

    /** Icons.Outlined.Chair, chosen from context: sector "décoration". */
    @JvmStatic fun i(): ImageVector = Icons.Outlined.Chair

    /** Icons.Outlined.Code, chosen from context: sector "développement web/mobile". */
    @JvmStatic fun j(): ImageVector = Icons.Outlined.Code

    /** Icons.Outlined.Diamond, chosen from context: sector "bijouterie". */
    @JvmStatic fun l(): ImageVector = Icons.Outlined.Diamond
}
