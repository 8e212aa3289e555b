package app.ui2

/**
 * A click handler that hands its captured [value] to [callback]. The kind numbers the call site;
 * the one there is, kind 4 (CategoryItemContent's category row), hands on the row's category.
 */
class CallbackAction(private val kind: Int, private val callback: (Any?) -> Any?, private val value: Any?) : () -> Unit {
    override fun invoke() {
        callback(value)
    }
}
