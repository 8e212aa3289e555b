/*
 * Routes a single-argument call to one of several behaviours picked by the variant fixed at
 * construction. Most variants treat the argument as a numeric index into the source list and
 * forward that element, sometimes with its index, to the target lambda. One variant fires a
 * profile event on the search view model, and one clears a shown flag when the target is not
 * visible. No cast is checked against the variant, so the variant must match the types passed as
 * target and source, or a ClassCastException follows.
 */
package app.ui2

import com.evletia.annuairepro242.data.model.Profile
import app.profile.ProfileEventTask
import app.profile.SearchViewModel

class DispatchingCallback(
    private val variant: Int,
    private val target: Any?,
    private val source: Any?,
) : we.c_2<Any?, Any?> {

    /**
     * Any variant outside 0 to 17 throws IllegalArgumentException. An index outside the source
     * list throws IndexOutOfBoundsException. A non-integral number is truncated by toInt, so 2.9
     * selects element 2.
     */
    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val index = (o as Number).toInt()
                return (target as ItemLambda).invoke((source as List<*>)[index])
            }
            1 -> {
                val index = (o as Number).toInt()
                // Variants that cast to ArrayList fail on any other List implementation, even when
                // the element type fits.
                return (target as ItemLambda).invoke((source as ArrayList<*>)[index])
            }
            2 -> {
                val index = (o as Number).toInt()
                return (target as ItemLambda).invoke((source as ArrayList<*>)[index])
            }
            3 -> {
                val index = (o as Number).toInt()
                return (target as ItemLambda).invoke((source as List<*>)[index])
            }
            4 -> {
                val index = (o as Number).toInt()
                return (target as ItemLambda).invoke((source as ArrayList<*>)[index])
            }
            5 -> {
                val index = (o as Number).toInt()
                return (target as ItemLambda).invoke((source as List<*>)[index])
            }
            6 -> {
                val index = (o as Number).toInt()
                return (target as ItemLambda).invoke((source as List<*>)[index])
            }
            7 -> {
                val index = (o as Number).toInt()
                return (target as ItemLambda).invoke((source as ArrayList<*>)[index])
            }
            8 -> {
                val index = (o as Number).toInt()
                return (target as ItemLambda).invoke((source as List<*>)[index])
            }
            9 -> {
                val index = (o as Number).toInt()
                return (target as ItemLambda).invoke((source as ArrayList<*>)[index])
            }
            10 -> {
                val index = (o as Number).toInt()
                return (target as ItemLambda).invoke((source as List<*>)[index])
            }
            11 -> {
                val index = (o as Number).toInt()
                return (target as ItemLambda).invoke((source as ArrayList<*>)[index])
            }
            12 -> {
                val kind = o as String
                val viewModel = target as SearchViewModel
                val id = (source as Profile).id
                // Builds a ProfileEventTask from the view model, the profile id and the kind
                // string. It passes that task to hf.f0_2.y together with the value
                // androidx.lifecycle.q0_2.i derives from the view model, discards that call's
                // result and returns the unit value.
                hf.f0_2.y(androidx.lifecycle.q0_2.i(viewModel), null, ProfileEventTask(viewModel, id, kind, null, 16), 3)
                return ie.a0_2.a
            }
            13 -> {
                val index = (o as Number).toInt()
                return (target as IndexedItemLambda).invoke(index, (source as List<*>)[index])
            }
            14 -> {
                val index = (o as Number).toInt()
                return (target as ItemLambda).invoke((source as List<*>)[index])
            }
            15 -> {
                val index = (o as Number).toInt()
                return (target as ItemLambda).invoke((source as List<*>)[index])
            }
            16 -> {
                val index = (o as Number).toInt()
                return (target as IndexedItemLambda).invoke(index, (source as List<*>)[index])
            }
            17 -> {
                val shown = source as z0.v0_2
                if (!(target as w0.x8_2).isVisible) {
                    shown.value = false
                }
                // Always returns false. The only effect is clearing the flag when the target
                // reports it is not visible; a visible target leaves the flag unchanged.
                return false
            }
            else -> throw IllegalArgumentException("no case $variant")
        }
    }
}
