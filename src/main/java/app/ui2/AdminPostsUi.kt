package app.ui2

import app.directory2.UserPost

/**
 * State of the admin posts review (`/admin/posts`): the posts waiting for a decision and the last
 * decision's message.
 */
data class AdminPostsUi(
    val loading: Boolean,
    val pending: List<UserPost>,
    val message: String?,
)
