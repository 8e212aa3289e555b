// Short library name x2.x_2: androidx.compose.ui.semantics.SemanticsPropertiesKt (Compose ui 1.7.6):
// a = its $$delegatedProperties array, c = contentDescription, d = liveRegion, e = paneTitle, f = role
// (setters), i = selectableGroup().
package x2

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selectableGroup
import kotlin.reflect.KProperty

object x_2 {
    /** The library's own (package-private) delegated-property array, read by reflection. */
    @JvmField
    val a: Array<KProperty<*>> = run {
        val field = Class.forName("androidx.compose.ui.semantics.SemanticsPropertiesKt").getDeclaredField("\$\$delegatedProperties")
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        field.get(null) as Array<KProperty<*>>
    }

    @JvmStatic
    fun c(receiver: SemanticsPropertyReceiver, value: String) { receiver.contentDescription = value }

    /** liveRegion, as the LiveRegionMode int (0 Polite, 1 Assertive). */
    @JvmStatic
    fun d(receiver: SemanticsPropertyReceiver, mode: Int) {
        receiver.liveRegion = if (mode == 1) LiveRegionMode.Assertive else LiveRegionMode.Polite
    }

    @JvmStatic
    fun e(receiver: SemanticsPropertyReceiver, value: String) { receiver.paneTitle = value }

    /** role, as the Role int (0 Button ... 5 Image, 6 DropdownList). */
    @JvmStatic
    fun f(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = roles.getOrElse(role) { Role.Button }
    }

    @JvmStatic
    fun i(receiver: SemanticsPropertyReceiver) = receiver.selectableGroup()

    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)
}
