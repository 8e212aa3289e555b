package app.capture

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

import com.google.firebase.auth.FirebaseAuth

import kotlin.jvm.internal.Ref

import app.directory2.ImportEntry
import app.directory2.ProfileRequest

import app.lists.EntryRowContent
import app.lists.ItemKeys
import app.navigation.AccountScreen
import app.nav3.RouteContent as ActivityRouteScreens
import app.nav3.AuthStateListener as AuthListener
import app.nav3.ScreenContent as ProfileScreen
import app.nav3.NavGraphLambda as RouteLambdas
import app.navigation.RouteScreens
import app.pipeline.MessageSink
import app.profile.ImportUiState
import app.profile.JobsViewModel as ImportViewModel
import app.profile.PaymentsUiState as MonthlyUiState
import app.profile.PaymentsViewModel as MonthlyViewModel
import app.profile.SearchFilters
import app.profile.SearchResultsUiState as SearchUiState
import app.profile.SearchViewModel
import app.sections.SectionContent
import app.ui.MessageText
import app.ui2.MonthlySummaryContent as ScreenContent
import app.ui2.AboutScreenKt
import app.ui2.ContentTypes
import app.ui2.DispatchingCallback
import app.ui2.EmptyContent
import app.ui2.ListItemContent as FilteredEntryContent
import app.ui2.RolesListItem as ImportActions
import app.ui2.ImportSummary
import app.ui2.ItemKeyProvider
import app.ui2.MessageBanner
import app.ui2.PendingHeader
import app.ui2.CategoryItemContent as PendingItemContent

import f3.a
import f3.b
import f3.c
import f3.d

/** Several lambda bodies sharing one class; [branch] selects which one runs. */
class BranchLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val branch: Int) : (Any?) -> Any? {

    /**
     * Each branch casts the four captured values and p1 to the types it expects, so a value of the
     * wrong type fails with ClassCastException at the first cast; every branch returns Unit except
     * 9, which returns the object built from its auth and listener.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            // Branch 3 adds the import screen's rows in a fixed order: the message banner if any,
            // then the pending header and pending rows, the summary, the actions, the selection
            // actions if any, the loading row if loading, and last the filtered entries.
            3 -> {
                val uiState = first as z0.k2_2
                val viewModel = second as ImportViewModel
                val onOpen = third as (Any?) -> Any?
                val expanded = fourth as z0.v0_2
                val scope = p1 as y.f_2
                // The banner row is added only while the state carries a message; a null message
                // adds no row.
                val message = (uiState.value as ImportUiState).message
                if (message != null) {
                    val banner = MessageBanner(message, viewModel, 1)
                    scope.item(null, null, j1.f_2(banner, true, 61542796))
                }
                val requests = (uiState.value as ImportUiState).requests as Iterable<*>
                // Only requests whose status equals "pending" exactly are kept, so a status with
                // other case or spacing is dropped; with no match the header is still added with
                // an empty list and the items call gets a count of zero.
                val pending = ArrayList<Any?>()
                for (request in requests) {
                    if ((request as ProfileRequest).status == "pending") {
                        pending.add(request)
                    }
                }
                val header = PendingHeader(0, pending)
                scope.item(null, null, j1.f_2(header, true, 651081836))
                // The key callback, the content-type callback and the row content all take the
                // same pending list, and the count comes from that list too, so index i names the
                // same request in each of them.
                val pendingKey = ItemKeys(24)
                val pendingCount = pending.size
                val pendingKeys = DispatchingCallback(3, pendingKey, pending)
                val pendingTypes = ContentTypes(0, pending)
                val pendingItem = PendingItemContent(pending, viewModel, onOpen, 0)
                scope.items(pendingCount, pendingKeys, pendingTypes, j1.f_2(pendingItem, true, 802480018))
                val summary = ImportSummary(uiState, 1)
                scope.item(null, null, j1.f_2(summary, true, 234003989))
                val actions = ImportActions(viewModel, uiState, 0)
                scope.item(null, null, j1.f_2(actions, true, -748989388))
                if (!(uiState.value as ImportUiState).selectedItems().isEmpty()) {
                    val selectionActions = ImportActions(viewModel, uiState, 1)
                    scope.item(null, null, j1.f_2(selectionActions, true, -1938534287))
                }
                // The loading row sits after the actions and before the entries, so the entries
                // below it are still listed while loading is true.
                if ((uiState.value as ImportUiState).loading) {
                    scope.item(null, null, AboutScreenKt.loadingItem)
                }
                // The state is read once here so that statusOf and the filter for every entry come
                // from one state value, unlike the rows above, which each read uiState.value anew.
                val state = uiState.value as ImportUiState
                val entries = state.entries as Iterable<*>
                val visible = ArrayList<Any?>()
                for (item in entries) {
                    val entry = item as ImportEntry
                    val status = state.statusOf(entry)
                    when (state.filter.ordinal) {
                        0 -> if (status != "todo" && status != "duplicate") continue
                        1 -> if (status != "todo" || !entry.hasMatch()) continue
                        2 -> if (status != "todo" && status != "duplicate" || entry.hasMatch()) continue
                        3 -> if (status != "imported" && status != "skipped" && status != "blocked") continue
                        else -> throw bc.s_2(7)
                    }
                    visible.add(item)
                }
                // As with the pending rows, count, keys, content types and row content all take
                // the visible list, so an index refers to one entry in each; the row content also
                // receives uiState and expanded.
                val entryKey = ItemKeys(25)
                val visibleCount = visible.size
                val visibleKeys = DispatchingCallback(4, entryKey, visible)
                val visibleTypes = ContentTypes(1, visible)
                val entryItem = FilteredEntryContent(visible, viewModel, uiState, expanded, 0)
                scope.items(visibleCount, visibleKeys, visibleTypes, j1.f_2(entryItem, true, 802480018))
                return Unit
            }
            // Branch 4 adds the monthly list: summary, month section, message if any, an empty
            // placeholder when the month has no items, one row per item, then the footer.
            4 -> {
                val viewModel = first as MonthlyViewModel
                val context = second as Context
                val uiState = third as z0.v0_2
                val selected = fourth as z0.v0_2
                val scope = p1 as y.f_2
                val summary = ScreenContent(viewModel, context, uiState, 10)
                // The four single rows carry fixed string keys ("resume", "mois", "message",
                // "vide"), while the import screen's single rows and the footer here pass null.
                scope.item("resume", null, j1.f_2(summary, true, 1977066380))
                val month = SectionContent(23, uiState, viewModel)
                scope.item("mois", null, j1.f_2(month, true, 515177909))
                val message = (uiState.value as MonthlyUiState).message
                if (message != null) {
                    val banner = MessageText(message, 6)
                    scope.item("message", null, j1.f_2(banner, true, 1949600940))
                }
                // When items() is empty the placeholder is added and the items call below gets a
                // count of zero, so only the placeholder and the footer follow the month section
                // and message.
                if ((uiState.value as MonthlyUiState).items().isEmpty()) {
                    val empty = EmptyContent(uiState, 9)
                    scope.item("vide", null, j1.f_2(empty, true, 1234525713))
                }
                // items() is called again here rather than reusing the list checked above; count,
                // keys, content types and row content all take this second list, so their indexes
                // line up.
                val items = (uiState.value as MonthlyUiState).items()
                val itemKey = ItemKeyProvider(18)
                val itemCount = items.size
                val itemKeys = DispatchingCallback(11, itemKey, items)
                val itemTypes = ContentTypes(11, items)
                val itemContent = EntryRowContent(items, viewModel, context, selected, uiState, 2)
                scope.items(itemCount, itemKeys, itemTypes, j1.f_2(itemContent, true, 802480018))
                // The footer is added after the rows in every case, including when the month has
                // no items.
                scope.item(null, null, AboutScreenKt.footerItem)
                return Unit
            }
            // Branch 5 applies the SearchFilters passed as p1 together with the optional position
            // held in second and third.
            5 -> {
                val viewModel = first as SearchViewModel
                val latitude = second as Double?
                val longitude = third as Double?
                val sheetVisible = fourth as z0.v0_2
                val filters = p1 as SearchFilters
                val state = viewModel.mutableUiState
                // The copy replaces activeFilters and keeps every other field; a null latitude or
                // longitude keeps the stored userLat or userLng, so latitude 48.8 with a null
                // longitude changes only userLat.
                state.l(
                    null,
                    (state.value as SearchUiState).copy(
                        activeFilters = filters,
                        userLat = latitude ?: (state.value as SearchUiState).userLat,
                        userLng = longitude ?: (state.value as SearchUiState).userLng
                    )
                )
                // If allProfiles is already set, page goes back to 1 before publishPage runs, so
                // publishing after a filter change starts from the first page; when it is null,
                // loadInitial runs instead. In both cases the new state was written above first.
                if (viewModel.allProfiles != null) {
                    viewModel.page = 1
                    viewModel.publishPage()
                } else {
                    viewModel.loadInitial()
                }
                // The sheet is hidden last, after the state write and the page or load call.
                sheetVisible.value = false
                return Unit
            }
            // Branch 9 builds one AuthListener from the auth state holder, the FirebaseAuth
            // instance, the preferences and the user state holder.
            9 -> {
                val auth = first as FirebaseAuth
                val authState = second as z0.v0_2
                val preferences = third as SharedPreferences
                val userState = fourth as z0.v0_2
                val listener = AuthListener(authState, auth, preferences, userState)
                // The same listener object goes into the add call, into the task passed to execute
                // and into the returned value, so all three refer to one instance.
                auth.c.add(listener)
                auth.t.execute(f5.d_2(6, auth, listener))
                // Unlike the other branches this returns a value, built from 14, auth and the
                // listener.
                return a0.p1_2(14, auth, listener)
            }
            // Branch 10 takes the reason string passed as p1 and hands it on with targetId and
            // sink.
            10 -> {
                val coroutineScope = first as hf.c0_2
                val dialogVisible = second as z0.v0_2
                val targetId = third as String
                val sink = fourth as MessageSink
                val reason = p1 as String
                // The dialog is set hidden before the call below, so it is already closed if that
                // call throws.
                dialogVisible.value = false
                hf.f0_2.y(coroutineScope, null, s.o2_2(targetId, reason, sink, null, 4), 3)
                return Unit
            }
            // Branch 11 registers each route of the graph p1 with one o9.b_2.l call, passing the
            // route pattern, its argument list, three lambda slots and the screen content; the
            // graph gets 26 routes.
            11 -> {
                val navController = first as h5.y_2
                val activity = second as c.l_2
                val account = third as v7.a_2
                val sink = fourth as MessageSink
                val graph = p1 as h5.w_2
                val splashExit = RouteLambdas(8)
                val splashScreen = RouteScreens(navController, 4)
                // Only four routes fill the lambda slots: splash passes the lambda named
                // splashExit, home passes its enter, exit and pop-enter lambdas, search and
                // mon_espace pass enter and exit; every other route passes null in all three.
                o9.b_2.l(graph, "splash", null, null, splashExit, null, j1.f_2(splashScreen, true, 2097788900), 238)
                val homeEnter = RouteLambdas(19)
                val homeExit = RouteLambdas(22)
                val homePopEnter = RouteLambdas(25)
                val homeScreen = ActivityRouteScreens(navController, activity, 2)
                o9.b_2.l(graph, "home", null, homeEnter, homeExit, homePopEnter, j1.f_2(homeScreen, true, 2089621211), 198)
                val searchEnter = RouteLambdas(27)
                val searchExit = RouteLambdas(28)
                val searchScreen = ActivityRouteScreens(navController, activity, 3)
                o9.b_2.l(graph, "search", null, searchEnter, searchExit, null, j1.f_2(searchScreen, true, 1521648988), 230)
                val spaceEnter = RouteLambdas(29)
                val spaceExit = RouteLambdas(9)
                // mon_espace is the only route rendered by AccountScreen, which takes account and
                // sink as well as activity and navController.
                val spaceScreen = AccountScreen(account, activity, sink, navController)
                o9.b_2.l(graph, "mon_espace", null, spaceEnter, spaceExit, null, j1.f_2(spaceScreen, true, 953676765), 230)
                // Each argument list pairs a name in braces from the pattern with its own
                // RouteLambdas instance; the names have to match the pattern exactly, as
                // "sectorId" and "sectorName" match "sector/{sectorId}/{sectorName}".
                val sectorArgs = g8.a_2.N(je.z_2.C("sectorId", RouteLambdas(10)),
                        je.z_2.C("sectorName", RouteLambdas(11)))
                val sectorScreen = RouteScreens(navController, 0)
                o9.b_2.l(graph, "sector/{sectorId}/{sectorName}", sectorArgs, null, null, null,
                        j1.f_2(sectorScreen, true, 385704542), 252)
                // Across all routes, RouteScreens indexes 0 through 19 are each used once and
                // ActivityRouteScreens indexes 0 through 3 are each used once, so every index
                // renders exactly one route.
                val gardesScreen = RouteScreens(navController, 1)
                o9.b_2.l(graph, "gardes", null, null, null, null, j1.f_2(gardesScreen, true, -182267681), 254)
                val jobsScreen = RouteScreens(navController, 2)
                o9.b_2.l(graph, "jobs", null, null, null, null, j1.f_2(jobsScreen, true, -750239904), 254)
                val jobAlertsScreen = RouteScreens(navController, 3)
                o9.b_2.l(graph, "job_alerts", null, null, null, null, j1.f_2(jobAlertsScreen, true, -1318212127), 254)
                // Here the arguments are query parameters after the question mark, written as
                // name={name} pairs, rather than path segments as in the sector route.
                val postJobArgs = g8.a_2.N(je.z_2.C("kind", RouteLambdas(12)),
                        je.z_2.C("photo", RouteLambdas(13)), je.z_2.C("id", RouteLambdas(14)))
                val postJobScreen = RouteScreens(navController, 5)
                o9.b_2.l(graph, "post_job?kind={kind}&photo={photo}&id={id}", postJobArgs, null, null, null,
                        j1.f_2(postJobScreen, true, -1886184350), 252)
                val relayJobScreen = RouteScreens(navController, 6)
                o9.b_2.l(graph, "relay_job", null, null, null, null, j1.f_2(relayJobScreen, true, 1840810723), 254)
                val myPostsScreen = RouteScreens(navController, 7)
                o9.b_2.l(graph, "my_posts", null, null, null, null, j1.f_2(myPostsScreen, true, 787646671), 254)
                val categoryArgs = g8.a_2.N(je.z_2.C("categoryId", RouteLambdas(15)),
                        je.z_2.C("city", RouteLambdas(16)))
                val categoryScreen = ActivityRouteScreens(navController, activity, 0)
                o9.b_2.l(graph, "category/{categoryId}/{city}", categoryArgs, null, null, null,
                        j1.f_2(categoryScreen, true, 219674448), 252)
                val resultsArgs = g8.a_2.N(je.z_2.C("query", RouteLambdas(17)),
                        je.z_2.C("city", RouteLambdas(18)))
                val resultsScreen = ActivityRouteScreens(navController, activity, 1)
                o9.b_2.l(graph, "results/{query}/{city}", resultsArgs, null, null, null, j1.f_2(resultsScreen, true, -348297775),
                        252)
                // The one-argument lists for profile, boost, otp and claim are built by a
                // different call than the two- and three-argument lists.
                val profileArgs = g8.a_2.M(je.z_2.C("id", RouteLambdas(20)))
                // profile/{id} is the only route rendered by ProfileScreen, which also receives
                // sink.
                val profileScreen = ProfileScreen(navController, activity, sink)
                o9.b_2.l(graph, "profile/{id}", profileArgs, null, null, null, j1.f_2(profileScreen, true, -916269998), 252)
                val boostArgs = g8.a_2.M(je.z_2.C("product", RouteLambdas(21)))
                val boostScreen = RouteScreens(navController, 8)
                o9.b_2.l(graph, "boost?product={product}", boostArgs, null, null, null, j1.f_2(boostScreen, true, -1484242221),
                        252)
                val aboutScreen = RouteScreens(navController, 9)
                o9.b_2.l(graph, "about", null, null, null, null, j1.f_2(aboutScreen, true, -2052214444), 254)
                val paymentsScreen = RouteScreens(navController, 10)
                o9.b_2.l(graph, "payments", null, null, null, null, j1.f_2(paymentsScreen, true, 1674780629), 254)
                val cardScreen = RouteScreens(navController, 11)
                o9.b_2.l(graph, "carte_visite", null, null, null, null, j1.f_2(cardScreen, true, 1106808406), 254)
                val helpScreen = RouteScreens(navController, 12)
                o9.b_2.l(graph, "help", null, null, null, null, j1.f_2(helpScreen, true, 538836183), 254)
                val statsScreen = RouteScreens(navController, 13)
                o9.b_2.l(graph, "stats", null, null, null, null, j1.f_2(statsScreen, true, -29136040), 254)
                val createProfileScreen = RouteScreens(navController, 14)
                o9.b_2.l(graph, "create_profile", null, null, null, null, j1.f_2(createProfileScreen, true, 360376942), 254)
                val inboxScreen = RouteScreens(navController, 15)
                o9.b_2.l(graph, "inbox", null, null, null, null, j1.f_2(inboxScreen, true, -207595281), 254)
                val adminScreen = RouteScreens(navController, 16)
                o9.b_2.l(graph, "admin", null, null, null, null, j1.f_2(adminScreen, true, -775567504), 254)
                val editProfileScreen = RouteScreens(navController, 17)
                o9.b_2.l(graph, "edit_profile", null, null, null, null, j1.f_2(editProfileScreen, true, -1343539727), 254)
                val otpArgs = g8.a_2.M(je.z_2.C("purpose", RouteLambdas(23)))
                val otpScreen = RouteScreens(navController, 18)
                o9.b_2.l(graph, "otp?purpose={purpose}", otpArgs, null, null, null, j1.f_2(otpScreen, true, -1911511950),
                        252)
                val claimArgs = g8.a_2.M(je.z_2.C("profileId", RouteLambdas(24)))
                val claimScreen = RouteScreens(navController, 19)
                o9.b_2.l(graph, "claim/{profileId}", claimArgs, null, null, null, j1.f_2(claimScreen, true, 1815483123), 252)
                return Unit
            }
            // The other branches are library internals (BranchLambdaLibraryCases.kt); nothing in the app builds them.
            else -> throw IllegalStateException("BranchLambda branch $branch is not part of the app")
        }
    }
}

/** The state flow's update as R8 inlined it; called with a null [expect], which sets [update] unconditionally. */
private fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.l(@Suppress("UNUSED_PARAMETER") expect: Any?, update: T) {
    // Assigning value on a MutableStateFlow drops an update equal to the current value, so a copy
    // with identical fields emits nothing.
    value = update
}

/** The entries the import button takes: those still to handle with a reliable contact. */
private fun ImportUiState.selectedItems(): List<ImportEntry> = todo()

/** Whether the entry's categories matched categories of the app ("Correspondances"). */
private fun ImportEntry.hasMatch(): Boolean = appCategories.isNotEmpty()

/** The payments of the month shown. */
private fun MonthlyUiState.items(): ArrayList<app.directory2.BoostRequest> = forMonth()

/** items(count, key, contentType, content) with the untyped lambdas of the compiled form. */
@Suppress("UNCHECKED_CAST")
private fun y.f_2.items(count: Int, key: Any?, contentType: Any?, itemContent: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit) {
    // The composable lambda comes typed (j1.f_2 casts it unchecked): a cast here would check its
    // arity, which a ComposableLambda, being a Function2 first, fails.
    items(
        count,
        key as ((Int) -> Any)?,
        contentType as (Int) -> Any?,
        itemContent,
    )
}
