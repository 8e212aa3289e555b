package app.ui

import androidx.compose.ui.graphics.Color
import app.navbar.BottomBarItem

/** A tab of the bottom bar drawn by drawMenu: the app's BottomBarItem (route, label, icon). */
typealias ComparatorKt = BottomBarItem

/** The bottom bar's tabs in their order: home, search, and "Mon espace" (drawn as the avatar). */
val LeadingTab: ComparatorKt get() = BottomBarItem.items[0]
val CenterTab: ComparatorKt get() = BottomBarItem.items[1]
val ActionModeCallbackHolder: ComparatorKt get() = BottomBarItem.items[2]

/** Colours of the bottom bar's items. */
object ListItem {
    val accentColor: Color = app.theme.Accent
    val borderColor: Color = app.theme.Border
}
