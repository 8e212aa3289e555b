/*
 * Applies one fixed write to a shared MutableState2, chosen by kind: set it to false, true, null
 * or the empty string, toggle a Boolean, swap a role string, or, for unlisted kinds, disable it
 * through AdminCheckCache.
 */
package app.ui2

import app.ui.screen.MutableState2

class StateSetterAction(val state: MutableState2, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 3, 4, 5, 6, 7, 15, 16, 21, 22 -> {
                state.value = false
            }
            1, 2, 9, 10, 11, 19, 20, 23 -> {
                state.value = true
            }
            8, 12, 13, 17 -> {
                state.value = null
            }
            14 -> {
                val aBoolean = state
                // Any value other than "super", including null, becomes "super"; "super" becomes
                // "admin".
                val value = aBoolean.value as String?
                if (value == "super") {
                    state.value = "admin"
                } else {
                    aBoolean.value = "super"
                }
            }
            18, 25, 28 -> {
                val value = state
                // The state must hold a non-null Boolean, otherwise the cast throws.
                val bool = value.value as Boolean
                value.value = bool.not()
            }
            24, 26 -> {
                val value = state
                val fixPos = value.value as Boolean
                value.value = fixPos.not()
            }
            27 -> {
                state.value = ""
            }
            else -> {
                state.value = false
            }
        }
    }
}
