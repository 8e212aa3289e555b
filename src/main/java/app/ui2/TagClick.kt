package app.ui2

/**
 * Tap on a chip of the tag filter row (CardContent kind 2). A tap on an unselected chip selects
 * its tag. A tap on the selected chip clears the filter (hands "") when [allowClear] is set, and
 * otherwise selects the same tag again.
 */
class TagClick(
    @JvmField val onTagSelected: (Any?) -> Any?,
    @JvmField val isSelected: Boolean,
    @JvmField val allowClear: Boolean,
    @JvmField val tag: String,
) : () -> Any? {
    override fun invoke(): Any? = onTagSelected(if (isSelected && allowClear) "" else tag)
}
