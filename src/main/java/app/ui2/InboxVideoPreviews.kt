package app.ui2

import app.directory2.ProfileRepository2
import app.engagement.InboxItem

/**
 * A video image (Cloudinary `/video/upload/`) is shown as its still frame (same path, `.jpg`),
 * and only for items of a profile that is not hidden; otherwise the item loses its image.
 */
suspend fun List<InboxItem>.withUnlockedVideoPreviews(profiles: ProfileRepository2): List<InboxItem> = map { item ->
    if (!item.image.contains("/video/upload/")) return@map item
    val profileId = item.profileId ?: return@map item.copy(image = "")
    val profile = runCatching { profiles.fetchProfile(profileId) }.getOrNull()
    if (profile == null || profile.isHidden) item.copy(image = "")
    else item.copy(image = item.image.substringBeforeLast('.', item.image) + ".jpg")
}
