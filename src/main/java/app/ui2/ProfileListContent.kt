/*
 * Fills a lazy list with one of two admin screens, chosen by kind, from one AdminUiState snapshot.
 * Kind 0 adds an optional settings block, a heading and every boost. The other kind adds an
 * optional settings block, a state item and only the boosts flagged isAd. For a super admin it
 * then appends two fixed items. The list changes only when a new state is passed in.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.directory2.UserPost as AdminPost
import app.profile.AdminUiState
import app.profile.DashboardViewModel2
import app.ui.ScreenContent

class ProfileListContent(
    private val state: AdminUiState,
    private val actions: DashboardViewModel2,
    private val onItemClick: (AdminPost) -> Unit,
    private val kind: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val settings = state.settings
                val boosts = state.boosts
                if (settings != null) {
                    // The settings item appears only once settings exist. ScreenContent gets 3
                    // here and 10 in the other branch.
                    scope.item(content = ScreenContent(settings, actions, state, 3))
                }
                scope.item(content = ProfileListSingletons.boostsHeading)
                // The placeholder is added alongside the items call, which then contributes zero
                // rows.
                if (boosts.isEmpty()) {
                    scope.item(content = ProfileListSingletons.emptyBoosts)
                }
                // Lazy list keys must be unique, so distinct boosts need distinct keys; Compose
                // throws on a duplicate.
                val keyOf = ListItemKey(6)
                scope.items(
                    count = boosts.size,
                    key = { index -> keyOf(boosts[index]) },
                    contentType = { null },
                    itemContent = ItemListContent(boosts, actions, onItemClick, 0).let { c -> { i -> c.invoke(this, i, currentComposer, 0) } },
                )
            }
            else -> {
                val settings = state.settings
                val admin = state.me
                // Filtered once per invoke, so the count, the key lambda and the row content all
                // index the same list.
                val pending = state.boosts.filter { it.isAd }
                if (settings != null) {
                    scope.item(content = ScreenContent(settings, actions, state, 10))
                }
                scope.item(content = AdminStateContent(state, 0))
                if (pending.isEmpty()) {
                    scope.item(content = ProfileListSingletons.emptyPending)
                }
                val keyOf = ListItemKey(4)
                scope.items(
                    count = pending.size,
                    key = { index -> keyOf(pending[index]) },
                    contentType = { null },
                    itemContent = ListItemContent(pending, state, actions, onItemClick, 2).let { c -> { i -> c(this, i, currentComposer, 0) } },
                )
                // Both checks give the same result, so a super admin gets both fixed-key items, ad
                // rules first. Those keys must not collide with row keys.
                if (admin != null && admin.isSuper) {
                    scope.item(key = "ad_rules", content = ProfileListSingletons.adRules)
                }
                if (admin != null && admin.isSuper) {
                    scope.item(key = "team_contact", content = ProfileListSingletons.teamContact)
                }
            }
        }
    }
}
