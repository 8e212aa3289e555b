package app.profile

import app.directory2.HomeConfig
import com.evletia.annuairepro242.data.model.AdBannerState
import com.evletia.annuairepro242.data.model.PaidAd
import com.evletia.annuairepro242.data.model.Profile

/**
 * UI STATE — écran d'accueil
 */
data class HomeUiState(

    // ── Profils ───────────────────────────────────────────────────────────────
    @JvmField val profilesToShow: List<Profile>      = emptyList(),
    val showMode: ShowMode         = ShowMode.ALL,
    val isLoading: Boolean                 = false,
    val error: String?                     = null,
    val city: String?                      = null,
    val sectors: List<String>              = emptyList(),
    val categories: List<String>           = emptyList(),
    val categoriesLoading: Boolean            = false,
    val categoriesError: String?           = null,

    // ── Bannière accueil ──────────────────────────────────────────────────────
    val bannerAd: AdBannerState            = AdBannerState(),

    // ── Publicités payantes ───────────────────────────────────────────────────
    val paidAds: List<PaidAd>              = emptyList(),

    // ── Config accueil ────────────────────────────────────────────────────────
    val homeConfig: HomeConfig             = HomeConfig(),

)
