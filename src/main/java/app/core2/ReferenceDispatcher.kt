@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core2

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.directory2.GalleryPhoto
import app.ui2.HoraireEdit
import app.items.Item
import app.profile.ListingFormViewModel
import app.profile.WishlistViewModel
import com.google.firebase.auth.FirebaseAuth
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Bound two-argument function references of several owners in one class.
 *
 * `kind` selects which referenced member [invoke] forwards to.
 */
class ReferenceDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    /**
     * Each kind casts the receiver and both arguments to the types its branch expects, so a kind
     * paired with the wrong arguments throws ClassCastException.
     */
    override fun invoke(a: Any?, b: Any?): Any? =
        when (kind) {
            0 -> ComparisonHelper.compare(a as Item, b as Item)
            1 -> {
                val key = a as String
                val uri = b as Uri
                val m = receiver as WishlistViewModel
                // the query only counts while uploading is enabled
                val query = if (m.uploading) m.query else null
                // A key already present in uploads is skipped, so repeating the call for the same
                // key never starts a second upload.
                if (query != null && !m.uiState.value.uploads.containsKey(key)) {
                    m.upload(query, key, uri)
                }
                Unit
            }
            2 -> {
                val photo = a as GalleryPhoto
                val text = b as String
                val m = receiver as WishlistViewModel
                val query = if (m.uploading) m.query else null
                if (query != null) {
                    // Without a signed-in user nothing is launched. The mutation runs in
                    // viewModelScope and is cancelled along with the view model.
                    val uid = FirebaseAuth.getInstance().currentUser?.uid
                    if (uid != null) {
                        m.viewModelScope.launch {
                            m.runMutation(query, uid, photo, text)
                        }
                    }
                }
                Unit
            }
            3 -> {
                val index = (a as Number).toInt()
                val horaire = b as HoraireEdit
                val m = receiver as ListingFormViewModel
                val state = m.mutableState
                val horaires = state.value.horaires.toMutableList()
                // An out-of-range index is ignored. The state gets a new list through copy rather
                // than a change to the old one, so collectors see a new value.
                if (index >= 0 && index < horaires.size) {
                    horaires[index] = horaire
                    state.value = state.value.copy(horaires = horaires)
                }
                Unit
            }
            4 -> {
                val previous = a as u1.x_2
                val current = b as u1.x_2
                val node = receiver as p3.t_2
                if (node.A) {
                    val focused = (current as u1.y_2).a()
                    // The branch only acts when the focus flag actually changed between previous
                    // and current, not on every update.
                    if (focused != (previous as u1.y_2).a()) {
                        if (focused) {
                            val ref = Ref.ObjectRef<a0.v0_2?>()
                            // The call may or may not fill ref, so handle can stay null. The
                            // null-safe calls cover that.
                            p2.l_2.t(node, j2.d_2(3, ref, node))
                            val handle = ref.element
                            handle?.a()
                            node.E = handle
                        } else {
                            // Losing focus calls b() on the stored handle and drops it, so E never
                            // outlives the focused state.
                            node.E?.b()
                            node.E = null
                        }
                    }
                }
                Unit
            }
            5 -> {
                val previous = a as u1.x_2
                val current = b as u1.x_2
                val node = receiver as q.k0_2
                if (node.A) {
                    val focused = (current as u1.y_2).a()
                    if (focused != (previous as u1.y_2).a()) {
                        node.E?.invoke(focused)
                        val key = q.l0_2.B
                        if (focused) {
                            node.F0().launch(block = a0.c1_2(node, null, 20) as suspend CoroutineScope.() -> Unit)
                            val ref = Ref.ObjectRef<a0.v0_2?>()
                            p2.l_2.t(node, ld.s2(29, ref, node))
                            val handle = ref.element
                            handle?.a()
                            node.G = handle
                            val coordinates = node.H
                            if (coordinates != null && coordinates.X0().A && node.A) {
                                p2.l_2.j(node, key)
                            }
                        } else {
                            node.G?.b()
                            node.G = null
                            if (node.A) {
                                p2.l_2.j(node, key)
                            }
                        }
                        // This runs whenever focus changed, whether focus was gained or lost.
                        p2.l_2.o(node)
                        val source = node.D
                        if (source != null) {
                            if (focused) {
                                // Any value already held in F is passed through u.e_2 before a new
                                // u.d_2 is stored, so F holds at most one at a time.
                                val previousFocus = node.F
                                if (previousFocus != null) {
                                    node.U0(source, u.e_2(previousFocus))
                                    node.F = null
                                }
                                val focus = u.d_2()
                                node.U0(source, focus)
                                node.F = focus
                            } else {
                                val previousFocus = node.F
                                if (previousFocus != null) {
                                    node.U0(source, u.e_2(previousFocus))
                                    node.F = null
                                }
                            }
                        }
                    }
                }
                Unit
            }
            // Kinds 6 and 7 make the same call.
            6 -> kg.u_2.h(receiver as s5.q_2, a as (Any?) -> Any?, b as Continuation<Any?>)
            7 -> kg.u_2.h(receiver as s5.q_2, a as (Any?) -> Any?, b as Continuation<Any?>)
            else -> {
                val descriptor = a as vf.f_2
                val index = (b as Number).toInt()
                val marker = receiver as zf.h_2
                // The flag is written to marker.b before being returned, so both see the same
                // value.
                val marked = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
                marker.isUnmarkedNull = marked
                marked
            }
        }
}
