// Short library name u0.d_2: R8 merge of icon getters from material-icons-extended 1.7.6 (Outlined.Emergency, Outlined.Groups, Outlined.Insights, Outlined.Inventory2, Outlined.MusicNote, Outlined.PersonAdd, Outlined.PrecisionManufacturing, Outlined.RoomService, Outlined.Security, AutoMirrored.Outlined.TrendingUp).
// Each icon is chosen from the context of its uses (label, sector keyword, action); R8 kept the getters in
// the order of their class names, which narrows each choice.
// Also a = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory (hilt-navigation-compose 1.2.0), compiled form.
package u0

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.TrendingUp
import androidx.compose.material.icons.outlined.Emergency
import androidx.compose.material.icons.outlined.Groups
import androidx.compose.material.icons.outlined.Insights
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material.icons.outlined.MusicNote
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.material.icons.outlined.PrecisionManufacturing
import androidx.compose.material.icons.outlined.RoomService
import androidx.compose.material.icons.outlined.Security
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    /**
     * createHiltViewModelFactory(owner): the Hilt factory over the owner's default factory, built with
     * LocalContext (the activity) read with the given composer; null for an owner without a default factory.
     */
    @JvmStatic
    fun a(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
        val read: @Composable () -> ViewModelProvider.Factory? = {
            if (owner is HasDefaultViewModelProviderFactory) {
                val context: Context = LocalContext.current
                androidx.hilt.navigation.HiltViewModelFactory(context, owner.defaultViewModelProviderFactory)
            } else {
                null
            }
        }
        @Suppress("UNCHECKED_CAST")
        return (read as (Composer, Int) -> ViewModelProvider.Factory?)(composer, 1)
    }

    /** Icons.Outlined.Emergency, chosen from context: sector "ambulance". */
    @JvmStatic fun b(): ImageVector = Icons.Outlined.Emergency

    /** Icons.Outlined.Groups, chosen from context: sector "syndicat/chambre", "N personne(s) recevront ce message". */
    @JvmStatic fun d(): ImageVector = Icons.Outlined.Groups

    /** Icons.Outlined.Insights, chosen from context: "Mes statistiques", notifications "adm_daily/adm_weekly". */
    @JvmStatic fun e(): ImageVector = Icons.Outlined.Insights

    /** Icons.Outlined.Inventory2, chosen from context: sector "transport marchandises". */
    @JvmStatic fun f(): ImageVector = Icons.Outlined.Inventory2

    /** Icons.Outlined.MusicNote, chosen from context: sector "danse/musique". */
    @JvmStatic fun g(): ImageVector = Icons.Outlined.MusicNote

    /** Icons.Outlined.PersonAdd, chosen from context: "Nommer un admin", notification "adm_profile_new". */
    @JvmStatic fun h(): ImageVector = Icons.Outlined.PersonAdd

    /** Icons.Outlined.PrecisionManufacturing, chosen from context: sectors "engin/échafaudage", "métallique/plastique". */
    @JvmStatic fun l(): ImageVector = Icons.Outlined.PrecisionManufacturing

    /** Icons.Outlined.RoomService, chosen from context: sector "traiteur". */
    @JvmStatic fun m(): ImageVector = Icons.Outlined.RoomService

    /** Icons.Outlined.Security, chosen from context: sector "gardiennage/sécurité", team review and refusal notices, "adm_admin_rights". */
    @JvmStatic fun n(): ImageVector = Icons.Outlined.Security

    /** Icons.AutoMirrored.Outlined.TrendingUp, chosen from context: notifications "weekly/daily_stats/stats/trend" (AutoMirrored, the non-deprecated form). */
    @JvmStatic fun p(): ImageVector = Icons.AutoMirrored.Outlined.TrendingUp
}
