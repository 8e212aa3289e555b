/*
 * Puts three list updates behind one Function1, chosen by kind. Kind 0 replaces one hero slide in
 * a HomeConfig, kind 1 forwards an edited HoraireEdit with its index to a callback, and kind 2
 * inserts a collection into a mutable list at index. Any other kind throws.
 */
package app.ui2

import app.directory2.HeroSlide
import app.directory2.HomeConfig

class ListUpdateLambda : Function1<Any?, Any?> {
    val kind: Int
    val index: Int
    val captured: Any?

    constructor(index: Int, captured: Any?, kind: Int) {
        this.kind = kind
        this.index = index
        this.captured = captured
    }

    constructor(captured: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.captured = captured
        this.index = index
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val update = captured as Function1<Any?, Any?>
            val config = value as HomeConfig
            // Only the slide at index is replaced, so index 1 turns [A, B, C] into [A, update(B),
            // C]; an out-of-range index leaves every slide as it was.
            val slides = config.slides.mapIndexed { i, slide -> if (i == index) update(slide) as HeroSlide else slide }
            config.copy(slides = slides)
        }

        1 -> {
            val onUpdate = captured as Function2<Any?, Any?, Any?>
            val updated = value as HoraireEdit
            onUpdate(index, updated)
            Unit
        }

        2 -> {
            // Returns the Boolean from addAll; an index beyond the list size throws.
            val items = captured as Collection<Any?>
            (value as MutableList<Any?>).addAll(index, items)
        }

        else -> throw IllegalStateException("ListUpdateLambda kind $kind is not part of the app")
    }
}
