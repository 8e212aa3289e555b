// Library-internal cases of SuspendCall that R8 merged into the app's lambda group (libraries:
// Compose ui 1.7.6 text toolbar ActionMode start/finish (0) and a ui3-copy node action (else),
// datastore 1.1.1 SingleProcessDataStore read paths (1, 2), kotlinx-coroutines 1.9.0 flow
// debounce/sample emitter with the internal NULL symbol (4), a Compose state-holder show-and-await
// (5: set the current value, await its signal, clear it in finally, as SnackbarHostState does));
// nothing in the app constructs them. Kept here, left out of the build: they need those libraries' internals.
package app.dravivio

import android.os.Looper
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

import androidx.lifecycle.f0_2
import app.actions.ActionBlock
import app.common.FileErrors
import app.data.AdLoader
import app.data.FailureResult
import app.data.FileLoader
import app.data.LoadResult
import app.deferred.DeferredRunnable
import app.flow.CoroutineSymbols
import app.ui3.ScreenAction
import app.ui3.ScreenController
import app.ui3.ScreenHelper
import app.uistate.MenuRequest
import app.uistate.ProfileState
import app.uistate.ProfileUpdate

// Branches of SuspendCall.invoke(), cut unchanged:
            // ActionMode ouvert jusqu'à la fin de l'attente, puis refermé
            0 -> {
                val host = first as ComposeDestination
                val request = second as MenuRequest
                val shareHelper = host.shareHelper
                val view = host.view

                val callback = CompletableSignal()

                var house: ActionModeCallbackHolder = ActionModeCallbackHolder(
                    callback,
                    ActionModeAction(
                        host,
                        request,
                        0
                    ),
                    ActionModeAction(
                        host,
                        request,
                        1
                    ),
                    view
                )

                // Hook optionnel qui peut remplacer le callback
                val hook = host.callback?.invoke(house)
                if (hook != null) {
                    house = hook
                }

                // Compares the current looper with the view's; when they differ, the start is
                // posted to the view's thread instead of being run here.
                if (Looper.myLooper() !== view.handler?.looper) {
                    // Pas sur le thread de la vue : on poste le démarrage
                    var existingCheck = host.pendingCheck
                    // The runnable is cached on host so repeat calls post the same instance and
                    // removeCallbacks below can cancel it.
                    if (existingCheck == null) {
                        existingCheck = DeferredRunnable(
                            host,
                            house,
                            callback,
                            2
                        )
                        host.pendingCheck = existingCheck
                    }
                    view.post(existingCheck)
                } else {
                    // A null mode returns at once, before the wait, so the finally block below
                    // does not run.
                    val newMode = view.startActionMode(
                        ActionModeWrapper(house),
                        1
                    ) ?: return Unit
                    host.actionMode = newMode
                }

                // The finally block also runs on cancellation, so the mode is finished and cleared
                // however the wait ends.
                try {
                    callback.done.await()
                } finally {
                    shareHelper.reset()

                    if (Looper.myLooper() !== view.handler?.looper) {
                        var finishRunnable: Runnable? = host.pendingFinish
                        if (finishRunnable == null) {
                            finishRunnable = f0_2(
                                host,
                                11
                            )
                            host.pendingFinish = finishRunnable
                        }
                        view.post(finishRunnable)
                    } else {
                        host.actionMode?.finish()
                    }

                    // Cancels a start that was posted but has not run yet.
                    host.pendingCheck?.let { view.removeCallbacks(it) }

                    host.actionMode = null
                }

                Unit
            }
            // Lecture de l'état ; en cas d'échec, on renvoie l'erreur avec la version courante
            1 -> {
                val r0 = second as AdLoader
                // Any Throwable becomes a FailureResult tagged with the current version; the
                // pair's second element is always true.
                val result = try {
                    AdLoader.readState(r0, true) as LoadResult
                } catch (t: Throwable) {
                    FailureResult(
                        r0.coordinator().currentVersion(),
                        t
                    )
                }
                Pair(result, true)
            }
            // Lecture du fichier, relue si le fichier existe malgré un FileNotFoundException
            2 -> {
                val r4 = second as FileLoader
                try {
                    FileInputStream(r4.file).use { input ->
                        r4.serializer.readFrom(input)
                    }
                } catch (notFound: FileNotFoundException) {
                    // Retries only when the file exists despite the first FileNotFoundException; a
                    // second one is rethrown with the parent path, and other exceptions pass
                    // through unchanged.
                    if (r4.file.exists()) {
                        try {
                            FileInputStream(r4.file).use { input2 ->
                                r4.serializer.readFrom(input2)
                            }
                        } catch (e: Exception) {
                            if (e is FileNotFoundException) {
                                throw FileErrors.missingParent(
                                    r4.file.parent,
                                    e
                                )
                            } else {
                                throw e
                            }
                        }
                    } else {
                        // Fichier absent : valeur par défaut
                        r4.serializer.defaultValue()
                    }
                }
            }
            // Émet la dernière valeur retenue puis l'oublie
            4 -> {
                val collector = first as FlowCollector<Any?>
                val lastValue = second as Ref.ObjectRef<Any?>
                val value = lastValue.element
                // The sentinel stands for a stored null and is turned back into null before
                // emitting.
                collector.emit(if (value === CoroutineSymbols.NULL) null else value)
                // Cleared after the emit so the same value is not emitted twice.
                lastValue.element = null
                Unit
            }
            5 -> {
                val a0 = second as ProfileUpdate
                val a1 = first as ProfileState

                val state = a1.state

                try {
                    // Published before waiting so observers see the update while the signal is
                    // pending.
                    state.value = a0
                    a0.signal.await()
                } finally {
                    // dans tous les cas on remet l'update à null
                    state.value = null
                }
                Unit
            }
            else -> {
                val screen = first as ScreenController
                val block = second as Function3<*, *, *, *>
                ScreenHelper.execute(
                    ScreenAction(
                        screen,
                        3
                    ),
                    ActionBlock(
                        block,
                        screen,
                        8
                    )
                )
                Unit
            }
