package cache.keys

import android.content.res.Resources

/**
 * A cache key made of a theme and a resource id.
 * Its [equals] and [hashCode] use both values.
 */
internal data class Key(
    val theme: Resources.Theme,
    val id: Int
)
