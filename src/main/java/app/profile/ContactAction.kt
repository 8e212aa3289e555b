package app.profile

/**
 * Enregistre l'interaction de contact sur le profil.
 * (type 0 → "call", sinon → "wa")
 */
suspend fun contactAction(type: Int, vm: DiscoverViewModel, profileId: String, campaignId: String?) {
    // Any type other than 0, including negatives, is recorded as "wa".
    when (type) { 0 -> vm.repository.trackInteraction(profileId, "call")
                else           -> vm.repository.trackInteraction(profileId, "wa") }
}
