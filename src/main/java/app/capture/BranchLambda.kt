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
import app.profile.ImportViewModel
import app.profile.MonthlyUiState
import app.profile.MonthlyViewModel
import app.profile.SearchFilters
import app.profile.SearchUiState
import app.profile.SearchViewModel
import app.sections.SectionContent
import app.ui.MessageText
import app.ui.ScreenContent
import app.ui2.AboutScreenKt
import app.ui2.ContentTypes
import app.ui2.DispatchingCallback
import app.ui2.EmptyContent
import app.ui2.FilteredEntryContent
import app.ui2.ImportActions
import app.ui2.ImportSummary
import app.ui2.ItemKeyProvider
import app.ui2.MessageBanner
import app.ui2.PendingHeader
import app.ui2.PendingItemContent

import app.capture.g1_2
import app.capture.j_2
import app.capture.n0_2
import f3.a
import f3.b
import f3.c
import f3.d

/** Several lambda bodies sharing one class; [branch] selects which one runs. */
class BranchLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val branch: Int) : (Any?) -> Any? {
    /**
     * This constructor always selects branch 12 and discards marker. Note that the ArrayList goes
     * in as first and the z.n_2 as fourth.
     */
    constructor(first: ArrayList<*>, second: Ref.IntRef, third: List<*>, marker: Int, fourth: z.n_2) : this(first, second, third, fourth, 12)

    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val state = first as g1_2
                val inputService = second as f3.y_2
                val value = third as f3.x_2
                val imeOptions = fourth as f3.k_2
                if (state.b()) {
                    val processor = state.d
                    val onValueChange = state.v
                    val onImeAction = state.w
                    val sessionRef = Ref.ObjectRef<f3.d0_2?>()
                    val editCallback = j_2(processor, onValueChange, sessionRef, 3)
                    val platformService = inputService.a
                    platformService.d(value, imeOptions, editCallback, onImeAction)
                    val session = f3.d0_2(inputService, platformService)
                    // The new session is published to inputService.b and to state.e only after
                    // platformService.d has returned.
                    inputService.b.set(session)
                    sessionRef.element = session
                    state.e = session
                }
                return n0_2()
            }
            1 -> {
                val storage = first as hb.i_2
                val value = second as String
                val expectedName = third as String
                val setKey = fourth as p4.d_2
                val prefs = p1 as p4.a_2
                val defaultCount: Long = 0L
                // When the value equals the last recorded one, the count and the last-value key
                // stay as they are. Only a stored entry whose name differs from expectedName is
                // removed and re-added to setKey's set.
                if ((je.z_2.r(prefs, hb.i_2.d, "") as String) == value) {
                    val storedKey = storage.c(prefs, value)
                    if (storedKey != null && storedKey.a != expectedName) {
                        synchronized(storage) {
                            storage.d(prefs, value)
                            // The stored set is copied before adding, and the copy is written back
                            // with prefs.e.
                            val values = HashSet<Any?>(je.z_2.r(prefs, setKey, HashSet<Any?>()) as Collection<*>)
                            values.add(value)
                            prefs.set(setKey, values)
                        }
                    }
                } else {
                    val countKey = hb.i_2.c
                    var count = je.z_2.r(prefs, countKey, defaultCount) as Long
                    if (count + 1L == 30L) {
                        // Evict the smallest stored value once the count reaches the limit.
                        synchronized(storage) {
                            // The count is read again while holding the lock, so the decrement
                            // starts from the current stored value rather than the one read before
                            // waiting.
                            val latestCount = je.z_2.r(prefs, countKey, defaultCount) as Long
                            var oldestKeyName = ""
                            var oldestSet: Set<*> = HashSet<Any?>()
                            var oldest: String? = null
                            for (entry in (prefs.asMap() as Map<*, *>).entries) {
                                val entryValue = entry.value
                                if (entryValue is Set<*>) {
                                    for (item in entryValue) {
                                        val candidate = item as String
                                        // A candidate replaces the current pick only when it sorts
                                        // strictly lower, so among equal strings the first one
                                        // found is the one removed.
                                        if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = (entry.key as p4.d_2).name
                                        oldest = candidate
                                        oldestSet = entryValue
                                    }
                                }
                            }
                            // The removal is made on a copy, and the copy is then written back
                            // under the key name of the set the value came from.
                            val remaining = HashSet<Any?>(oldestSet)
                            remaining.remove(oldest)
                            prefs.set(hg.a_2.w(oldestKeyName), remaining)
                            val latestCountKey = hb.i_2.c
                            count = latestCount - 1L
                            prefs.set(latestCountKey, count)
                        }
                    }
                    val values = HashSet<Any?>(je.z_2.r(prefs, setKey, HashSet<Any?>()) as Collection<*>)
                    values.add(value)
                    prefs.set(setKey, values)
                    prefs.set(hb.i_2.c, count + 1L)
                    prefs.set(hb.i_2.d, value)
                }
                return null
            }
            2 -> {
                val navigated = first as Ref.BooleanRef
                val navigator = second as k5.f_2
                val destination = third as h5.t_2
                val args = fourth as Bundle?
                val entry = p1 as h5.i_2
                // The flag is set before navigating, so it is already true if navigator.a throws.
                navigated.element = true
                navigator.a(destination, args, entry, je.t_2.a)
                return Unit
            }
            3 -> {
                val uiState = first as z0.k2_2
                val viewModel = second as ImportViewModel
                val onOpen = third as (Any?) -> Any?
                val expanded = fourth as z0.v0_2
                val scope = p1 as y.f_2
                val message = (uiState.value as ImportUiState).message
                // Items appear in the order they are added: banner, header, pending rows, summary,
                // actions, selection actions, loading row, then filtered entries.
                if (message != null) {
                    val banner = MessageBanner(message, viewModel, 1)
                    scope.item(null, null, j1.f_2(banner, true, 61542796))
                }
                val requests = (uiState.value as ImportUiState).requests as Iterable<*>
                val pending = ArrayList<Any?>()
                for (request in requests) {
                    if ((request as ProfileRequest).status == "pending") {
                        pending.add(request)
                    }
                }
                // The pending header is added even when no request has the status "pending".
                val header = PendingHeader(0, pending)
                scope.item(null, null, j1.f_2(header, true, 651081836))
                val pendingKey = ItemKeys(24)
                val pendingCount = pending.size
                val pendingKeys = c7.f_2(3, pendingKey, pending)
                val pendingTypes = ContentTypes(0, pending)
                val pendingItem = PendingItemContent(pending, viewModel, onOpen, 0)
                scope.items(pendingCount, pendingKeys, pendingTypes, j1.f_2(pendingItem, true, 802480018))
                val summary = ImportSummary(uiState, 1)
                scope.item(null, null, j1.f_2(summary, true, 234003989))
                val actions = ImportActions(viewModel, uiState, 0)
                scope.item(null, null, j1.f_2(actions, true, -748989388))
                // Selection actions are shown only while at least one item is selected.
                if (!(uiState.value as ImportUiState).selectedItems().isEmpty()) {
                    val selectionActions = ImportActions(viewModel, uiState, 1)
                    scope.item(null, null, j1.f_2(selectionActions, true, -1938534287))
                }
                if ((uiState.value as ImportUiState).loading) {
                    scope.item(null, null, AboutScreenKt.loadingItem)
                }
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
                val entryKey = ItemKeys(25)
                val visibleCount = visible.size
                val visibleKeys = c7.f_2(4, entryKey, visible)
                val visibleTypes = ContentTypes(1, visible)
                val entryItem = FilteredEntryContent(visible, viewModel, uiState, expanded, 0)
                scope.items(visibleCount, visibleKeys, visibleTypes, j1.f_2(entryItem, true, 802480018))
                return Unit
            }
            4 -> {
                val viewModel = first as MonthlyViewModel
                val context = second as Context
                val uiState = third as z0.v0_2
                val selected = fourth as z0.v0_2
                val scope = p1 as y.f_2
                val summary = ScreenContent(viewModel, context, uiState, 10)
                scope.item("resume", null, j1.f_2(summary, true, 1977066380))
                val month = SectionContent(23, uiState, viewModel)
                scope.item("mois", null, j1.f_2(month, true, 515177909))
                val message = (uiState.value as MonthlyUiState).message
                if (message != null) {
                    val banner = MessageText(message, 6)
                    scope.item("message", null, j1.f_2(banner, true, 1949600940))
                }
                // The empty placeholder is added only when there are no items. The item block and
                // the footer are still added after it.
                if ((uiState.value as MonthlyUiState).items().isEmpty()) {
                    val empty = EmptyContent(uiState, 9)
                    scope.item("vide", null, j1.f_2(empty, true, 1234525713))
                }
                val items = (uiState.value as MonthlyUiState).items()
                val itemKey = ItemKeyProvider(18)
                val itemCount = items.size
                val itemKeys = DispatchingCallback(11, itemKey, items)
                val itemTypes = ContentTypes(11, items)
                val itemContent = EntryRowContent(items, viewModel, context, selected, uiState, 2)
                scope.items(itemCount, itemKeys, itemTypes, j1.f_2(itemContent, true, 802480018))
                scope.item(null, null, AboutScreenKt.footerItem)
                return Unit
            }
            5 -> {
                val viewModel = first as SearchViewModel
                val latitude = second as Double?
                val longitude = third as Double?
                val sheetVisible = fourth as z0.v0_2
                val filters = p1 as SearchFilters
                val state = viewModel.state
                state.l(
                    null,
                    (state.value as SearchUiState).copy(
                        filters = filters,
                        latitude = latitude ?: (state.value as SearchUiState).latitude,
                        longitude = longitude ?: (state.value as SearchUiState).longitude
                    )
                )
                // With an active query, paging restarts at page 1 and reloads. Otherwise a new
                // search is started.
                if (viewModel.activeQuery != null) {
                    viewModel.page = 1
                    viewModel.reload()
                } else {
                    viewModel.startSearch()
                }
                // The sheet is hidden after the search is triggered, whichever path ran.
                sheetVisible.value = false
                return Unit
            }
            6 -> {
                val animatable = first as o.c_2
                val endState = second as o.k_2
                val block = third as ((Any?) -> Any?)?
                val clamped = fourth as Ref.BooleanRef
                val animationScope = p1 as o.i_2
                o.d_2.w(animationScope, animatable.c)
                val current = animationScope.e
                val bounded = o.c_2.a(animatable, current.value)
                // Only an out-of-bounds value is written back to both animatable and endState,
                // followed by animationScope.a() and setting clamped. In that case block runs
                // before animationScope.a().
                if (bounded != current.value) {
                    animatable.c.b.value = bounded
                    endState.b.value = bounded
                    if (block != null) {
                        block.invoke(animatable)
                    }
                    animationScope.a()
                    clamped.element = true
                } else if (block != null) {
                    block.invoke(animatable)
                }
                return Unit
            }
            7 -> {
                val playTimeOverride = first as z0.v0_2
                val transition = second as o.g0_2
                val durationScale = third as Ref.FloatRef
                val coroutineScope = fourth as hf.c0_2
                val frameTimeNanos = p1 as Long
                val overrideState = playTimeOverride.value as z0.k2_2?
                val playTime = if (overrideState != null) (overrideState.value as Number).toLong() else frameTimeNanos
                val startTime = transition.c
                val animations = transition.a
                var index = 0
                // MIN_VALUE marks a transition that has not started. A changed duration scale also
                // restarts timing from this frame, and every animation is flagged to reset its own
                // start offset.
                if (startTime == Long.MIN_VALUE || durationScale.element != o.d_2.p(coroutineScope.i())) {
                    transition.c = frameTimeNanos
                    val content = animations.a
                    val size = animations.c
                    for (i in 0 until size) {
                        (content[i] as o.e0_2).f = true
                    }
                    durationScale.element = o.d_2.p(coroutineScope.i())
                }
                val scale = durationScale.element
                // A scale of 0 skips timing entirely: every animation jumps to its end value and
                // stays flagged for reset.
                if (scale == 0.0f) {
                    val content = animations.a
                    val size = animations.c
                    while (index < size) {
                        val animation = content[index] as o.e0_2
                        val target = animation.d.c
                        animation.c.value = target
                        animation.f = true
                        index++
                    }
                } else {
                    // Elapsed time is divided by the scale. For example, 1,000,000 ns at scale 2.0
                    // gives 500,000 ns of play time.
                    val playTimeNanos = ((playTime - transition.c) / scale).toLong()
                    val content = animations.a
                    val size = animations.c
                    var allFinished = true
                    for (i in 0 until size) {
                        val animation = content[i] as o.e0_2
                        if (!animation.e) {
                            animation.u.b.value = false
                            if (animation.f) {
                                animation.f = false
                                // A flagged animation takes the current play time as its start, so
                                // its elapsed time begins at 0 on this frame.
                                animation.t = playTimeNanos
                            }
                            val elapsed = playTimeNanos - animation.t
                            val animatedValue = animation.d.b(elapsed)
                            animation.c.value = animatedValue
                            animation.e = animation.d.g(elapsed)
                        }
                        if (!animation.e) {
                            allFinished = false
                        }
                    }
                    // transition.d is true while at least one animation is unfinished.
                    transition.d.value = !allFinished
                }
                return Unit
            }
            8 -> {
                val consumed = first as Ref.FloatRef
                val scrollScope = second as s.k1_2
                val target = third as s.m2_2
                val shouldStop = fourth as d.b_2
                val animationScope = p1 as o.i_2
                // consumed holds the total already applied, so only this frame's increment is
                // passed on.
                val delta = (animationScope.e.value as Number).toFloat() - consumed.element
                if (!s.l1_2.a(delta)) {
                    // When s.l1_2.a rejects what scrollScope.e left unconsumed, the animation is
                    // stopped and consumed is not advanced.
                    if (!s.l1_2.a(delta - scrollScope.e(target, delta))) {
                        animationScope.a()
                        return Unit
                    }
                    consumed.element += delta
                }
                // shouldStop sees the running total, not the single step.
                if (shouldStop.invoke(consumed.element) as Boolean) {
                    animationScope.a()
                }
                return Unit
            }
            9 -> {
                val auth = first as FirebaseAuth
                val authState = second as z0.v0_2
                val preferences = third as SharedPreferences
                val userState = fourth as z0.v0_2
                val listener = AuthListener(authState, auth, preferences, userState)
                // The listener is added to auth.c first and only then passed to auth.t. The
                // returned object holds both auth and the listener.
                auth.c.add(listener)
                auth.t.execute(f5.d_2(6, auth, listener))
                return a0.p1_2(14, auth, listener)
            }
            10 -> {
                val coroutineScope = first as hf.c0_2
                val dialogVisible = second as z0.v0_2
                val targetId = third as String
                val sink = fourth as MessageSink
                val reason = p1 as String
                // The dialog is closed before the coroutine starts, so it does not wait for the
                // result.
                dialogVisible.value = false
                hf.f0_2.y(coroutineScope, null, s.o2_2(targetId, reason, sink, null, 4), 3)
                return Unit
            }
            11 -> {
                val navController = first as h5.y_2
                val activity = second as c.l_2
                val account = third as v7.a_2
                val sink = fourth as MessageSink
                val graph = p1 as h5.w_2
                val splashExit = RouteLambdas(8)
                val splashScreen = RouteScreens(navController, 4)
                // Routes are registered in this order, starting with "splash". Only splash, home,
                // search and mon_espace pass transition lambdas.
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
                val spaceScreen = AccountScreen(account, activity, sink, navController)
                o9.b_2.l(graph, "mon_espace", null, spaceEnter, spaceExit, null, j1.f_2(spaceScreen, true, 953676765), 230)
                // Each name in braces in a route must match a name in its argument list. Renaming
                // one without the other breaks that pairing.
                val sectorArgs = g8.a_2.N(je.z_2.C("sectorId", RouteLambdas(10)),
                        je.z_2.C("sectorName", RouteLambdas(11)))
                val sectorScreen = RouteScreens(navController, 0)
                o9.b_2.l(graph, "sector/{sectorId}/{sectorName}", sectorArgs, null, null, null,
                        j1.f_2(sectorScreen, true, 385704542), 252)
                val gardesScreen = RouteScreens(navController, 1)
                o9.b_2.l(graph, "gardes", null, null, null, null, j1.f_2(gardesScreen, true, -182267681), 254)
                val jobsScreen = RouteScreens(navController, 2)
                o9.b_2.l(graph, "jobs", null, null, null, null, j1.f_2(jobsScreen, true, -750239904), 254)
                val jobAlertsScreen = RouteScreens(navController, 3)
                o9.b_2.l(graph, "job_alerts", null, null, null, null, j1.f_2(jobAlertsScreen, true, -1318212127), 254)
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
                val profileArgs = g8.a_2.M(je.z_2.C("id", RouteLambdas(20)))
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
            else -> {
                val sizes = first as MutableList<Int>?
                val measuredCount = second as Ref.IntRef
                val items = third as List<*>
                val listState = fourth as z.n_2
                val layout = p1 as a0.x1_2
                val placeables = layout.e
                // With no placeables, count is 0, so a total of 0 is still appended to sizes.
                val count = if (placeables != null) placeables.b() else 0
                var total = 0
                // Sum the main-axis sizes packed into each child's long value.
                for (index in 0 until count) {
                    val orientation = listState.q
                    val vertical = s.o1_2.Vertical
                    var packed = 0L
                    val extent: Long
                    if (orientation == vertical) {
                        val current = layout.e
                        if (current != null) {
                            packed = current.c(index)
                        }
                        // Vertical lists read the main-axis size from the low 32 bits, and
                        // horizontal lists from the high 32 bits. For example, a packed value of
                        // 0x00000064000000C8 gives 200 when vertical and 100 when horizontal.
                        extent = 0xffffffffL and packed
                    } else {
                        val current = layout.e
                        if (current != null) {
                            packed = current.c(index)
                        }
                        extent = packed shr 32
                    }
                    total += extent.toInt()
                }
                if (sizes != null) {
                    sizes.add(total)
                }
                // measuredCount grows by one per call until it equals items.size, and never goes
                // past it.
                if (measuredCount.element != items.size) {
                    measuredCount.element++
                }
                return Unit
            }
        }
    }
}
