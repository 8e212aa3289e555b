/*
 * Saves edited profile fields through the repository, then applies the same trimmed values to the
 * locally held profile through updateProfile.
 */
package app.profile

import com.evletia.annuairepro242.data.model.Profile

suspend fun DashboardViewModel2.saveProfile(
    profile: Profile,
    name: String,
    phone: String,
    city: String,
    district: String,
    bio: String,
) {
    // cityDistrict joins trimmed district and city with ", " after dropping blanks: district ""
    // and city "X" gives "X"; both set gives "district, city".
    repo.updateProfile(
        id = profile.id,
        fields = mapOf(
            "name" to name.trim(),
            "phone" to phone.trim(),
            "city" to city.trim(),
            "district" to district.trim(),
            "bio" to bio.trim(),
            "cityDistrict" to listOf(district.trim(), city.trim()).filter { !it.isBlank() }.joinToString(", "),
        ),
    )
    // Runs only after the repository write returns without throwing.
    updateProfile(profile.id) {
        it.copy(
            name = name.trim(),
            phone = phone.trim(),
            city = city.trim(),
            district = district.trim(),
            bio = bio.trim(),
            cityDistrict = listOf(district.trim(), city.trim()).filter { value -> value.isNotBlank() }.joinToString(", "),
        )
    }
}
