/*
 * Holds the admin screen as one immutable snapshot: the signed-in admin, the selected tab, the
 * busy and message flags, the editable home config with its dirty flag, and the lists loaded for
 * each section. visibleTabs derives the tab strip from the permissions of me.
 */
package app.profile

import app.directory2.AdminBoostRequest
import app.directory2.AdminReport
import app.directory2.AdminSection
import app.directory2.AiVerdict
import app.directory2.GalleryAppeal
import app.directory2.PhotoModeration
import app.directory2.AdminStats
import app.directory2.AdminUser
import app.directory2.BoostSettings
import app.directory2.HomeConfig
import com.evletia.annuairepro242.data.model.PaidAd
import com.evletia.annuairepro242.data.model.Profile

data class AdminUiState(
    val loading: Boolean,
    val me: AdminUser?,
    val tab: AdminTab,
    val busy: Boolean,
    val message: String?,
    val stats: AdminStats?,
    val home: HomeConfig,
    val homeDirty: Boolean,
    val uploadingImage: Boolean,
    val query: String,
    val profiles: List<Profile>,
    val moderations: List<PhotoModeration>,
    val galleryAppeals: List<GalleryAppeal>,
    val aiRules: List<Map<String, Any?>>,
    val boosts: List<AdminBoostRequest>,
    val ads: List<PaidAd>,
    val adVerdicts: Map<String, AiVerdict>,
    val settings: BoostSettings?,
    val reports: List<AdminReport>,
    val admins: List<AdminUser>,
) {
    /** Onglets accessibles au rôle connecté, filtrés sur sa matrice d'accès. */
    fun visibleTabs(): List<AdminTab> {
        // While no admin is loaded, no tab is shown, not even the dashboard.
        val who = me ?: return emptyList()
        // The tab order follows the order of insertion, with DASHBOARD always first. For example,
        // an admin holding only REPORTS gets DASHBOARD, REPORTS and POSTS.
        return buildList {
            add(AdminTab.DASHBOARD)
            if (who.hasPermission(AdminSection.HOME)) add(AdminTab.HOME)
            if (who.hasPermission(AdminSection.PROFILES)) add(AdminTab.PROFILES)
            if (who.hasPermission(AdminSection.BOOSTS)) add(AdminTab.BOOSTS)
            if (who.hasPermission(AdminSection.ADS)) add(AdminTab.ADS)
            // L'Annuaire suit la permission des profils, les messages celle de
            // l'accueil ; les posts sont ouverts aux signalements ou à l'accueil.
            if (who.hasPermission(AdminSection.REPORTS)) add(AdminTab.REPORTS)
            if (who.hasPermission(AdminSection.PROFILES)) add(AdminTab.ANNUAIRE)
            if (who.hasPermission(AdminSection.HOME)) add(AdminTab.MESSAGES)
            // POSTS is added only once, even when both permissions are held.
            if (who.hasPermission(AdminSection.REPORTS) ||
                who.hasPermission(AdminSection.HOME)
            ) add(AdminTab.POSTS)
            // ADMINS depends only on the super flag, not on any section permission, and always
            // comes last.
            if (who.isSuper) add(AdminTab.ADMINS)
        }
    }

}
