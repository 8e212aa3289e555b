package app.profile

/**
 * Tabs of the admin console. DashboardViewModel2.selectTab dispatches on the ordinals, so the
 * declaration order is fixed; AdminUiState.visibleTabs sets the display order.
 */
enum class AdminTab {
    DASHBOARD,
    HOME,
    PROFILES,
    BOOSTS,
    ADS,
    ANNUAIRE,
    MESSAGES,
    POSTS,
    REPORTS,
    ADMINS,
}
