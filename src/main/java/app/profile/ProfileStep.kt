package app.profile

/**
 * Steps of the create-profile flow, in order (screens and "back" go by ordinal): name and phone,
 * type, location, categories, contact, then done.
 */
enum class ProfileStep {
    NAME,
    TYPE,
    LOCATION,
    CATEGORIES,
    CONTACT,
    DONE,
}
