package app.ui2

/**
 * One day of the opening-hours editor: the day's name, its opening and closing times ("HH:mm", ""
 * when unset) and whether the business opens that day.
 */
data class HoraireEdit(
    @JvmField val day: String,
    @JvmField val open: String,
    @JvmField val close: String,
    @JvmField val enabled: Boolean,
) {
    /** Same flag as [enabled], under the name the save path reads. */
    val isOpen: Boolean get() = enabled
}
