/*
 * Runs one of several suspended actions chosen by kind, and implements a suspend function type so
 * it can be passed wherever a suspend block is expected. The branches do different jobs: they
 * fetch a value for a profile, delete or hide profiles and admins, remove gallery entries, save
 * boost pricing, and upload images. Each branch casts first and second to the types it needs,
 * awaits any Firestore task, and then refreshes view-model state. Kinds 3, 11 and 12 return a
 * result, the other branches return Unit, and an unknown kind throws IllegalStateException.
 */
package app.dravivio

import android.net.Uri
import app.directory.BannerType
import app.directory.ImageUploadTask
import app.directory2.AdminReport
import app.directory2.AdminUser
import app.directory2.BoostSettings
import app.profile.DashboardViewModel2
import app.profile.DiscoverViewModel
import app.profile.PromoViewModel
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * The roles of first and second depend on kind: kind 10 reads the settings from first and the view
 * model from second, which is the reverse of the other kinds.
 */
class SuspendCall(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : suspend () -> Any? {

    constructor(second: Any?, kind: Int) : this(null, second, kind)

    override suspend fun invoke(): Any? {
        // The casts are unchecked, so if first or second has the wrong type, a ClassCastException
        // is thrown before any Firestore call is made.
        return when (kind) {




            3 -> {
                val j = first as DiscoverViewModel
                val prof = second as Profile
                // The value fetched for the profile's id is returned unchanged.
                j.fetchValue(prof.id)
            }



            6 -> {
                val profile = second as Profile
                val vk0 = first as DashboardViewModel2
                // The deletion is awaited first, so if it throws, the revoke and the local list
                // update are both skipped.
                vk0.repo.firestore.collection("profiles").document(profile.id).delete().await()
                vk0.engagementApi.revoke(profile.id)
                // Every entry with the same id is removed from the list: profiles with ids a, b, a
                // lose both a entries and keep b.
                vk0.uiState.update { current ->
                    current.copy(profiles = current.profiles.filter { it.id != profile.id })
                }
                Unit
            }

            7 -> {
                val report = second as AdminReport
                val dashboardVM = first as DashboardViewModel2
                // These steps run one after another, and an exception stops the rest, so the
                // report is set to done only after the hide and the revoke have returned.
                dashboardVM.repo.updateProfile(report.profileId, mapOf("isHidden" to true))
                dashboardVM.engagementApi.revoke(report.profileId)
                dashboardVM.repo.updateReportStatus(report.id, "done")
                dashboardVM.loadReports()
                Unit
            }

            8 -> {
                val admin = second as AdminUser
                val dashboardVM = first as DashboardViewModel2
                dashboardVM.repo.firestore.collection("admins").document(admin.uid).delete().await()
                // The admins are reloaded only after the delete has completed.
                dashboardVM.loadAdmins()
                Unit
            }

            9 -> {
                val gal = second as Map<*, *>
                val dashboardVM = first as DashboardViewModel2
                // This branch uses the default Firestore instance, not the view model's repo.
                val ref = FirebaseFirestore.getInstance().collection("config").document("ai_rules")
                // Firestore update fails if the document does not exist; arrayRemove takes every
                // element equal to the map out of gallery.
                ref.update(
                    mapOf(
                        "gallery" to FieldValue.arrayRemove(gal),
                        "updatedAt" to FieldValue.serverTimestamp()
                    )
                ).await()
                // The listings reload only runs if the update succeeded.
                dashboardVM.loadListings()
                Unit
            }

            10 -> {
                val marketing = first as BoostSettings
                val dashboardVM = second as DashboardViewModel2

                val maxDays = marketing.maxDays
                val adPrice = marketing.adPricePerDay
                val boostPrice = marketing.boostPricePerDay

                // Both prices must be positive: an adPrice of 0 throws before anything is written.
                if (boostPrice <= 0L || adPrice <= 0L) {
                    throw IllegalArgumentException("les prix doivent être supérieurs à 0")
                }
                // Values from 1 to 365 are accepted, while 0 or 366 throws.
                if (1 > maxDays || maxDays >= 366) {
                    throw IllegalArgumentException("durée maximale entre 1 et 365 jours")
                }

                val docRef = dashboardVM.repo.firestore
                    .collection("config")
                    .document("boost")

                // The merge keeps any other fields of config/boost, and uiState changes only after
                // this write has been awaited.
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
                dashboardVM.uiState.update { it.copy(settings = marketing) }
                Unit
            }

            11 -> {
                val imageUploader = (first as PromoViewModel).uploader
                val imgUrl = second as String
                // The upload task runs on the IO dispatcher, and its result becomes the return
                // value of invoke.
                withContext(Dispatchers.IO, ImageUploadTask(imgUrl, imageUploader))
            }

            12 -> {
                val bannerUploader = (first as PromoViewModel).uploader
                val imgUri = second as Uri
                // This works like kind 11, but starts from a Uri and passes BannerType.BANNER and
                // 0 to the task.
                withContext(Dispatchers.IO, ImageUploadTask(bannerUploader, imgUri, BannerType.BANNER, 0))
            }

            // The other kinds are library cases, kept in SuspendCallLibraryCases.kt.
            else -> throw IllegalStateException("SuspendCall kind $kind")
        }
    }
}
