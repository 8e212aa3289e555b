// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth is not served here): the sign-in result is the account named by the system property `gsi.account` (an e-mail), or a cancelled sign-in (status 12501) when it is not set.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.TokenText

object GoogleSignIn {
    /** The system property naming the account that every sign-in returns. */
    const val ACCOUNT_PROPERTY: String = "gsi.account"

    /** Status code of a sign-in the user cancelled (GoogleSignInStatusCodes.SIGN_IN_CANCELLED). */
    const val SIGN_IN_CANCELLED: Int = 12501

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient(activity, options)

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient(context, options)

    /**
     * The account of a finished sign-in: built from `gsi.account` whatever the intent holds, or an
     * [ApiException] with status 12501 (cancelled) when the property is not set.
     */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = System.getProperty(ACCOUNT_PROPERTY)?.trim().orEmpty()
        if (email.isEmpty()) return Tasks.forException(ApiException(Status(SIGN_IN_CANCELLED, "Sign-in cancelled (no gsi.account set)")))
        val idTokenRequested = data?.getBooleanExtra(GoogleSignInClient.EXTRA_ID_TOKEN_REQUESTED, true) ?: true
        val audience = data?.getStringExtra(GoogleSignInClient.EXTRA_SERVER_CLIENT_ID)
        return Tasks.forResult(account(email, idTokenRequested, audience))
    }

    /** The signed-in account, or null: the one named by `gsi.account`, if set. */
    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? {
        val email = System.getProperty(ACCOUNT_PROPERTY)?.trim().orEmpty()
        return if (email.isEmpty()) null else account(email, true, null)
    }

    /** An account for [email]: its id is stable across runs and its ID token an unsigned JWT naming the e-mail. */
    @JvmStatic
    fun account(email: String, withIdToken: Boolean, audience: String?): GoogleSignInAccount {
        val local = email.substringBefore('@')
        val displayName = local.split('.', '_', '-').filter { it.isNotEmpty() }
            .joinToString(" ") { it.replaceFirstChar(Char::uppercaseChar) }.ifEmpty { email }
        val id = TokenText.stableUid("gsi:" + email.lowercase())
        val now = System.currentTimeMillis() / 1000
        val idToken = if (!withIdToken) null else TokenText.unsignedJwt(linkedMapOf(
            "iss" to "https://accounts.google.com",
            "aud" to audience,
            "sub" to id,
            "email" to email,
            "email_verified" to true,
            "name" to displayName,
            "iat" to now,
            "exp" to now + 3600,
        ))
        return GoogleSignInAccount.zaa(
            id, idToken, email, displayName, displayName.substringBefore(' '), displayName.substringAfter(' ', ""),
            null, now + 3600, id, HashSet<Scope>(listOf(Scope("email"), Scope("profile"), Scope("openid"))),
        )
    }
}
