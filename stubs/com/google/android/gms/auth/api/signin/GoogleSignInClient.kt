// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth is not served here): its sign-in intent opens nothing of its own; GoogleSignIn.getSignedInAccountFromIntent gives the result.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class GoogleSignInClient internal constructor(
    private val context: Context,
    val options: GoogleSignInOptions,
) {
    /**
     * The sign-in intent (action `com.google.android.gms.auth.GOOGLE_SIGN_IN`, for this app's package),
     * carrying whether an ID token was asked for and for which server client id.
     */
    open val signInIntent: Intent
        get() = Intent(ACTION_SIGN_IN)
            .setPackage(context.packageName)
            .putExtra(EXTRA_ID_TOKEN_REQUESTED, options.isIdTokenRequested)
            .putExtra(EXTRA_SERVER_CLIENT_ID, options.serverClientId)

    /** The sign-in intent under the name the code calls (`client.c()`). */
    fun c(): Intent = signInIntent

    open fun signOut(): Task<Void> = Tasks.forResult(null)

    open fun revokeAccess(): Task<Void> = Tasks.forResult(null)

    open fun silentSignIn(): Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(null)

    companion object {
        const val ACTION_SIGN_IN: String = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
        const val EXTRA_ID_TOKEN_REQUESTED: String = "gsi.idTokenRequested"
        const val EXTRA_SERVER_CLIENT_ID: String = "gsi.serverClientId"
    }
}
