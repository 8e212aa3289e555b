/*
 * Each instance is a bound function reference whose zero-argument invoke runs the branch chosen by
 * kind against the stored receiver. Most branches cast the receiver to a view model and either
 * update its uiState or launch a coroutine object in its scope, often only after a guard such as a
 * non-blank draftId. Others close a receiver's resources or walk node chains to reassign states. A
 * receiver of the wrong type for its kind fails with ClassCastException, and every branch except
 * 20 and 21 returns Unit.
 */
package app.ui2

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.lifecycle.viewModelScope
import app.profile.AuthViewModel
import app.profile.CreateProfileViewModel
import app.profile.EditProfileCoroutine
import app.profile.EditProfileListCoroutine
import app.profile.EditProfileStateCoroutine
import app.profile.EditProfileSubmitCoroutine
import app.profile.EditProfileViewModel
import app.profile.ListingFormViewModel
import app.profile.LocationLookupCoroutine
import app.profile.LocationSearchCoroutine
import app.profile.LocationSearchViewModel
import app.profile.PaymentsViewModel
import app.profile.ProfileTaskCoroutine
import com.google.android.gms.internal.measurement.qf_2
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.Closeable
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function references merged into one class; [kind] picks the target. */
class ReferenceAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The four transient fields are cleared in one copy-and-assign, so a single new
                // state is published and all other fields are kept.
                val state = (receiver as CreateProfileViewModel).uiState
                state.value = state.value.copy(
                    errorMessage = null,
                    infoMessage = null,
                    pendingAction = null,
                    dialog = null,
                )
            }
            1 -> {
                val vm = receiver as EditProfileViewModel
                // With a blank draftId this branch does nothing: no coroutine and no state change.
                // Kinds 1 and 3 to 8 share this guard.
                if (vm.draftId.isNotBlank()) {
                    vm.viewModelScope.launch(block = EditProfileCoroutine(vm, 1))
                }
            }
            2 -> (receiver as EditProfileViewModel).startDatePickerWithPicker()
            3 -> {
                val vm = receiver as EditProfileViewModel
                if (vm.draftId.isNotBlank()) {
                    // The list is read from uiState before launching, so the coroutine receives
                    // this snapshot. The trailing number differs per list: 2 for keywords, 0 for
                    // services and 1 for zones.
                    val list = vm.uiState.value.keywords
                    vm.viewModelScope.launch(block = EditProfileListCoroutine(vm, list, 2))
                }
            }
            4 -> {
                val vm = receiver as EditProfileViewModel
                if (vm.draftId.isNotBlank()) {
                    val list = vm.uiState.value.services
                    vm.viewModelScope.launch(block = EditProfileListCoroutine(vm, list, 0))
                }
            }
            5 -> {
                val vm = receiver as EditProfileViewModel
                if (vm.draftId.isNotBlank()) {
                    val list = vm.uiState.value.zones
                    vm.viewModelScope.launch(block = EditProfileListCoroutine(vm, list, 1))
                }
            }
            6 -> {
                val vm = receiver as EditProfileViewModel
                if (vm.draftId.isNotBlank()) {
                    vm.viewModelScope.launch(block = EditProfileSubmitCoroutine(vm))
                }
            }
            7 -> {
                val vm = receiver as EditProfileViewModel
                if (vm.draftId.isNotBlank()) {
                    vm.viewModelScope.launch(block = EditProfileCoroutine(vm, 0))
                }
            }
            8 -> {
                val vm = receiver as EditProfileViewModel
                if (vm.draftId.isNotBlank()) {
                    // The current siret value goes to ProfileTaskCoroutine with 2, not to
                    // EditProfileListCoroutine like the other lists.
                    val list = vm.uiState.value.siret
                    vm.viewModelScope.launch(block = ProfileTaskCoroutine(vm, list, 2))
                }
            }
            9 -> {
                val vm = receiver as EditProfileViewModel
                val g1 = vm.uiState
                val value = g1.value
                // isBusy is set before launching, so a repeated call while it is still true
                // matches no branch and changes nothing. When siret is empty, geoError is set
                // whatever isBusy is.
                if (value.siret.isNotEmpty() && !value.isBusy) {
                    g1.value = value.copy(isBusy = true)
                    // The coroutine receives the pre-update value, whose isBusy is still false.
                    vm.viewModelScope.launch(block = EditProfileStateCoroutine(vm, value, 3))
                } else if (value.siret.isEmpty()) {
                    g1.value = value.copy(geoError = "Ajoutez d’abord un métier ou un secteur.")
                }
            }
            10 -> {
                val vm = receiver as LocationSearchViewModel
                val d1 = vm.uiState
                // Both fields are trimmed, but only the district must be non-blank, so an empty
                // location is still passed as an empty string.
                val s = d1.value.location.trim()
                val s1 = d1.value.district.trim()
                if (s1.isNotBlank()) {
                    vm.viewModelScope.launch(block = LocationLookupCoroutine(vm, s, s1))
                }
            }
            11 -> {
                val vm = receiver as LocationSearchViewModel
                // Kinds 11, 12, 13, 15 and 26 launch the same coroutine class and differ only in
                // the number passed. Kinds 15 and 26 both pass 2, and kinds 14 and 25 both call
                // submit.
                vm.viewModelScope.launch(block = LocationSearchCoroutine(vm, 3))
            }
            12 -> {
                val vm = receiver as LocationSearchViewModel
                vm.viewModelScope.launch(block = LocationSearchCoroutine(vm, 4))
            }
            13 -> {
                val vm = receiver as LocationSearchViewModel
                vm.viewModelScope.launch(block = LocationSearchCoroutine(vm, 5))
            }
            14 -> (receiver as LocationSearchViewModel).submit()
            15 -> {
                val vm = receiver as LocationSearchViewModel
                vm.viewModelScope.launch(block = LocationSearchCoroutine(vm, 2))
            }
            16 -> (receiver as AuthViewModel).start(null, true)
            17 -> (receiver as AuthViewModel).reset()
            18 -> {
                val vm = receiver as AuthViewModel
                // pendingOAuthSession is read once into a local, so the null check and the launch
                // use the same value. This branch launches in coroutineScope, not viewModelScope.
                val session = vm.pendingOAuthSession
                if (session != null) {
                    vm.coroutineScope.launch(block = ProfileTaskCoroutine(vm, session, 18))
                }
            }
            19 -> (receiver as PaymentsViewModel).refresh()
            20 -> return u1.a0_2.Z0((receiver as q.k0_2).I)
            21 -> {
                val view = receiver as View
                // The two version checks are independent. On API 30 and up both calls run, on 29
                // only the session lookup runs, and below 29 the branch returns null. A null
                // session also returns null.
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) {
                    c4.d_2.h(view)
                }
                if (sdk >= 29) {
                    val session: ContentCaptureSession? = t2.a_2.a(view)
                    if (session != null) {
                        return q2.r2(session, view)
                    }
                }
                return null
            }
            22 -> {
                val db = receiver as s5.q_2
                // Each of a, f and e must be set, or UninitializedPropertyAccessException is
                // thrown with the message shown. Because the scope is cancelled first, a null f or
                // e leaves the scope cancelled and nothing closed.
                val scope = db.a
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property coroutineScope has not been initialized"
                    )
                scope.cancel()
                if (db.f == null) {
                    throw UninitializedPropertyAccessException(
                        "lateinit property internalTracker has not been initialized"
                    )
                }
                val connectionManager = db.e
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property connectionManager has not been initialized"
                    )
                (connectionManager.g as u5.b_2).close()
                // h may be null and is then skipped. g is cast and closed without a null check,
                // and if that close throws, h is not reached.
                val pool: Closeable? = connectionManager.h as c6.b_2?
                pool?.close()
            }
            23 -> (receiver as ListingFormViewModel).reload()
            // update applies the copy through compareAndSet, recomputing it if uiState changed in
            // between.
            24 -> (receiver as ListingFormViewModel).uiState.update { it.copy(isDialogVisible = false) }
            25 -> (receiver as LocationSearchViewModel).submit()
            26 -> {
                val vm = receiver as LocationSearchViewModel
                vm.viewModelScope.launch(block = LocationSearchCoroutine(vm, 2))
            }
            else -> {
                // Any kind outside 0 to 26 lands here. If owner.f() returns nothing, events
                // entries are marked Inactive. Otherwise, when that node's A is true, its
                // ancestors are visited first. In every case the closing calls on owner, targets
                // and events run, and e is set false.
                val manager = receiver as u1.i_2
                val targets = manager.c
                val events = manager.d
                val owner = manager.a
                val active = owner.f()
                if (active == null) {
                    // No focused target: every pending event node becomes inactive.
                    val elements = events.b
                    val metadata = events.a
                    // metadata holds one long per group of eight one-byte slots. lastIndex = size
                    // - 2, so the final long is never scanned and a size below 2 skips the loop.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // A group is skipped when all eight bytes have the high bit set and
                            // bit 0 clear. Otherwise each byte below 128, that is with the high
                            // bit clear, marks the element at index i * 8 + j.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 for i < lastIndex and 7 at i == lastIndex. For i =
                                // lastIndex, (0).inv() is -1 and -1 ushr 31 is 1, giving 7. For i
                                // = lastIndex - 1, (-1).inv() is 0, giving 8. A group with count
                                // below 8 ends the scan.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as u1.g_2).z(u1.y_2.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else if (active.A) {
                    // X0 runs only when targets.c returns true. The state is then taken once from
                    // W0 and reused for every matching ancestor.
                    if (targets.c(active)) {
                        active.X0()
                    }
                    val state = active.W0()
                    if (!active.a.A) {
                        m2.a_2.b("visitAncestors called on an unattached node")
                    }
                    var node: p1.p_2? = active.a
                    var layoutNode: p2.f0_2? = p2.l_2.x(active)
                    var focusTargets = 0
                    // Walks up the ancestors; only the nearest focus target passes its own state on.
                    while (layoutNode != null) {
                        // The layout node's mask d is tested first, so a layout node with none of
                        // the 0x1400 bits is passed over without walking its chain.
                        if (((layoutNode.S.g as p1.p_2).d and 0x1400) != 0) {
                            while (node != null) {
                                val kinds = node.c
                                if ((kinds and 0x1400) != 0) {
                                    // focusTargets counts the nodes with bit 0x400 seen so far,
                                    // including the start node. A matching node gets state while
                                    // the count is 0 or 1 and ActiveParent from 2 on. For example,
                                    // the first 0x400 node gives count 1 and gets state, and the
                                    // next gives count 2 and gets ActiveParent.
                                    if ((kinds and 0x400) != 0) {
                                        focusTargets++
                                    }
                                    // Only u1.g_2 nodes for which events.c returns true are
                                    // assigned, and each is passed to events.l right after.
                                    if (node is u1.g_2 && events.c(node)) {
                                        if (focusTargets <= 1) {
                                            node.z(state)
                                        } else {
                                            node.z(u1.y_2.ActiveParent)
                                        }
                                        events.l(node)
                                    }
                                }
                                node = node.e
                            }
                        }
                        // v() moves to the parent layout node, and node restarts at that parent's
                        // chain entry f. It is null when there is no parent, which ends the loop.
                        layoutNode = layoutNode.v()
                        val chain: qf_2? = layoutNode?.S
                        node = if (chain != null) chain.f as p2.a2_2 else null
                    }
                    // The same byte scan as in the no-node case then runs over events, marking
                    // each flagged entry Inactive.
                    val elements = events.b
                    val metadata = events.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as u1.g_2).z(u1.y_2.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // owner.f() is called again here rather than reusing active, so the check sees the
                // state after the updates above.
                if (owner.f() == null || owner.c.W0() == u1.y_2.Inactive) {
                    owner.c()
                }
                targets.b()
                events.b()
                // e is reset only after every step above, so an exception earlier leaves it
                // unchanged.
                manager.e = false
            }
        }
        return Unit
    }
}
