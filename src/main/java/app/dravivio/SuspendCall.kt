package app.dravivio

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.f0_2
import app.actions.ActionBlock
import app.common.FileErrors
import app.data.AdLoader
import app.data.FailureResult
import app.data.FileLoader
import app.data.LoadResult
import app.deferred.DeferredRunnable
import app.directory.BannerType
import app.directory.ImageUploadTask
import app.directory2.AdminReport
import app.directory2.AdminUser
import app.directory2.BoostSettings
import app.flow.CoroutineSymbols
import app.profile.DashboardViewModel2
import app.profile.DiscoverViewModel
import app.profile.PromoViewModel
import app.ui3.ScreenAction
import app.ui3.ScreenController
import app.ui3.ScreenHelper
import app.uistate.MenuRequest
import app.uistate.ProfileState
import app.uistate.ProfileUpdate
import firestore.transactions.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.evletia.annuairepro242.data.model.Profile
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Runs one of several suspend actions picked by kind; first and second are cast per branch, so a
 * wrong type throws ClassCastException. Any kind outside 0 to 12 falls to the else branch.
 */
class SuspendCall(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : suspend () -> Any? {

    /**
     * For branches that read only second; first is left null.
     */
    constructor(second: Any?, kind: Int) : this(null, second, kind)

    override suspend fun invoke(): Any? {
        return when (kind) {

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

            3 -> {
                val j = first as DiscoverViewModel
                val prof = second as Profile
                j.fetchValue(prof.id)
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

            6 -> {
                val profile = second as Profile
                val vk0 = first as DashboardViewModel2
                // Steps run in order: if the delete fails, the revoke and the local list removal
                // do not happen.
                vk0.repo.firestore.collection("profiles").document(profile.id).delete().await()
                vk0.profileService.revoke(profile.id)
                vk0.uiState.update { current ->
                    current.copy(profiles = current.profiles.filter { it.id != profile.id })
                }
                Unit
            }

            7 -> {
                val report = second as AdminReport
                val dashboardVM = first as DashboardViewModel2
                // Each step waits for the previous one; a failure part way leaves the earlier
                // steps applied, such as a hidden profile whose report is not marked done.
                dashboardVM.repo.updateProfile(report.profileId, mapOf("isHidden" to true))
                dashboardVM.profileService.revoke(report.profileId)
                dashboardVM.repo.updateReportStatus(report.id, "done")
                dashboardVM.loadPremium()
                Unit
            }

            8 -> {
                val admin = second as AdminUser
                val dashboardVM = first as DashboardViewModel2
                dashboardVM.repo.firestore.collection("admins").document(admin.uid).delete().await()
                dashboardVM.refresh()
                Unit
            }

            9 -> {
                val gal = second as Map<*, *>
                val dashboardVM = first as DashboardViewModel2
                val ref = FirebaseFirestore.getInstance().collection("config").document("ai_rules")
                // Firestore update fails if the document does not exist; arrayUnion adds the map
                // only when no equal element is already in gallery.
                ref.update(
                    mapOf(
                        "gallery" to FieldValue.arrayUnion(gal),
                        "updatedAt" to FieldValue.serverTimestamp()
                    )
                ).await()
                dashboardVM.loadSponsors()
                Unit
            }

            10 -> {
                val marketing = first as BoostSettings
                val dashboardVM = second as DashboardViewModel2

                val maxDays = marketing.maxDays
                val adPrice = marketing.adPricePerDay
                val boostPrice = marketing.boostPricePerDay

                // Checked before any write: both prices must be above 0 and maxDays must be 1 to
                // 365 inclusive, so 0 or 366 throws.
                if (boostPrice <= 0L || adPrice <= 0L) {
                    throw IllegalArgumentException("les prix doivent être supérieurs à 0")
                }
                if (1 > maxDays || maxDays >= 366) {
                    throw IllegalArgumentException("durée maximale entre 1 et 365 jours")
                }

                val docRef = dashboardVM.repo.firestore
                    .collection("config")
                    .document("boost")

                // Merge keeps any other fields already in the boost document; uiState changes only
                // after the write succeeds.
                docRef
                    .set(
                        mapOf(
                            "boostPricePerDay" to boostPrice,
                            "adPricePerDay" to adPrice,
                            "maxDays" to maxDays,
                            "adsAutoApprove" to marketing.adsAutoApprove,
                        ),
                        SetOptions.merge()
                    )
                    .await()

                // On reflète aussi les réglages localement dans uiState
                dashboardVM.uiState.update { it.copy(boostSettings = marketing) }
                Unit
            }

            11 -> {
                val imageUploader = (first as PromoViewModel).imageUploader
                val imgUrl = second as String
                // The upload runs on the IO dispatcher, and the task's result is this branch's
                // return value.
                withContext(Dispatchers.IO, ImageUploadTask(imgUrl, imageUploader))
            }

            12 -> {
                val bannerUploader = (first as PromoViewModel).imageUploader
                val imgUri = second as Uri
                withContext(Dispatchers.IO, ImageUploadTask(bannerUploader, imgUri, BannerType.BANNER, 0))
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
        }
    }
}
