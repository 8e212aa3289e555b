// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.data

import android.net.Uri
import app.common.Cities
import app.directory2.PostDraft
import app.directory.BannerType
import app.ui2.PostAdViewModel as PostEditorViewModel
import app.ranking.SearchTextUtils.normalize
import com.evletia.annuairepro242.data.model.CategoryUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import org.json.JSONObject

// kind 0 writes a value inside a write scope, kind 1 extracts a post from an image
class ExtractPostUseCase : SuspendLambda, (Any?, Continuation<Any?>) -> Any? {

    /**
     * The constructor always sets kind to 1 and create builds the same variant, so invokeSuspend
     * never branches on it.
     */
    val kind: Int
    /**
     * label is the resume point: 0 starts, 1 follows image encoding, 2 follows the extract
     * request, 3 follows the upload await, and other values throw.
     */
    var label = 0
    /**
     * scope holds the value handed to invoke and is used once at entry 0 to launch the upload; it
     * is cleared before every suspension.
     */
    var scope: Any? = null
    /**
     * out carries the pending upload Deferred, or null outside admin mode, across the suspensions
     * at labels 1 and 2.
     */
    var out: Any? = null
    /**
     * state keeps the server reply while the upload is awaited at label 3.
     */
    var state: Any? = null
    val request: Any?
    val input: Any?
    // kind 0: publish the written value afterwards; kind 1: use the admin endpoint
    val adminMode: Boolean

    constructor(
        viewModel: PostEditorViewModel,
        adminMode: Boolean,
        uri: Uri,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 1
        input = viewModel
        this.adminMode = adminMode
        request = uri
    }

    /**
     * Copies the view model, admin flag and uri into a new instance and keeps value as scope; in
     * admin mode it must be a CoroutineScope, or the cast at entry 0 throws.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val next = completion as Continuation<Any?>
        val lambda = when (kind) {
            else -> ExtractPostUseCase(input as PostEditorViewModel, adminMode, request as Uri, next)
        }
        lambda.scope = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Continuation<Any?>): Any? =
        (create(value, completion) as ExtractPostUseCase).invokeSuspend(Result.success(Unit))

    /**
     * The work marks the UI as reading, starts the upload in admin mode, encodes the image, sends
     * it for extraction, awaits the upload, then merges everything into the UI state in one
     * update.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val entry = label
        val uri = request as Uri
        val viewModel = input as PostEditorViewModel
        val uiState = viewModel._state
        val admin = adminMode
        val response: JSONObject?
        val uploaded: String?
        if (entry == 3) {
            response = state as JSONObject?
            uploaded = result.getOrThrow() as String?
        } else {
            val pending: Deferred<*>?
            val reply: JSONObject?
            when (entry) {
                0, 1 -> {
                    val encoded: String?
                    if (entry == 0) {
                        result.getOrThrow()
                        // Clears the previous error and AI note and records the captured uri
                        // before any work, so the UI can show progress for this image.
                        uiState.update { it.copy(error = null, reading = true, capture = uri, aiNote = null) }
                        // The photo upload runs concurrently in the caller's scope and is awaited
                        // only after the extraction reply, so both network calls overlap.
                        pending = if (admin) {
                            (scope as CoroutineScope).async { viewModel.uploader.uploadPhoto(uri, BannerType.BANNER) }
                        } else {
                            null
                        }
                        // Any encoding failure becomes null, which skips the request and leads to
                        // the generic failure message.
                        encoded = try {
                            scope = null
                            out = pending
                            label = 1
                            val data = (suspend { viewModel.encodePostImage(uri) }).startCoroutineUninterceptedOrReturn(this)
                            if (data === suspended) return suspended
                            data as String?
                        } catch (e: Throwable) {
                            null
                        }
                    } else {
                        pending = out as Deferred<*>?
                        encoded = try {
                            result.getOrThrow() as String?
                        } catch (e: Throwable) {
                            null
                        }
                    }
                    if (encoded == null) {
                        reply = null
                    } else {
                        scope = null
                        out = pending
                        state = null
                        label = 2
                        // The path depends on admin mode, and the body carries the encoded image
                        // under imageData; unlike encoding, a failure here is not caught and
                        // leaves invokeSuspend.
                        val answer = (suspend { viewModel.jobs.request(
                            "POST",
                            if (admin) "/admin/posts/extract" else "/posts/extract",
                            JSONObject().put("imageData", encoded),
                            ) }).startCoroutineUninterceptedOrReturn(this
                        )
                        if (answer === suspended) return suspended
                        reply = answer as JSONObject?
                    }
                }
                2 -> {
                    pending = out as Deferred<*>?
                    reply = result.getOrThrow() as JSONObject?
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            response = reply
            // Without an upload, uploaded stays null and the draft keeps its current image.
            if (pending == null) {
                uploaded = null
            } else {
                scope = null
                out = null
                state = reply
                label = 3
                val awaited = (suspend { pending.await() }).startCoroutineUninterceptedOrReturn(this)
                if (awaited === suspended) return suspended
                uploaded = awaited as String?
            }
        }

        // An empty image makes both update branches keep draft.image.
        val image = uploaded ?: ""
        // The merge runs inside update, which may rerun the lambda if the state changed meanwhile,
        // so everything it builds is recomputed from current.
        uiState.update { current ->
            if (response != null && !response.has("error")) {
                // filled collects the keys of fields taken from the reply, in order; its size
                // drives the note and it becomes aiFields.
                val filled = LinkedHashSet<String>()
                val cats = response.optJSONArray("cats")
                val ids = ArrayList<String>()
                // A missing cats array means no iterations; non-object entries are skipped, while
                // an entry without an id still adds an empty string.
                for (index in 0 until (cats?.length() ?: 0)) {
                    val id = cats?.optJSONObject(index)?.optString("id")
                    if (id != null) ids.add(id)
                }
                // The first cats id found among current.categories wins; otherwise a category
                // whose normalized name equals the normalized, non-blank metier text.
                val category: CategoryUiModel? =
                    ids.firstNotNullOfOrNull { id -> current.categories.firstOrNull { it.id == id } }
                        ?: current.categories.firstOrNull {
                            !optTrimmedString(response, "metier").isBlank() &&
                                normalize(it.name) == normalize(optTrimmedString(response, "metier"))
                        }
                // A city is accepted only when its normalized form matches an entry of Cities.ALL,
                // and the list's own spelling is stored.
                val city = Cities.ALL.firstOrNull { normalize(it) == normalize(optTrimmedString(response, "city")) }
                val phone = optTrimmedString(response, "phone")
                var contactMode = "email"
                val email = optTrimmedString(response, "email")
                val draft = current.draft
                // Each field follows one pattern: trimmed reply text, cut to a length limit, is
                // kept only when non-blank or valid, else the draft value stays; a 75-character
                // title keeps its first 60.
                val title = addIfPresent(filled, "title", optTrimmedString(response, "title").take(60),
                    !optTrimmedString(response, "title").isBlank()) as String? ?: draft.title
                val company = addIfPresent(filled, "company", optTrimmedString(response, "company").take(60),
                    !optTrimmedString(response, "company").isBlank()) as String? ?: draft.company
                // Enumerated fields need the exact trimmed string to appear in the matching
                // PostDraft list.
                val contract = addIfPresent(filled, "contract", optTrimmedString(response, "contract"),
                    PostDraft.contractTypes.contains(optTrimmedString(response, "contract"))) as String?
                    ?: draft.contract
                val cityName = addIfPresent(filled, "city", city, city != null) as String? ?: draft.city
                val district = addIfPresent(filled, "district", optTrimmedString(response, "district").take(40),
                    !optTrimmedString(response, "district").isBlank()) as String? ?: draft.district
                val categoryId = addIfPresent(filled, "metier", category?.id, category != null) as String?
                    ?: draft.metier
                // The label falls back to the draft's only when no category matched, keeping it in
                // step with categoryId.
                val categoryName = category?.name ?: draft.metierLabel
                val description = addIfPresent(filled, "description",
                    optTrimmedString(response, "description").take(600),
                    !optTrimmedString(response, "description").isBlank()) as String? ?: draft.description
                val profile = addIfPresent(filled, "profil", optTrimmedString(response, "profil").take(300),
                    !optTrimmedString(response, "profil").isBlank()) as String? ?: draft.profil
                val experience = addIfPresent(filled, "experience", optTrimmedString(response, "experience"),
                    PostDraft.experienceLevels.contains(optTrimmedString(response, "experience"))) as String?
                    ?: draft.experience
                val diploma = addIfPresent(filled, "diplome", optTrimmedString(response, "diplome"),
                    PostDraft.diplomaLevels.contains(optTrimmedString(response, "diplome"))) as String?
                    ?: draft.diplome
                val salary = addIfPresent(filled, "salaire", optTrimmedString(response, "salaire").take(40),
                    !optTrimmedString(response, "salaire").isBlank()) as String? ?: draft.salaire
                // optInt gives 0 for a missing key, so only counts of 1 or more replace the draft;
                // "postes": 3 sets 3 and marks postes filled.
                val positions = addIfPresent(filled, "postes", response.optInt("postes"),
                    response.optInt("postes") >= 1) as Int? ?: draft.postes
                // The deadline must lie after the device clock's current time; a missing key gives
                // 0 and is rejected.
                val deadline = addIfPresent(filled, "deadline", response.optLong("deadline"),
                    response.optLong("deadline") > System.currentTimeMillis()) as Long? ?: draft.deadline
                val apply = addIfPresent(filled, "apply", optTrimmedString(response, "apply").take(200),
                    !optTrimmedString(response, "apply").isBlank()) as String? ?: draft.apply
                val phoneValue = addIfPresent(filled, "phone", phone, !phone.isBlank()) as String? ?: draft.phone
                val emailValue = addIfPresent(filled, "email", email, !email.isBlank()) as String? ?: draft.email
                // A phone selects whatsapp; an email alone keeps email; with neither, admin mode
                // uses team and otherwise the draft's mode stays.
                if (!phone.isBlank()) {
                    contactMode = "whatsapp"
                } else if (email.isBlank()) {
                    contactMode = if (admin) "team" else draft.contactMode
                }
                // A usable reply always turns the draft into an offer.
                val updated = draft.copy(
                    kind = "offer",
                    metier = categoryId,
                    metierLabel = categoryName,
                    title = title,
                    description = description,
                    city = cityName,
                    district = district,
                    contract = contract,
                    contactMode = contactMode,
                    phone = phoneValue,
                    email = emailValue,
                    company = company,
                    image = if (image.isBlank()) draft.image else image,
                    profil = profile,
                    experience = experience,
                    diplome = diploma,
                    salaire = salary,
                    postes = positions,
                    deadline = deadline,
                    apply = apply
                )
                val message = if (filled.isEmpty()) {
                    "L'IA n'a rien trouvé de lisible : remplissez à la main."
                } else {
                    // Example: three filled keys give "3 champs remplis", while one gives the
                    // singular.
                    val plural = if (filled.size > 1) "s" else ""
                    "Lue par l'IA : ${filled.size} champ$plural rempli$plural. Relisez les champs marqués IA."
                }
                current.copy(draft = updated, reading = false, aiNote = message, aiFields = filled)
            } else {
                // On a missing reply or one with an error key, only the uploaded image is applied
                // and aiFields stays as it was.
                val updated = current.draft.copy(image = if (image.isBlank()) current.draft.image else image)
                // A non-blank error text from the server is shown as is; otherwise the generic
                // failure note is used.
                val message = response?.optString("error")?.takeIf { !it.isBlank() }
                    ?: "L'IA n'a pas pu lire l'image : remplissez à la main."
                current.copy(draft = updated, reading = false, aiNote = message)
            }
        }
        return Unit
    }

    companion object {

        // Records the key as filled and returns the value only when it is present and accepted
        @JvmStatic
        fun addIfPresent(set: LinkedHashSet<String>, key: String, value: Any?, condition: Boolean): Any? =
            if (value != null && condition) {
                // Returning null lets callers fall back to the draft value with the Elvis
                // operator.
                set.add(key)
                value
            } else {
                null
            }

        /**
         * optString yields an empty string for a missing key, so callers can test the trimmed
         * result with isBlank.
         */
        @JvmStatic
        fun optTrimmedString(obj: JSONObject, key: String): String {
            return obj.optString(key).trim()
        }
    }
}
