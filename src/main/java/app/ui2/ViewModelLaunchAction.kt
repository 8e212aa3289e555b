/*
 * Wraps a view model, read from the inherited field a, as a Function0. Kind 0 hands a new
 * ProfileViewModel built from a FirestoreViewModel to hf.f0_2.y. Any other kind does the same with
 * a JobsViewModelLoad for a JobsViewModel.
 */
package app.ui2

import app.profile.JobsViewModel
import app.profile.JobsViewModelLoad

class ViewModelLaunchAction(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        val kind: Int
) : kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The cast throws when field a does not hold the type this kind expects.
            val vm = this.a as FirestoreViewModel
            hf.f0_2.y(androidx.lifecycle.q0_2.i(vm), null, ProfileViewModel(vm, null, 1), 3)
            Unit
        }

        else -> {
            val vm = this.a as JobsViewModel
            hf.f0_2.y(androidx.lifecycle.q0_2.i(vm), null, JobsViewModelLoad(vm, null), 3)
            Unit
        }
    }
}
