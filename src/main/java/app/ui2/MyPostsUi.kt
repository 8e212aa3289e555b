/*
 * Holds a posts list and a loading flag and compares by value: equals, hashCode and toString all
 * use both fields, so two instances with equal lists and the same flag are interchangeable.
 */
package app.ui2

class MyPostsUi(
    val posts: List<Any?>,
    val loading: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MyPostsUi) {
            return false
        }
        if (loading != other.loading) {
            return false
        }
        if (posts != other.posts) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The flag's hash is scaled by 31 and then added to the list hash; for example, loading =
        // true contributes 1231 * 31 = 38161.
        val i = loading.hashCode() * 31
        return posts.hashCode() + i
    }

    override fun toString(): String {
        return "MyPostsUi(loading=" + loading + ", posts=" + posts + ")"
    }
}
