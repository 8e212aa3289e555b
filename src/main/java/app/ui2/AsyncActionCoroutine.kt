/*
 * Runs five small suspend state machines in one class, picked by variant: an admin desk refresh, a
 * moderation decision on a post, validation and submission of a post draft, the start of a
 * WhatsApp verification, and a scale animation. create copies the variant's fields into a fresh
 * instance tied to a continuation. invoke calls create and then invokeSuspend on that instance.
 * invokeSuspend uses label to know which step to resume after a suspending call returned
 * COROUTINE_SUSPENDED. Each branch writes its view model's state flow through compare-and-set
 * retry loops, and the private helpers at the end start each suspend call with this coroutine as
 * its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.ui2

import app.directory2.ApiRequestException
import app.directory2.PostDraft
import app.directory2.StartVerificationTask
import app.directory2.UserPost
import app.profile.AuthPhase
import app.profile.AuthState
import app.profile.CreateProfileViewModel as WhatsAppVerifyViewModel
import app.whatsapp.WaStart as VerificationSession
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.ui2.PostAdViewModel as PostEditorViewModel

/**
 * Suspend lambdas sharing one class, selected by [variant]: admin desk refresh, post moderation,
 * post submission, WhatsApp verification start and a scale animation.
 */
class AsyncActionCoroutine : oe.i_2, we.e_2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the first step, then 1 or 2 after the matching suspending call. Any
     * value a branch does not expect makes invokeSuspend throw IllegalStateException.
     */
    @JvmField var label: Int = 0
    /**
     * Chooses the branch in create and invokeSuspend: 0 admin desk, 1 moderation, 2 post
     * submission, 3 verification start, and any other value the animation.
     */
    @JvmField val variant: Int
    /**
     * Holds the view model for variants 0 and 2, the post for variant 1, the nullable link-opening
     * callback for variant 3 and the animation spec for the animation.
     */
    @JvmField val target: Any?
    @JvmField val flag: Boolean
    /**
     * Holds the main object for variant 1, variant 3 and the animation. Variants 0 and 2 reuse it
     * to keep the scope or the draft across a suspension.
     */
    @JvmField var captured: Any? = null

    /**
     * Used for variants 0 and 2, which need only a view model and the flag, so captured starts out
     * null.
     */
    constructor(viewModel: androidx.lifecycle.ViewModel?, flag: Boolean, completion: me.c_2<Any?>?, variant: Int) :
        super(2, completion) {
        this.variant = variant
        target = viewModel
        this.flag = flag
    }

    /**
     * Used for variant 3 and the animation, where captured and target carry two separate objects.
     */
    constructor(captured: Any?, flag: Boolean, target: Any?, completion: me.c_2<Any?>?, variant: Int) :
        super(2, completion) {
        this.variant = variant
        this.captured = captured
        this.flag = flag
        this.target = target
    }

    /**
     * Variant 1 only: the view model goes to captured and the post being moderated goes to target.
     */
    constructor(viewModel: ProfileViewModel?, post: UserPost?, flag: Boolean, completion: me.c_2<Any?>?) :
        super(2, completion) {
        variant = 1
        captured = viewModel
        target = post
        this.flag = flag
    }

    /**
     * Builds a new instance of the same variant bound to completion. Only variant 0 keeps the
     * incoming value, the scope passed by invoke, in captured; the other variants ignore it.
     */
    override fun create(value: Any?, completion: me.c_2<*>): me.c_2<Unit> {
        val continuation = completion as me.c_2<Any?>
        when (variant) {
            0 -> {
                val coroutine = AsyncActionCoroutine(target as RatingViewModel, flag, continuation, 0)
                coroutine.captured = value
                return coroutine
            }
            1 -> return AsyncActionCoroutine(captured as ProfileViewModel, target as UserPost, flag, continuation)
            2 -> return AsyncActionCoroutine(target as PostEditorViewModel, flag, continuation, 2)
            3 -> {
                val viewModel = captured as WhatsAppVerifyViewModel
                val openLink = target as we.c_2<Any?, Any?>?
                return AsyncActionCoroutine(viewModel, flag, openLink, continuation, 3)
            }
            else -> {
                // This fallback always builds variant 4, whatever number this instance holds.
                val animatable = captured as o.c_2
                val spec = target as o.c1_2
                return AsyncActionCoroutine(animatable, flag, spec, continuation, 4)
            }
        }
    }

    /**
     * A fresh instance from create starts at label 0 with unit as its first resumed value, so this
     * instance's own label is never advanced by invoke.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val scope = o1 as hf.c0_2
        val continuation = o2 as me.c_2<*>
        return (create(scope, continuation) as AsyncActionCoroutine).invokeSuspend(Result.success(ie.a0_2.a))
    }

    /**
     * Runs the selected branch from the step in label. Before each suspending call, label is set
     * to the next step. If the call suspends, the later resume brings its result in resumed, and
     * the branch takes that as the call's result.
     */
    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = resumed.value
        val unit = ie.a0_2.a
        val suspended = ne.a_2.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val viewModel = target as RatingViewModel
                val state = viewModel._state
                val repository = viewModel.repository
                val scope = captured as hf.c0_2?
                val loaded: Any?
                if (label == 0 || label == 1) {
                    val admin: Any?
                    if (label == 0) {
                        je.z_2.N(result)
                        // Keeps the scope across the checkAdmin suspension because the launch
                        // below needs it afterwards.
                        captured = scope
                        label = 1
                        // label is set to 1 before the call, so a resume after suspension lands in
                        // the else branch below with the Boolean in result.
                        admin = repository.checkAdmin(this)
                        if (admin === suspended) {
                            return suspended
                        }
                    } else {
                        je.z_2.N(result)
                        admin = result
                    }

                    // A non-admin stops here, so neither isSuper nor the item list is touched.
                    if (!(admin as Boolean)) {
                        return unit
                    }
                    // Retries until compareAndSet succeeds, so an update made concurrently is
                    // reread and kept rather than overwritten.
                    do {
                        val current = state.value as AdminDeskUiState
                        val updated = current.copy(isSuper = true)
                    } while (!state.j(current, updated))

                    hf.f0_2.y(scope!!, null, a0.c1_2(viewModel, null, 5), 3)

                    // captured is cleared before the second suspension because the label 2 path
                    // never reads the scope.
                    captured = null
                    label = 2
                    // flag is passed straight to loadItems, and label 2 routes a resumed result to
                    // the branch below.
                    loaded = repository.loadItems(flag, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                } else if (label == 2) {
                    je.z_2.N(result)
                    loaded = result
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val items = loaded as List<*>
                do {
                    val current = state.value as AdminDeskUiState
                    val updated = current.copy(todos = items, todosLoaded = true)
                } while (!state.j(current, updated))
                return unit
            }
            1 -> {
                val post = target as UserPost
                val viewModel = captured as ProfileViewModel
                val approved: Any?
                when (label) {
                    0 -> {
                        je.z_2.N(result)
                        val repository = viewModel.jobs
                        val postId = post.id
                        label = 1
                        // flag is passed as the approve argument for this post's id.
                        approved = repository.decidePost(postId, flag, this)
                        if (approved === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        je.z_2.N(result)
                        approved = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A true result removes the post from pending. A false one leaves the list
                // unchanged and shows only the failure message.
                val primaryAdmin = approved as Boolean
                val state = viewModel._state

                do {
                    val current = state.value as AdminPostsUi
                    val pending: List<*> = if (primaryAdmin) {
                        val remaining = ArrayList<Any?>()
                        // Drops every pending entry whose id equals the decided post's id,
                        // including repeats.
                        for (item in current.pending) {
                            if (!(item as UserPost).id.equals(post.id)) {
                                remaining.add(item)
                            }
                        }
                        remaining
                    } else {
                        current.pending
                    }
                    // Examples: true with flag true gives the online message, true with flag false
                    // gives the refused message, and false always gives the failure text.
                    val message = when {
                        !primaryAdmin -> "Action impossible (droits ou réseau)."
                        flag -> "Annonce mise en ligne."
                        else -> "Annonce refusée."
                    }
                    val updated = current.copy(pending = pending as List<UserPost>, message = message)
                } while (!state.j(current, updated))
                return unit
            }
            2 -> {
                val viewModel = target as PostEditorViewModel
                val state = viewModel._state
                val draft: PostDraft
                val submitted: Any?
                when (label) {
                    0 -> {
                        je.z_2.N(result)
                        // The draft is read from state only at label 0. The resume path takes it
                        // back from captured instead.
                        draft = (state.value as PostUi).draft
                        val missing = mutableListOf<String>()

                        // Collects the labels of missing fields in check order. Example: an offer
                        // with metier, contract and contact filled, title "ab" and a blank city
                        // gives "Il manque le titre, la ville.", because "ab" trims to 2
                        // characters, which is below 3.
                        if (draft.metier.isBlank()) missing.add("le métier")
                        if (draft.kind == "offer" && draft.title.trim().length < 3) {
                            missing.add("le titre")
                        }
                        if (draft.kind == "offer" && draft.contract.isBlank()) {
                            missing.add("le contrat")
                        }
                        if (draft.city.isBlank()) missing.add("la ville")

                        // Any contact mode other than email and team is checked as a phone number,
                        // counting digits only. Example: "06 12 34 56" has 8 digits, so it is
                        // reported missing.
                        when (draft.contactMode) {
                            "email" -> {
                                if (!draft.email.contains('@')) missing.add("l'e-mail de contact")
                            }
                            "team" -> {
                                // Pas de validation requise
                            }
                            else -> {
                                val digits = draft.phone.count { it.isDigit() }
                                if (digits < 9) missing.add("le numéro de contact")
                            }
                        }

                        // With anything missing, the message is set and submitPost is never
                        // called.
                        if (missing.isNotEmpty()) {
                            do {
                                val current = state.value as PostUi
                                val updated = PostUi.copy(current, null, null, false,
                                    "Il manque ${missing.joinToString(", ")}.", null, null, false, null, null, null,
                                    2039)
                            } while (!state.j(current, updated))
                            return unit
                        }

                        do {
                            val current = state.value as PostUi
                            val updated = PostUi.copy(current, null, null, true, null, null, null, false, null, null,
                                null, 2035)
                        } while (!state.j(current, updated))
                        val repository = viewModel.jobs
                        // Stored so the outcome messages can still read the draft after a
                        // suspension.
                        captured = draft
                        label = 1
                        // flag is passed as the relay argument, and label 1 sends a resumed result
                        // to the branch below.
                        submitted = repository.submitPost(draft, flag, this)
                        if (submitted === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        draft = captured as PostDraft
                        je.z_2.N(result)
                        submitted = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The result is read as a pair: first the status code, then an optional message.
                val outcome = submitted as ie.j_2<*, *>
                val statusCode = outcome.first as String?
                val message = outcome.second as String?

                do {
                    val current = state.value as PostUi
                    // For "live", a non-blank draft id gives the edit message. Otherwise the kind
                    // "request" or anything else picks a sentence naming the draft's city.
                    val updated = if (statusCode == "live") {
                        val city = draft.city
                        val doneMessage = if (!draft.id.isBlank()) {
                            "Modifications enregistrées."
                        } else if (draft.kind == "request") {
                            "Votre demande est en ligne : les pros de ce métier à " + city + " sont prévenus."
                        } else {
                            "Votre offre est en ligne : les personnes qui cherchent ce métier à " + city +
                                " sont prévenues."
                        }
                        PostUi.copy(current, null, null, false, null, "live", doneMessage, false, null, null, null,
                            1995)
                    } else if (statusCode == "pending") {
                        // For "pending", a blank message is replaced by the default text, and the
                        // sentence about being notified is always appended.
                        val notice = (if (message!!.isBlank()) "Envoyée : l'équipe la vérifie avant publication."
                        else message).toString() + " Vous serez prévenu dès qu'elle est en ligne."
                        PostUi.copy(current, null, null, false, null, "pending", notice, false, null, null, null,
                            1995)
                    } else {
                        // Any other status, null included, shows the message, or "Publication
                        // impossible." when the message is blank.
                        PostUi.copy(current, null, null, false,
                            if (message!!.isBlank()) "Publication impossible." else message, null, null, false, null,
                            null, null, 2035)
                    }
                } while (!state.j(current, updated))
                return unit
            }
            3 -> {
                // Reads profile id, purpose, verifier and state once. They are used on both the
                // first run and the resume.
                val viewModel = captured as WhatsAppVerifyViewModel
                val profileId = viewModel.profileId
                val purpose = viewModel.purpose
                val verifier = viewModel.verifier
                val state = viewModel._state
                when (label) {
                    // Only the first run updates state before starting. At label 1 this is skipped
                    // and control goes straight into the try.
                    0 -> {
                        je.z_2.N(result)
                        do {
                            val current = state.value as AuthState
                            val updated = AuthState.copy(current, null, true, null, false, null, 0, 0L, null, null,
                                false, false, null, null, 8177)
                        } while (!state.j(current, updated))
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The start call and every later step sit inside the try, so an exception there
                // sets the phase back to INTRO with an error message.
                try {
                    val created: Any?
                    if (label == 1) {
                        je.z_2.N(result)
                        created = result
                    } else {
                        label = 1
                        // label is set to 1 first, so a suspended start resumes into the branch
                        // just above with the session in result.
                        created = hf.f0_2.H(pf.d_2.c, StartVerificationTask(verifier, purpose, profileId, null), this)
                        if (created === suspended) {
                            return suspended
                        }
                    }
                    val session = created as VerificationSession
                    // The session and start time are stored on the view model and written to the
                    // wa_pending preferences with apply, so they are kept beyond this coroutine.
                    viewModel.session = session
                    val startedAt = System.currentTimeMillis()
                    viewModel.startedAt = startedAt
                    val sessionId = session.id
                    val waLink = session.waLink
                    val poll = session.poll
                    verifier.context.getSharedPreferences("wa_pending", 0).edit().putString("id", sessionId)
                        .putString("poll", poll).putString("purpose", purpose.key)
                        .putString("profileId", profileId ?: "").putString("waLink", waLink)
                        .putLong("startedAt", startedAt).apply()
                    do {
                        val current = state.value as AuthState
                        // The deadline is startedAt plus 305000 ms, five minutes and five seconds.
                        // Example: a start at 1000 gives 306000.
                        val deadline = viewModel.startedAt + 300000L + 5000
                        val updated = AuthState.copy(current, if (flag) AuthPhase.QR else AuthPhase.CHECKING, false,
                            null, false, waLink, 0, deadline, null, null, false, false, null, null, 8076)
                    } while (!state.j(current, updated))
                    // Without flag, the link is opened through the callback. A false return
                    // cancels the pending session and goes back to INTRO, while a null callback
                    // skips this check.
                    if (!flag) {
                        val openLink = target as we.c_2<Any?, Any?>?
                        if (openLink != null && !(openLink.invoke(waLink) as Boolean)) {
                            viewModel.cancelPending()
                            do {
                                val current = state.value as AuthState
                                val updated = AuthState.copy(current, AuthPhase.INTRO, false, null, true, null, 0, 0L,
                                    null, null, false, false, null, null, 8182)
                            } while (!state.j(current, updated))
                            return unit
                        }
                    }
                    // Polling starts only when the view model reports resumed, and it is given
                    // !flag.
                    if (viewModel.resumed) {
                        viewModel.startPolling(!flag)
                    }
                    return unit
                } catch (e: ApiRequestException) {
                    // An ApiRequestException shows its own message. The catch below handles any
                    // other exception.
                    do {
                        val current = state.value as AuthState
                        val updated = AuthState.copy(current, AuthPhase.INTRO, false, e.message, false, null, 0, 0L,
                            null, null, false, false, null, null, 8184)
                    } while (!state.j(current, updated))
                    return unit
                } catch (e: Exception) {
                    // Any other exception is reported as a missing Internet connection.
                    do {
                        val current = state.value as AuthState
                        val updated = AuthState.copy(current, AuthPhase.INTRO, false,
                            "Pas de connexion Internet. Réessayez.", false, null, 0, 0L, null, null, false, false,
                            null, null, 8184)
                    } while (!state.j(current, updated))
                    return unit
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        je.z_2.N(result)
                        val animatable = captured as o.c_2
                        // flag true animates to a scale of 1, and false animates to 0.8.
                        val targetValue = if (flag) 1f else 0.8f
                        val spec = target as o.c1_2
                        label = 1
                        if (animateTo(animatable, targetValue, spec, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> je.z_2.N(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }
        }
    }
}

// The state flows' compareAndSet and the repositories' suspend functions as this class calls them in
// compiled form (state.j(expect, update); a suspend call with this coroutine as its continuation,
// which gives COROUTINE_SUSPENDED or the result).

@Suppress("UNCHECKED_CAST")
private fun kotlinx.coroutines.flow.MutableStateFlow<*>.j(expect: Any?, update: Any?): Boolean =
    (this as kotlinx.coroutines.flow.MutableStateFlow<Any?>).compareAndSet(expect, update)

/**
 * Returns COROUTINE_SUSPENDED, or the Boolean directly when checkAdmin completes without
 * suspending.
 */
@Suppress("UNCHECKED_CAST")
private fun app.directory2.ModerationPanel.checkAdmin(continuation: kotlin.coroutines.Continuation<*>): Any? =
    (suspend { checkAdmin() }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Boolean>)

/**
 * Returns COROUTINE_SUSPENDED, or the loaded list directly when loadItems completes without
 * suspending.
 */
@Suppress("UNCHECKED_CAST")
private fun app.directory2.ModerationPanel.loadItems(force: Boolean, continuation: kotlin.coroutines.Continuation<*>): Any? =
    (suspend { loadItems(force) }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)

/**
 * Returns COROUTINE_SUSPENDED, or the Boolean decision directly when decidePost completes without
 * suspending.
 */
@Suppress("UNCHECKED_CAST")
private fun app.directory2.PostRepository.decidePost(id: String, approve: Boolean, continuation: kotlin.coroutines.Continuation<*>): Any? =
    (suspend { decidePost(id, approve) }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Boolean>)

/**
 * Returns COROUTINE_SUSPENDED, or the status-and-message pair directly when submitPost completes
 * without suspending.
 */
@Suppress("UNCHECKED_CAST")
private fun app.directory2.PostRepository.submitPost(draft: PostDraft, relay: Boolean, continuation: kotlin.coroutines.Continuation<*>): Any? =
    (suspend { submitPost(draft, relay) }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)

/** Animatable.animateTo(target, spec) with its defaults, with this coroutine as its continuation. */
@Suppress("UNCHECKED_CAST")
private fun animateTo(animatable: o.c_2, target: Float, spec: o.c1_2, continuation: kotlin.coroutines.Continuation<*>): Any? =
    (suspend { animatable.animateTo(target, spec) }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
