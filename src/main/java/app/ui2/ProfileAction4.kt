/*
 * Applies the fixed value to one argument according to kind: slide edits on a copied HomeConfig,
 * days on a PostDraft, or replacing, adding to or comparing an Int; other kinds throw.
 */
package app.ui2

import androidx.compose.runtime.snapshots.Snapshot
import app.directory2.HomeConfig
import app.directory2.PostDraft

/** Several small lambdas merged into one class; [kind] selects the behaviour. */
class ProfileAction4 : (Any?) -> Any? {
    val kind: Int
    val value: Int

    constructor(value: Int, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(state: y.t_2, value: Int) {
        kind = 6
        this.value = value
    }

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val config = o as HomeConfig
            // With value 2 and slides [a, b, c], removeAt(2) gives c and add at 1 gives [a, c, b];
            // value 0 throws because index -1 is invalid.
            val slides = config.slides.toMutableList()
            // Moves the slide at [value] one position up.
            slides.add(value - 1, slides.removeAt(value))
            config.copy(slides = slides)
        }
        1 -> {
            val config = o as HomeConfig
            // An out-of-range value removes nothing.
            config.copy(slides = config.slides.filterIndexed { index, _ -> index != value })
        }
        2 -> (o as PostDraft).copy(days = value)
        3 -> {
            o as Int
            value
        }
        4 -> (o as Int) + value
        5 -> (o as Int) <= value
        else -> throw IllegalArgumentException("ProfileAction4: kind $kind")
    }
}
