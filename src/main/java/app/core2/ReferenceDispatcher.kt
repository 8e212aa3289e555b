/*
 * Routes a bound two-argument call to one of several operations, chosen by the kind given at
 * construction, after casting the bound receiver and both arguments to the types that operation
 * needs. Kinds 1 and 2 act on a wishlist view model only while it is loaded, kind 3 edits one
 * schedule entry in a listing form's state, and kinds 6 and 7 pass the receiver and arguments on
 * to another function. Kinds without a body throw IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core2

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.directory2.GalleryPhoto
import app.directory2.GalleryRepository
import app.ui2.HoraireEdit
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
     * A receiver or argument of the wrong type for the selected kind fails with ClassCastException
     * before any state changes.
     */
    override fun invoke(a: Any?, b: Any?): Any? =
        when (kind) {
            1 -> {
                val key = a as String
                val uri = b as Uri
                val m = receiver as WishlistViewModel
                // the query only counts while uploading is enabled
                val query = if (m.isLoaded) m.currentKey else null
                // A key already in pendingUris is skipped, so a second call for the same key does
                // not start a second upload.
                if (query != null && !m.state.value.pendingUris.containsKey(key)) {
                    m.startUpload(query, key, uri)
                }
                Unit
            }
            2 -> {
                val photo = a as GalleryPhoto
                val text = b as String
                val m = receiver as WishlistViewModel
                val query = if (m.isLoaded) m.currentKey else null
                if (query != null) {
                    val uid = FirebaseAuth.getInstance().currentUser?.uid
                    if (uid != null) {
                        // The contest is filed in viewModelScope without waiting, so invoke
                        // returns Unit at once and the work is cancelled if the view model is
                        // cleared.
                        m.viewModelScope.launch {
                            GalleryRepository.fileContest(query, uid, photo, text)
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
                // An index outside the list, such as 3 for a list of size 3, is ignored and the
                // state is left unchanged.
                if (index >= 0 && index < horaires.size) {
                    horaires[index] = horaire
                    state.value = state.value.copy(horaires = horaires)
                }
                Unit
            }
            // Kinds 0, 4 and 5 are library internals kept in ReferenceDispatcherLibraryCases.kt.
            0, 4, 5 -> throw IllegalStateException("ReferenceDispatcher kind $kind is not built")
            6 -> kg.u_2.h(receiver as s5.q_2, a as (Any?) -> Any?, b as Continuation<Any?>)
            7 -> kg.u_2.h(receiver as s5.q_2, a as (Any?) -> Any?, b as Continuation<Any?>)
            else -> throw IllegalStateException("ReferenceDispatcher kind $kind is not built")
        }
}
