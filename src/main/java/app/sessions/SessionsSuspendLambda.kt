/*
 * Runs one of several small coroutine bodies, picked by kind 0 to 10, with any other kind running
 * the last body. Each body is a resumable state machine driven by label. A body stores the next
 * label before each suspending call and returns COROUTINE_SUSPENDED, so a later invokeSuspend
 * re-enters the same branch past that call. invoke goes through create to get a fresh instance
 * with label 0 and the same captured first and second values, then starts it. The bodies relay
 * calls to wrapped blocks, gate lifecycle listening on subscribers and settings, refresh session
 * data with a fallback, drive animations and timeouts, and store remotely fetched settings.
 */
package app.sessions

import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityManager
import app.accessibility.AccessibilityTimeouts
import app.accessibility.AccessibilityViewHolderRef
import app.accessibility.ViewHolderRef
import app.animation.AnimatableRunner
import app.animation.AnimationConfig
import app.capture.ValueCollector
import app.directory2.AuthorizedRequestCoroutine
import app.directory2.SessionChangeTask
import app.pipeline.DragHandlerPair
import app.pipeline.EnabledState
import app.pipeline.MessageResult
import app.pipeline.PipelineState
import app.pipeline.ProfileUiState
import app.platform.LifecycleObserverStub
import app.priority.StatusInfo
import app.profile.ViewModelAction
import app.screen.DefaultScreenSource
import app.screen.ScreenSource
import app.sessiondata.AppSessionsConfig
import app.sessiondata.BootstrapAction
import app.sessiondata.FallbackSource
import app.sessiondata.LocationState
import app.sessiondata.RepositoryHolder
import app.sessiondata.SessionCoordinator
import app.settings.ConfigHolder
import app.settings.RemoteConfig
import app.state.ImportFilter
import app.state.SlotWrapper
import app.state.StateHolder
import app.streams.FlowHolder
import app.streams.StateStream
import app.subscribers.SessionsRepository
import app.subscription.SubscriberEntry
import app.timer.TimerHolder
import app.ui.screen.CoroutineLauncher
import com.google.android.gms.common.api.internal.k_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

// One class for several suspend lambdas; kind selects which body runs.
class SessionsSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Step counter for the running body: 0 before the first run, then 1 or 2 as set before each
     * suspension; any other value on resume makes the body throw IllegalStateException.
     */
    var label = 0
    /**
     * Selects the body in both create and invokeSuspend; set once per constructor and copied by
     * create, so a fresh instance always runs the same body.
     */
    val kind: Int
    /**
     * Mutable only because kinds 4 and 10 fill it after construction with the value passed to
     * create, which is the lambda's first argument; other kinds set it in a constructor.
     */
    var first: Any? = null
    /**
     * Captured input each body reads; its expected type depends on kind, and a mismatch shows up
     * as a ClassCastException when the body casts it.
     */
    val second: Any?

    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Leaves first null; create uses it for kinds 4 and 10 and then assigns first from its value
     * argument.
     */
    constructor(second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
    }

    /**
     * Fixes kind 6 so callers pass only the profile state and action.
     */
    constructor(first: ProfileUiState, second: ViewModelAction, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 6
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind 1; first must be a SuspendLambda, or this cast fails before the body ever runs.
     */
    constructor(first: Function2<Any?, Any?, Any?>, second: ActionModeWrapper, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 1
        this.first = first as SuspendLambda
        this.second = second
    }

    /**
     * Builds a new instance with label 0 so each call runs its own state machine. value is used
     * only by kinds 4 and 10, and any kind outside 0 to 10 is rebuilt as kind 11, which still runs
     * the last body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> SessionsSuspendLambda(first, second, completion as Continuation<Any?>, 0)
            1 -> SessionsSuspendLambda(first as Function2<Any?, Any?, Any?>, second as ActionModeWrapper, completion as Continuation<Any?>)
            2 -> SessionsSuspendLambda(first, second, completion as Continuation<Any?>, 2)
            3 -> SessionsSuspendLambda(first, second, completion as Continuation<Any?>, 3)
            4 -> SessionsSuspendLambda(second, completion as Continuation<Any?>, 4).also { it.first = value }
            5 -> SessionsSuspendLambda(first, second, completion as Continuation<Any?>, 5)
            6 -> SessionsSuspendLambda(first as ProfileUiState, second as ViewModelAction, completion as Continuation<Any?>)
            7 -> SessionsSuspendLambda(first, second, completion as Continuation<Any?>, 7)
            8 -> SessionsSuspendLambda(first, second, completion as Continuation<Any?>, 8)
            9 -> SessionsSuspendLambda(first, second, completion as Continuation<Any?>, 9)
            10 -> SessionsSuspendLambda(second, completion as Continuation<Any?>, 10).also { it.first = value }
            else -> SessionsSuspendLambda(first, second, completion as Continuation<Any?>, 11)
        }
    }

    /**
     * p2 is the caller's continuation; Unit is only the initial resume value, which the first
     * throwOnFailure accepts.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SessionsSuspendLambda).invokeSuspend(Unit)

    /**
     * value is Unit on the first run, or the outcome of the call that suspended; throwOnFailure
     * rethrows a failed outcome before the body goes on.
     */
    override fun invokeSuspend(value: Any?): Any? {
        var result: Any? = null
        when (kind) {
            // Calls the block in first with the current element of the Ref in second; the element
            // is read once at label 0, so later assignments to the Ref are not seen.
            0 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(value)
                        val block = first as Function2<Any?, Any?, Any?>
                        val item = (second as Ref.ObjectRef<*>).element
                        label = 1
                        result = block.invoke(item, this)
                        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) return result
                    }

                    // Resumed after the block suspended; the block's eventual result becomes this
                    // coroutine's result.
                    1 -> {
                        ResultKt.throwOnFailure(value)
                        result = value
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Either the block's direct result or its resumed value.
                return result
            }

            // Same relay as kind 0, except the ActionModeWrapper in second is passed to the block
            // directly.
            1 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(value)
                        val block = first as Function2<Any?, Any?, Any?>
                        val item = second as ActionModeWrapper
                        label = 1
                        result = block.invoke(item, this)
                        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) return result
                    }

                    1 -> {
                        ResultKt.throwOnFailure(value)
                        result = value
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return result
            }

            // Three steps: label 0 fetches subscribers, label 1 gets them back after a suspension,
            // and label 2 resumes after the settings refresh.
            2 -> {
                val appSessionsConfig = first as AppSessionsConfig
                val sessionsSettings = appSessionsConfig.settings

                // Label 2 skips the subscriber checks, because they already passed before
                // updateSettings was called.
                if (label != 2) {
                    if (label != 0) {
                        if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        ResultKt.throwOnFailure(value)
                        result = value
                    } else {
                        ResultKt.throwOnFailure(value)
                        label = 1
                        result = SessionsRepository.getSubscribers(this)
                        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result
                    }

                    // Only the map values are checked; the keys play no part in the decision.
                    val subscribers = (result as Map<*, *>).values
                    // With no subscribers at all, the body ends here without refreshing settings
                    // or adding a listener.
                    if (subscribers.isEmpty()) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return Unit
                    }

                    // One enabled subscriber is enough; the loop stops at the first one found.
                    var hasValidSubscriber = false
                    for (subscriber in subscribers) {
                        val entry = subscriber as SubscriberEntry
                        if (entry.subscriber.isEnabled()) {
                            hasValidSubscriber = true
                            break
                        }
                    }

                    if (!hasValidSubscriber) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return Unit
                    }

                    // Settings are refreshed before the enabled flags are read below, so the
                    // remote value reflects that update.
                    label = 2
                    if (sessionsSettings.updateSettings(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                } else {
                    ResultKt.throwOnFailure(value)
                }

                // Local overrides win over remote settings; enabled when neither says otherwise.
                val finalEnabled = sessionsSettings.localOverrides.sessionsEnabled()
                    ?: sessionsSettings.remoteSettings.sessionsEnabled()
                    ?: true

                // For example, local null and remote false give false, so no observer is added;
                // local true and remote false give true.
                if (!finalEnabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    // checkActive is called on the client before the new observer joins its
                    // lifecycleListeners.
                    val sessionLifecycleClient = appSessionsConfig.appContainer
                    val lifecycleObserverStub = LifecycleObserverStub(23)
                    sessionLifecycleClient.checkActive()
                    sessionLifecycleClient.lifecycleListeners.add(lifecycleObserverStub)
                }

                result = Unit
                return result
            }

            // Label 0 updates the data store; label 1 resumes after that update; label 2 resumes
            // after the fallback updateSession.
            3 -> {
                val state = second as LocationState
                val callback = first as RepositoryHolder

                // A failed data-store update surfaces here through throwOnFailure and is caught
                // below, so resumed failures take the same fallback as immediate ones.
                if (label != 0) {
                    if (label != 1) {
                        // Nothing remains after the fallback session update finishes.
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        ResultKt.throwOnFailure(value)
                        result = Unit
                        return result
                    }

                    try {
                        ResultKt.throwOnFailure(value)
                        result = Unit
                        return result
                    } catch (exception: Exception) {
                        Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: ${exception.message}")
                        // The fallback starts a new session only when shouldStartNewSession
                        // accepts the current state; otherwise it just logs and returns Unit.
                        if (callback.shouldStartNewSession(state)) {
                            // The new session is generated from the state's current session, and
                            // localState is replaced with a copy holding it.
                            val updatedSettings = callback.sessionGenerator.generate(state.session)
                            callback.localState = LocationState.copyOf(state, updatedSettings, null, null, 4)
                            val coordinator = callback.coordinator as SessionCoordinator
                            // The session-change task runs in the coordinator's scope without
                            // being awaited, while updateSession below is awaited.
                            CoroutineLauncher.launch(
                                CoroutineLauncher.scopeOf(coordinator.context),
                                null,
                                SessionChangeTask(coordinator, updatedSettings, null),
                                3,
                            )
                            // Resuming at label 2 ends the body, because the fallback has no
                            // further steps.
                            label = 2
                            if (RepositoryHolder.updateSession(callback, updatedSettings.id, FallbackSource.FALLBACK, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                return CoroutineSingletons.COROUTINE_SUSPENDED
                            }
                        }
                        return Unit
                    }
                }

                // First run: the data-store update below is the only suspending step unless it
                // fails.
                ResultKt.throwOnFailure(value)
                try {
                    label = 1
                    // Exceptions thrown synchronously by updateData land in the catch below, just
                    // as resumed failures do at label 1.
                    if (callback.dataStore.updateData(BootstrapAction(callback, null, 1), this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    result = Unit
                    return result
                } catch (exception: Exception) {
                    Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: ${exception.message}")
                    // Same fallback as the label 1 catch above, so both failure routes end in the
                    // same state.
                    if (callback.shouldStartNewSession(state)) {
                        val updatedSettings = callback.sessionGenerator.generate(state.session)
                        callback.localState = LocationState.copyOf(state, updatedSettings, null, null, 4)
                        val coordinator = callback.coordinator as SessionCoordinator
                        CoroutineLauncher.launch(
                            CoroutineLauncher.scopeOf(coordinator.context),
                            null,
                            SessionChangeTask(coordinator, updatedSettings, null),
                            3,
                        )
                        label = 2
                        if (RepositoryHolder.updateSession(callback, updatedSettings.id, FallbackSource.FALLBACK, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    return Unit
                }
            }

            // Starts collecting the holder's name stream with a ValueCollector built around first,
            // which is the lambda's argument.
            4 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(value)
                    result = Unit
                } else {
                    ResultKt.throwOnFailure(value)
                    val holder = second as ViewModelHolder
                    val restoredNameFlow = holder.nameState.stream
                    val initialHandler = ValueCollector(7, holder, first)
                    label = 1
                    // The result of collect is not checked: the body reports suspension and
                    // finishes only when resumed at label 1.
                    StateStream.collect(restoredNameFlow, initialHandler, this)
                    result = CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return result
            }

            // Animates the runner to 0.0f using the config in second, then ends with Unit.
            5 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(value)
                    result = Unit
                    return result
                }

                ResultKt.throwOnFailure(value)
                // The runner is taken from field c of first, which must be a k_2.
                val animatableRunner = (first as k_2).c as AnimatableRunner<*>
                val values = second as AnimationConfig
                label = 1
                if (AnimatableRunner.animateTo(animatableRunner, 0.0f, values, null, this, 12) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                result = Unit
                return result
            }

            // Sets isRunning to true around an authorized request, then back to false once that
            // request returns or resumes.
            6 -> {
                val profileUiState = first as ProfileUiState
                val loadingState = profileUiState.isRunning

                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(value)
                } else {
                    ResultKt.throwOnFailure(value)
                    loadingState.setValue(true)
                    val scope = profileUiState.lock
                    val dispatcher = profileUiState.target
                    // The request is built with the UserInput status, the state's lock and target,
                    // and the action from second.
                    val task = AuthorizedRequestCoroutine(StatusInfo.UserInput, scope, second as ViewModelAction, dispatcher, null)
                    label = 1
                    if (CoroutineLauncher.withScope(task, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }

                // Reached both directly and after a resume at label 1, so the flag is cleared once
                // on either route.
                loadingState.setValue(false)
                result = Unit
                return result
            }

            // Waits out a message's display time, then dismisses it if nothing else has resumed
            // its continuation.
            7 -> {
                val pipelineState = first as PipelineState?

                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(value)
                } else {
                    ResultKt.throwOnFailure(value)
                    // A null state ends the body before any delay, so it never reaches the
                    // dismissal below.
                    if (pipelineState == null) {
                        return Unit
                    }

                    val durationHint = pipelineState.message
                    val duration = durationHint.duration
                    val hasAction = durationHint.action != null
                    val frameview = second as ViewHolderRef?
                    val millis = when (duration.ordinal) {
                        0 -> 4000L
                        1 -> 10000L
                        2 -> Long.MAX_VALUE
                        else -> throw DragHandlerPair(7)
                    }

                    // Timeouts that fit in an Int may be stretched by accessibility settings.
                    val manager = if (frameview != null) {
                        val accessibilityManager: AccessibilityManager =
                            (frameview as AccessibilityViewHolderRef).accessibilityManager
                        // Long.MAX_VALUE does not fit in an Int, so an unlimited wait is never
                        // passed to the accessibility adjustment.
                        if (!(millis < Int.MAX_VALUE)) {
                            millis
                        } else {
                            val flags = if (hasAction) 7 else 3
                            if (Build.VERSION.SDK_INT >= 29) {
                                val effective = AccessibilityTimeouts.recommendedTimeout(accessibilityManager, millis.toInt(), flags)
                                if (effective == Int.MAX_VALUE) Long.MAX_VALUE else effective.toLong()
                            } else if (!hasAction || !accessibilityManager.isTouchExplorationEnabled) {
                                millis
                            } else {
                                Long.MAX_VALUE
                            }
                        }
                    } else {
                        millis
                    }

                    // After the delay the body resumes at label 1 and goes on to the dismissal.
                    label = 1
                    if (CoroutineLauncher.delay(manager, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }

                // Non-null here, because a null state returns before label is ever set to 1.
                val continuation = pipelineState!!.continuation
                // The check keeps an already completed continuation from being resumed a second
                // time.
                if (continuation.isActive()) {
                    continuation.resumeWith(MessageResult.Dismissed)
                }
                result = Unit
                return result
            }

            // Animates the offset back to zero, then hides the controller and runs the Runnable in
            // second.
            8 -> {
                val registry = first as TimerHolder

                if (label == 0) {
                    ResultKt.throwOnFailure(value)
                    val fab = registry.animation
                    // The delta cancels the current offset; for example, an offset of 12.5 gives
                    // animateBy(-12.5), ending at 0.
                    val delta = 0.0f - fab.offset
                    label = 1
                    val dragResult = fab.animateBy(delta, this)
                    if (dragResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                } else if (label == 1) {
                    // Resumed once the animation finishes; the hide and the Runnable run only
                    // after it ends.
                    ResultKt.throwOnFailure(value)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                (registry.controller.visibleState as StateHolder).setValue(false)
                (second as Runnable).run()
                result = Unit
                return result
            }

            // Shows the state only while the screen source is active, and afterwards dismisses it
            // if it is still visible but the source is no longer active.
            9 -> {
                val screenSource = first as ScreenSource
                val state = second as EnabledState

                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(value)
                    result = value
                } else {
                    ResultKt.throwOnFailure(value)
                    // When the source is inactive at the start, show is skipped and only the
                    // dismissal check below runs.
                    if ((screenSource as DefaultScreenSource).isActive()) {
                        label = 1
                        if (state.show(StatusInfo.PreventUserInput, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                }

                // Activity is checked again, because the source may have changed while show was
                // suspended.
                if (state.isVisible() && !(screenSource as DefaultScreenSource).isActive()) {
                    state.dismiss()
                }
                result = Unit
                return result
            }

            // Parses fetched settings JSON from first and stores them through the cache of the
            // ConfigHolder in second.
            10 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(value)
                } else {
                    ResultKt.throwOnFailure(value)
                    val holder = second as ConfigHolder
                    val json = first as JSONObject
                    Log.d("FirebaseSessions", "Fetched settings: $json")

                    var samplingRate: Int? = null
                    var sessionsEnabled: Boolean? = null
                    var samplingRateDouble: Double? = null
                    var maxAge: Int? = null

                    // Each key is read only if present, so a missing key leaves its value null.
                    if (json.has("app_quality")) {
                        val appQuality = json.get("app_quality") as JSONObject
                        // If a JSONException is thrown partway through, the values read before it
                        // are kept and the rest stay null.
                        try {
                            if (appQuality.has("sessions_enabled")) {
                                sessionsEnabled = appQuality.get("sessions_enabled") as Boolean?
                            }
                            if (appQuality.has("sampling_rate")) {
                                samplingRateDouble = appQuality.get("sampling_rate") as Double?
                            }
                            if (appQuality.has("session_timeout_seconds")) {
                                maxAge = appQuality.get("session_timeout_seconds") as Int?
                            }
                            if (appQuality.has("cache_duration")) {
                                samplingRate = appQuality.get("cache_duration") as Int?
                            }
                        } catch (exception: JSONException) {
                            Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", exception)
                        }
                    }

                    // A missing cache_duration falls back to DEFAULT_CACHE_DURATION, while the
                    // other fields may stay null; the timestamp comes from the holder's
                    // timeSource.
                    val newSettings = RemoteConfig(
                        sessionsEnabled,
                        samplingRateDouble,
                        maxAge,
                        samplingRate ?: ConfigHolder.DEFAULT_CACHE_DURATION,
                        holder.timeSource.now().millis,
                    )
                    val collector = holder.cache
                    label = 1
                    // The body resumes at label 1 after the cache update and ends with Unit.
                    if (collector.updateConfig(newSettings, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    result = Unit
                    return result
                }

                result = Unit
                return result
            }

            else -> {
                // The last body, run for kind 11 and any kind outside 0 to 10: it collects through
                // the FlowHolder in first with a SlotWrapper around the filter in second.
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultKt.throwOnFailure(value)
                } else {
                    ResultKt.throwOnFailure(value)
                    val collector = first as FlowHolder
                    val request = second as ImportFilter
                    label = 1
                    // Ends directly when the collection completes without suspending; otherwise it
                    // ends on the resume at label 1.
                    if (collector.collect(SlotWrapper(request, 1), this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                result = Unit
                return result
            }
        }
    }
}
