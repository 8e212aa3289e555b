// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth is not served here): a local user; ID tokens are opaque unsigned strings and no credential is checked.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class FirebaseUser internal constructor(
    uid: String,
    anonymous: Boolean,
    email: String?,
    displayName: String?,
    phoneNumber: String?,
    photoUrl: String?,
    /** "google.com", "custom" or null (anonymous). */
    signInProvider: String?,
) : UserInfo {

    /** The user's own profile (`user.b` in the code: `b.a` is the uid, `b.t` the phone number). */
    class Info(
        @JvmField var a: String,
        @JvmField var providerIdText: String,
        @JvmField var displayNameText: String?,
        @JvmField var photoUrlText: String?,
        @JvmField var emailText: String?,
        /** Phone number (the code reads it as `b.t`). */
        @JvmField var t: String?,
        @JvmField var emailVerified: Boolean,
    ) : UserInfo {
        override val uid: String get() = a
        override val providerId: String get() = providerIdText
        override val displayName: String? get() = displayNameText
        override val photoUrl: Uri? get() = photoUrlText?.takeIf { it.isNotEmpty() }?.let(Uri::parse)
        override val email: String? get() = emailText
        override val phoneNumber: String? get() = t
        override val isEmailVerified: Boolean get() = emailVerified
    }

    @JvmField
    val b: Info = Info(uid, "firebase", displayName, photoUrl, email, phoneNumber, signInProvider == "google.com" && email != null)

    private var anonymousFlag: Boolean = anonymous
    private val providers: MutableList<UserInfo> = ArrayList()
    private var provider: String? = signInProvider

    init {
        if (signInProvider == "google.com") providers.add(Info(uid, "google.com", displayName, photoUrl, email, null, email != null))
    }

    override val uid: String get() = b.a
    override val providerId: String get() = "firebase"
    override val displayName: String? get() = b.displayNameText
    override val photoUrl: Uri? get() = b.photoUrl
    override val email: String? get() = b.emailText
    override val phoneNumber: String? get() = b.t
    override val isEmailVerified: Boolean get() = b.emailVerified
    open val isAnonymous: Boolean get() = anonymousFlag

    /** isAnonymous under the name the code calls. */
    fun n(): Boolean = isAnonymous

    open val providerData: List<UserInfo> get() = ArrayList(providers)

    /** An opaque ID token: an unsigned JWT naming the uid, e-mail and phone, never checked by anything here. */
    open fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val now = System.currentTimeMillis() / 1000
        val claims = linkedMapOf<String, Any?>(
            "iss" to "firebase-auth-stand-in",
            "sub" to uid,
            "user_id" to uid,
            "email" to email,
            "phone_number" to phoneNumber,
            "name" to displayName,
            "sign_in_provider" to (provider ?: "anonymous"),
            "iat" to now,
            "exp" to now + 3600,
        )
        return Tasks.forResult(GetTokenResult(TokenText.unsignedJwt(claims), claims.filterValues { it != null }.mapValues { it.value as Any }))
    }

    open fun reload(): Task<Void> = Tasks.forResult(null)

    /** Succeeds unless the credential names an e-mail other than this user's (as a different Google account would). */
    open fun reauthenticate(credential: AuthCredential): Task<Void> {
        val other = credential.emailHint()
        val mine = email
        if (other != null && mine != null && !other.equals(mine, ignoreCase = true)) {
            return Tasks.forException(FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH", "The supplied credentials do not correspond to the previously signed in user."))
        }
        return Tasks.forResult(null)
    }

    /**
     * Adds the credential's provider to this user (an anonymous user stops being anonymous); the uid is kept.
     * A credential already linked to another user fails with FirebaseAuthUserCollisionException, whose
     * updatedCredential signs in to that user.
     */
    open fun linkWithCredential(credential: AuthCredential): Task<AuthResult> {
        val auth = FirebaseAuth.getInstance()
        val key = credentialKey(credential)
        val source = fromCredential(credential)
        val owner = auth.accounts[key]
        if (owner != null && owner !== this) {
            val e = FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account.")
            e.updatedCredential = credential
            e.email = source.email
            return Tasks.forException(e)
        }
        auth.accounts[key] = this
        anonymousFlag = false
        provider = credential.provider
        if (b.emailText == null) b.emailText = source.email
        if (b.displayNameText == null) b.displayNameText = source.displayName
        if (credential.provider == "google.com") {
            b.emailVerified = b.emailText != null
            providers.removeAll { it.providerId == "google.com" }
            providers.add(Info(source.uid, "google.com", source.displayName, null, source.email, null, source.email != null))
        }
        return Tasks.forResult(AuthResult.Result(this, credential))
    }

    /** Deletes the account: the user is signed out. */
    open fun delete(): Task<Void> {
        val auth = FirebaseAuth.getInstance()
        if (auth.f === this) auth.setUser(null)
        return Tasks.forResult(null)
    }

    companion object {
        /** The identity a credential names: "google.com:" and the ID token's e-mail (else subject, else the token text). */
        @JvmStatic
        fun credentialKey(credential: AuthCredential): String {
            if (credential is GoogleAuthCredential) {
                val claims = TokenText.claims(credential.idToken)
                val key = TokenText.first(claims, "email")?.lowercase() ?: TokenText.first(claims, "sub")
                    ?: credential.idToken ?: credential.accessToken ?: ""
                return "google.com:$key"
            }
            return credential.provider + ":" + credential.toString()
        }

        /** A new local user for a credential; a Google ID token's e-mail gives a uid that is stable across runs. */
        @JvmStatic
        fun fromCredential(credential: AuthCredential): FirebaseUser {
            val uid = TokenText.stableUid(credentialKey(credential))
            if (credential is GoogleAuthCredential) {
                val claims = TokenText.claims(credential.idToken)
                return FirebaseUser(uid, false, TokenText.first(claims, "email"), TokenText.first(claims, "name"), null, TokenText.first(claims, "picture"), "google.com")
            }
            return FirebaseUser(uid, false, null, null, null, null, credential.provider)
        }
    }
}
