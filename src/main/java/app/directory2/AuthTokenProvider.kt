package app.directory2

/** Gives the signed-in user's Firebase ID token, sent as the Bearer token of the payments API. */
interface AuthTokenProvider {
    suspend fun fetchToken(): String
}
