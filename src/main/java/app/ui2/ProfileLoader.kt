package app.ui2

/** Callbacks that the discover rows start with (ProfileListItemRenderer's last kind). */
object ProfileLoader {
    /** The row-shown callback of a discover row: those rows count no impression. */
    @JvmField
    val DEFAULT_CALLBACK: (String) -> Unit = {}
}
