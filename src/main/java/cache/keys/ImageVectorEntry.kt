package cache.keys

import c2.ImageVector

/**
 * An [ImageVector] together with the configuration flags it was loaded with.
 */
internal data class ImageVectorEntry(
    val imageVector: ImageVector,

    /**
     * The configuration flags at the time of load
     */
    val configFlags: Int
)
