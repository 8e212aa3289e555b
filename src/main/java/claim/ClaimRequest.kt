package claim

/**
 * A profile to claim and the phone given for it, waiting for the Google account that owns the
 * number (AuthPhase.NEEDS_GOOGLE), then checked and handed to the team (ViewModelAction 17, 18).
 */
data class ClaimRequest(val profileId: String, val phone: String)
