package app.session

/**
 * Values held for the running process only. [pendingProfileId] is the id of a profile that was just
 * created: ProfileLoader opens it once in preview mode for its owner, then clears it.
 */
object LazyInit {
    @Volatile
    @JvmStatic
    var pendingProfileId: String? = null
}
