package app.profile

/**
 * Filters of a profile list, as ProfileFilterPredicate reads them: a district (null lets every
 * profile through), open or available now only, verified only. The no-argument form filters
 * nothing.
 */
data class AdminApi(
    val district: String? = null,
    val openNowOnly: Boolean = false,
    val verifiedOnly: Boolean = false,
)
