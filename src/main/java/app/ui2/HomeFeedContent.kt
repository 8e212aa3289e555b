/*
 * Builds the home feed by adding its sections, in a fixed order, to the list scope passed into
 * invoke. The constructor gathers every piece of data, state holder and content slot that the
 * sections need, and keeps some MutableState parameters only as read-only State fields. Each call
 * to invoke reads feedState as HomeUiState to choose the optional parts: the paid or in-house ad
 * slot, the profile list or its loading and error entries, and the discover block. Single sections
 * go through scope.item with a key and a content type. The two lists go through scope.items, with
 * per-row keys and types derived from items and discoverItems.
 */
package app.ui2

import android.content.Context
import app.database.UserLocation
import app.engagement.EngagementStore
import app.lists.ItemsKeyed
import app.profile.DiscoverUiState
import app.profile.HomeUiState
import app.profile.HomeViewModel2
import app.profile.LocationSearchViewModel
import app.profile.LocationViewModel
import app.profile.ShowMode
import app.profile.UpdaterViewModel
import app.ui.lambda.ComposeScreenLambda
import app.capture.ContentRenderer
import app.ui.CardItemContent
import app.ui.FeedSectionContent
import app.ui.ScreenContent
import db.ItemKeyLookup

/**
 * The home-feed body: adds every section of the feed to its LazyColumn.
 */
class HomeFeedContent(
  val becauseTitle: String?,
  val items: List<*>,
  val discoverItems: List<*>,
  val onSeeAllClick: we.a_2<Unit>,
  val heroData: LocationSearchViewModel,
  val heroLimit: Int,
  val onHeroAction: we.a_2<Unit>,
  val heroContent: we.c_2<Any?, Unit>,
  val feedState: androidx.compose.runtime.MutableState<Any?>,
  val nouveauxState: androidx.compose.runtime.MutableState<Any?>,
  updateState: androidx.compose.runtime.MutableState<Any?>,
  val updateInfo: UpdaterViewModel,
  val context: Context,
  val metiersContent: we.c_2<Any?, Unit>,
  val railContent: we.c_2<Any?, Unit>,
  val railSlot: we.c_2<Any?, Unit>,
  val isLoggedIn: Boolean,
  val discoverState: LocationViewModel,
  val rowContent: we.c_2<Any?, Unit>,
  val rowSlot: we.c_2<Any?, Unit>,
  val santeState: androidx.compose.runtime.MutableState<Any?>,
  val favorites: UserLocation,
  val favoriteIds: Set<String>,
  val bannerAction: we.a_2<Unit>,
  bannerState: androidx.compose.runtime.MutableState<Any?>,
  val actifsItems: List<*>,
  val pourVousSource: EngagementStore,
  pourVousState: androidx.compose.runtime.MutableState<Any?>,
  becauseState: androidx.compose.runtime.MutableState<Any?>,
  prochesState: androidx.compose.runtime.MutableState<Any?>,
  nouveauxItems: androidx.compose.runtime.MutableState<Any?>,
  val favorisState: androidx.compose.runtime.MutableState<Any?>,
  recentsState: androidx.compose.runtime.MutableState<Any?>,
  val fichesState: androidx.compose.runtime.MutableState<Any?>,
  val fichesError: HomeViewModel2,
  val fichesTitle: String,
  val fichesSubtitle: String,
  val ctaContent: we.c_2<Any?, Unit>,
  val ctaAction: we.a_2<Unit>,
) : we.c_2<Any?, Any?> {
  // Generic erasure means this cast is not checked at runtime, so it cannot fail here even when
  // the value is not an UpdateInfo.
  val updateState: androidx.compose.runtime.State<app.update.UpdateInfo?> = updateState as androidx.compose.runtime.State<app.update.UpdateInfo?>
  // These fields shadow the constructor parameters of the same name, so this class's own code sees
  // them only through the read-only State type.
  val bannerState: androidx.compose.runtime.State<Any?> = bannerState
  val pourVousState: androidx.compose.runtime.State<Any?> = pourVousState
  val becauseState: androidx.compose.runtime.State<Any?> = becauseState
  val prochesState: androidx.compose.runtime.State<Any?> = prochesState
  val nouveauxItems: androidx.compose.runtime.State<Any?> = nouveauxItems
  val recentsState: androidx.compose.runtime.State<Any?> = recentsState

  override fun invoke(scopeArg: Any?): Any {
    // Any argument other than a y.f_2 throws ClassCastException before any section is added.
    val scope = scopeArg as y.f_2
    // Every call passes the key first and the content type second; several rail sections share the
    // content type "rail".
    scope.item("hero", "hero", j1.f_2(SectionItemContent(onSeeAllClick, heroData, heroLimit, onHeroAction, heroContent, feedState, nouveauxState), true, -582686432))
    scope.item("maj", "update", j1.f_2(ContactSectionContent(updateState, updateInfo, context, 0), true, 1607272777))
    scope.item("metiers", "metiers", j1.f_2(ContentRenderer(metiersContent, railContent, railSlot, feedState, 7), true, 777623784))
    scope.item("une", "rail", j1.f_2(JobAlertsSectionFunction(isLoggedIn, discoverState, rowContent, rowSlot, santeState, favorites, favoriteIds), true, -52025209))
    scope.item("sante", "banner", j1.f_2(ScreenContent(bannerAction, feedState, bannerState), true, -881674202))
    scope.item("actifs", "rail", j1.f_2(ProfileSectionLambda(isLoggedIn, actifsItems, rowContent, rowSlot, favorites, favoriteIds), true, -1711323195))
    scope.item("pourvous", "rail", j1.f_2(FeedSectionContent(pourVousSource, rowContent, rowSlot, pourVousState, favorites, favoriteIds, 1), true, 1753995108))
    // The title is copied into a local so the null check smart-casts it, and the because rail is
    // added only when a title exists.
    val title = becauseTitle
    if (title != null) {
      scope.item("because", "rail", j1.f_2(FeedSectionContent(title, rowContent, rowSlot, becauseState, favorites, favoriteIds, 2), true, -158838363))
    }
    // Exactly one ad slot appears per pass: "pubs" here when paidAds has entries, otherwise
    // "pub-maison" after the CTA.
    if ((feedState.value as HomeUiState).paidAds.isNotEmpty()) {
      scope.item("pubs", "ads", j1.f_2(ComposeScreenLambda(17, rowContent, feedState), true, 903373966))
    }
    scope.item("proches", "rail", j1.f_2(NearbyAndRecentItems(rowContent, rowSlot, favorites, prochesState, favoriteIds), true, 924346115))
    scope.item("nouveaux", "rail", j1.f_2(FeedSectionContent(rowContent, rowSlot, nouveauxState, nouveauxItems, favorites, favoriteIds), true, 94697122))
    scope.item("favoris", "rail", j1.f_2(SectionLambda3(rowContent, rowSlot, favorisState, favorites, favoriteIds, 7), true, -734951871))
    scope.item("recents", "rail", j1.f_2(NearbyAndRecentItems(rowContent, rowSlot, recentsState, favoriteIds, favorites), true, -1737557177))
    // The profile list has three mutually exclusive outcomes, tested in this order. While loading,
    // the shared skeleton is shown. An error with an empty fichesState shows the error item.
    // Otherwise a header and rows appear only if items is non-empty and showMode is neither
    // sponsored mode. An error while fichesState still holds entries falls through to the third
    // test.
    if ((feedState.value as HomeUiState).isLoading) {
      scope.item("fiches-chargement", "skeleton", HomeFeedSingletons.fichesSkeleton)
    } else if ((feedState.value as HomeUiState).error != null && (fichesState.value as List<*>).isEmpty()) {
      scope.item("fiches-erreur", null, j1.f_2(ComposeScreenLambda(19, fichesError, feedState), true, -197253793))
    } else if (items.isNotEmpty() && (feedState.value as HomeUiState).showMode != ShowMode.SPONSORED_LOCAL &&
      (feedState.value as HomeUiState).showMode != ShowMode.SPONSORED_ALL
    ) {
      scope.item("fiches-titre", "header", j1.f_2(CardItemContent(4, fichesTitle, fichesSubtitle), true, 1904574752))
      // The count, the keys and the content types all come from the same items list, so each row's
      // key and type match its position.
      val keySelector = SelectorMapper(24)
      val contentTypeSelector = SelectorMapper(25)
      val count = items.size
      val keys = ItemsKeyed(23, keySelector, items)
      val contentTypes = ItemsKeyed(24, contentTypeSelector, items)
      scope.items(count, keys, contentTypes, j1.f_2(ProfileListItemRenderer(items, rowContent, ctaContent, nouveauxState, 0), true, 802480018))
    }
    scope.item("cta", "cta", j1.f_2(ItemListContent2(ctaAction, feedState, 1), true, 1727761126))
    // In-house ad only when no paid ads are present
    if ((feedState.value as HomeUiState).paidAds.isEmpty()) {
      scope.item("pub-maison", "ads", j1.f_2(ComposeScreenLambda(16, context, feedState), true, 73724973))
    }
    if (discoverItems.isNotEmpty()) {
      // The discover block is added only when discoverItems has entries, and its header reads
      // santeState.
      scope.item("decouvrir", "header", j1.f_2(ScreenSectionRenderer(santeState, 5), true, -755924020))
      val discoverKeySelector = ActionDispatcher(26)
      val count = discoverItems.size
      val keys = ItemsKeyed(25, discoverKeySelector, discoverItems)
      val contentTypes = ItemKeyLookup(27, discoverItems)
      // The list cast is unchecked, so an element of the wrong type would fail only when that
      // element is read.
      scope.items(count, keys, contentTypes, j1.f_2(BannerProfileItem(discoverItems as List<app.ranking.FeedItem>, rowContent, ctaContent, discoverState, santeState as androidx.compose.runtime.MutableState<DiscoverUiState>, 0), true, 2039820996))
      // This test uses the size of santeState's feed, not of discoverItems: a feed of 21 shows the
      // see-all entry, and a feed of 20 does not.
      if ((santeState.value as DiscoverUiState).feed.size > 20) {
        scope.item("voir-tout", "cta", j1.f_2(ItemListContent2(onSeeAllClick, santeState, 0), true, 1147882705))
      }
    }
    // Always returns Unit once every applicable section has been added.
    return Unit
  }
}
