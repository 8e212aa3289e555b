package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The bottom bar of NavMenu.kt in compiled form, for the compiled callers. */
object NavMenu {
    /** drawMenu: [onItemClick] gets the tapped tab; [photoUrl] and [name] draw the avatar tab. */
    @JvmStatic
    fun drawMenu(
        selectedRoute: String,
        onItemClick: Function1<*, *>,
        modifier: Modifier,
        showProfile: Boolean,
        photoUrl: String?,
        name: String?,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST") val onClick = onItemClick as (ComparatorKt) -> Any?
        val content: @Composable () -> Unit = {
            app.ui.drawMenu(selectedRoute, { item -> onClick(item) }, modifier, showProfile, photoUrl, name)
        }
        @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    /** drawMenuItem: one tab ([item], a bottom-bar tab) of the bar, [onClick] on tap. */
    @JvmStatic
    fun drawMenuItem(
        item: Any,
        isSelected: Boolean,
        onClick: Function0<*>,
        modifier: Modifier,
        customLabel: String?,
        milesSubtitle: String?,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            app.ui.drawMenuItem(item as ComparatorKt, isSelected, { onClick() }, modifier, customLabel, milesSubtitle)
        }
        @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}
