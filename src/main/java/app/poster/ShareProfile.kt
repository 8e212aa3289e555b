package app.poster

import android.content.Context
import com.evletia.annuairepro242.data.model.Profile

/** Shares the profile's link and summary as text (share sheet). */
fun ShareIntents.shareProfile(context: Context, profile: Profile) {
    val text = ShareTextUtils.buildShareText(profile.name, primaryCategory(profile), profile.district, profile.city, profile.id)
    shareText(context, text, profile.name, "Partager la fiche")
}
