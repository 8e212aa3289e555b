/*
 * Talks to a remote worker over HTTP with JSON bodies to handle external job offers, user posts,
 * moderation and job-alert preferences. It turns the replies into ExtJob, UserPost and
 * JobAlertState values. Every call goes through send(), which runs on the IO dispatcher, adds the
 * Firebase identity when a user is signed in, and returns null on any network or JSON failure.
 * request() also rejects replies that carry an "error" key, so markPost and submitPost call send()
 * directly to keep the worker's message. External offers all pass through parseJob(), so runSync,
 * jobCountForCity and preview count the same filtered set.
 */
package app.directory2

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import com.google.firebase.auth.FirebaseAuth
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class PostRepository(internal val context: Context) {

    /**
     * Volatile so a value written on one thread is seen by reads on any other.
     */
    @Volatile
    var state: Pair<*, *>? = null

    // Offres externes récupérées sur le worker puis filtrées par parseJob().
    suspend fun runSync(): List<ExtJob> = withContext(Dispatchers.IO) {
        // A failed request or a reply without a "jobs" array gives an empty list rather than null.
        // Entries that are not objects, or that parseJob rejects, are dropped by mapNotNull.
        val array = send("GET", "/jobs", null)?.optJSONArray("jobs") ?: return@withContext emptyList()
        (0 until array.length()).mapNotNull { i -> array.optJSONObject(i)?.let { parseJob(it) } }
    }

    // Seules les offres dont l'URL pointe vers le site source sont retenues.
    fun parseJob(o: JSONObject): ExtJob? {
        val url = o.optString("url")
        // The prefix check is case-sensitive and includes the trailing slash, so a URL on another
        // host or over http is rejected.
        if (!url.startsWith("https://www.acpe.cg/")) return null
        // A missing "cats" array gives an empty list. Non-string elements are converted by
        // optString.
        val cats = o.optJSONArray("cats")?.let { a -> List(a.length()) { a.optString(it) } } ?: emptyList()
        // Every fact value is cut to 80 characters. A missing "facts" object gives an empty map.
        val facts = o.optJSONObject("facts")?.let { f ->
            f.keys().asSequence().associateWith { key -> f.optString(key).take(80) }
        } ?: emptyMap()
        // Text fields are cut to fixed lengths: title 160, company 100, city 60. A missing
        // deadline or firstSeen reads as 0.
        return ExtJob(
            o.optString("id"), o.optString("src"), url,
            o.optString("title").take(160), o.optString("company").take(100),
            o.optString("city").take(60), o.optString("contract"),
            o.optLong("deadline"), cats, o.optLong("firstSeen"), facts
        )
    }

    fun baseUrl(): String = System.getProperty("api.payments.base", "https://api.payments.example").trimEnd('/')

    // Réponse brute du worker, null si la requête ou la lecture JSON échoue.
    suspend fun send(method: String, path: String, body: JSONObject?): JSONObject? = withContext(Dispatchers.IO) {
        // runCatching turns any thrown error into null. That covers a network failure, an
        // unparseable body, and an empty body, which makes JSONObject("") throw.
        runCatching {
            // A new client is built on each call, so no connection pool or settings are shared
            // between requests.
            val client = OkHttpClient()
            val req = Request.Builder()
                .url("${baseUrl()}$path")
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .header("X-Play-Token", integrityToken())
                .apply {
                    // The auth headers are added only when activeSession() returns a session.
                    // Anonymous calls go out without Authorization or X-Uid.
                    activeSession()?.let {
                        header("Authorization", "Bearer ${it.idToken}")
                        header("X-Uid", it.uid)
                    }
                }
                .method(method, if (body != null) body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()) else null)
                .build()
            // The HTTP status code is not checked. An error status whose body is valid JSON is
            // still returned, which is why request() looks for an "error" key.
            val result = client.newCall(req).execute().use { it.body?.string().orEmpty() }
            JSONObject(result)
        }.getOrNull()
    }

    /** Identity sent to the worker: the signed-in user's Firebase ID token and uid. */
    private data class ApiSession(val idToken: String, val uid: String)

    /** The signed-in user's session, or null when nobody is signed in or no token can be had. */
    private suspend fun activeSession(): ApiSession? {
        val user = FirebaseAuth.getInstance().currentUser ?: return null
        /**
         * getIdToken(false) reuses the cached token unless it has expired. Any failure while
         * fetching it is treated as no session.
         */
        val token = runCatching { user.getIdToken(false).await().token }.getOrNull() ?: return null
        return ApiSession(token, user.uid)
    }

    /**
     * Play Integrity token for X-Play-Token. The Play Integrity library is not part of this build,
     * so the header goes out empty and the worker treats the caller as unattested.
     */
    private fun integrityToken(): String = ""

    // Comme send(), mais null aussi quand le worker renvoie une erreur.
    suspend fun request(method: String, path: String, body: JSONObject?): JSONObject? {
        val r = send(method, path, body)
        // Returns null for both a failed call and a reply that has an "error" key, even when that
        // key's value is empty.
        return r?.takeIf { !it.has("error") }
    }

    suspend fun fetchJobPrefs(): JobAlertState? {
        // If "prefs" or "defaults" is missing, an empty object is used, so every field falls back
        // to its default. Alerts default to on and allCity to true, while saved defaults to false.
        val data = request("GET", "/jobs/prefs", null) ?: return null
        val prefs = data.optJSONObject("prefs") ?: JSONObject()
        val defaults = data.optJSONObject("defaults") ?: JSONObject()
        return JobAlertState(
            JobAlertPrefs(
                on = prefs.optBoolean("on", true),
                categories = prefs.optJSONArray("cats").nonBlankStrings(),
                cities = prefs.optJSONArray("cities").nonBlankStrings(),
                contracts = prefs.optJSONArray("contracts").nonBlankStrings(),
                allCity = prefs.optBoolean("allCity", true)
            ),
            data.optBoolean("saved"),
            defaults.optString("city"),
            ArrayList(defaults.optJSONArray("cats").nonBlankStrings())
        )
    }

    /**
     * A null array gives an empty list, and blank or whitespace-only entries are removed. For
     * example, ["Taxi", " ", ""] becomes ["Taxi"].
     */
    fun JSONArray?.nonBlankStrings(): List<String> =
        (this?.let { array -> List(array.length()) { array.optString(it) } } ?: emptyList()).filter { !it.isBlank() }

    suspend fun closePost(id: String): Boolean {
        val r = request("POST", "/posts/close", JSONObject().put("id", id))
        // True only when the reply has ok set to true. A failed call, an error reply or a missing
        // ok all give false.
        return r?.optBoolean("ok") == true
    }

    suspend fun decidePost(id: String, approve: Boolean): Boolean {
        // approve maps to the action "approve" and anything else to "reject".
        val r = request("POST", "/admin/posts/decide", JSONObject().put("id", id).put("action", if (approve) "approve" else "reject"))
        return r?.optBoolean("ok") == true
    }

    // Identifiants enregistrés (SharedPreferences)
    val prefs by lazy { androidx.lifecycle.r0(this, 14).invoke() as android.content.SharedPreferences }
    /**
     * Shared in-memory copy of the saved ids. Assigning to it here does not write it back to
     * prefs.
     */
    private val saved = MutableStateFlow<Set<String>>(emptySet())
    fun getSavedIds(): MutableStateFlow<Set<String>> {
        // The set is reloaded from prefs only while it is empty. This means an empty saved set
        // rereads storage on every call.
        if (saved.value.isEmpty()) saved.value = prefs.getStringSet("ids", emptySet()).orEmpty().toSet()
        return saved
    }

    // Utilise send() pour pouvoir renvoyer le message d'erreur du worker.
    suspend fun markPost(id: String, kind: String): String? {
        val j = send("POST", "/posts/mark", JSONObject().put("id", id).put("kind", kind))
        // Returns null on success. Otherwise it returns the worker's error text, or a sign-in
        // prompt when send() produced no reply at all.
        return if (j == null) "Connectez-vous puis réessayez." else j.optString("error").takeIf { !it.isBlank() }
    }

    /** Annonces publiques en ligne (offres et demandes), lues sans connexion. */
    suspend fun fetchPosts(): List<UserPost> =
        parsePosts(send("GET", "/posts", null))

    /**
     * Uses request(), so an error reply and a failed call both give an empty list.
     */
    suspend fun fetchMyPosts(): List<UserPost> =
        parsePosts(request("GET", "/posts/mine", null))

    /**
     * Same contract as fetchMyPosts, for the admin listing.
     */
    suspend fun fetchAdminPosts(): List<UserPost> =
        parsePosts(request("GET", "/admin/posts", null))

    fun parsePosts(r: JSONObject?): List<UserPost> {
        // A null reply or one with no "posts" array gives an empty list, so parsePosts can take
        // send() or request() results directly.
        val arr = r?.optJSONArray("posts") ?: return emptyList()
        return buildList {
            for (i in 0 until arr.length()) {
                // Entries that are not JSON objects are skipped instead of failing the whole list.
                val p = arr.optJSONObject(i) ?: continue
                // The image is kept only when it starts with the fixed prefix, otherwise it is
                // empty. Status defaults to "live". The fields inside "details" default to empty
                // or 0 when that object is missing.
                add(
                    UserPost(
                        id = p.optString("id"), kind = p.optString("kind"), source = p.optString("source"),
                        title = p.optString("title"), metier = p.optString("metier"), metierLabel = p.optString("metierLabel"),
                        description = p.optString("description"), city = p.optString("city"), district = p.optString("district"),
                        contract = p.optString("contract"), contactMode = p.optString("contactMode"),
                        phone = p.optString("phone"), author = p.optString("author"),
                        authorProfileId = p.optString("authorProfileId"), verified = p.optBoolean("verified"),
                        image = p.optString("image").takeIf { it.startsWith("https://res.cloudinary.com/CLOUD_NAME/") } ?: "",
                        sourceNote = p.optString("sourceNote"), views = p.optInt("views"),
                        notified = p.optInt("notified"), createdAt = p.optLong("createdAt"),
                        expiresAt = p.optLong("expiresAt"), status = p.optString("status", "live"),
                        reason = p.optString("reason"), reports = p.optInt("reports"),
                        email = p.optString("email").take(120),
                        company = p.optString("company").take(100),
                        profil = p.optJSONObject("details")?.optString("profil").orEmpty(),
                        experience = p.optJSONObject("details")?.optString("experience").orEmpty(),
                        diplome = p.optJSONObject("details")?.optString("diplome").orEmpty(),
                        salaire = p.optJSONObject("details")?.optString("salaire").orEmpty(),
                        postes = p.optJSONObject("details")?.optInt("postes") ?: 0,
                        deadline = p.optJSONObject("details")?.optLong("deadline") ?: 0L,
                        apply = p.optJSONObject("details")?.optString("apply").orEmpty()
                    )
                )
            }
        }
    }

    // Mise à jour si l'annonce a un id, sinon relais admin ou création. Retourne status + reason.
    suspend fun submitPost(post: PostDraft, relay: Boolean): Pair<String, String> {
        // A non-blank id takes priority over relay. For example, id "p1" with relay true goes to
        // "/posts/update".
        val path = when {
            !post.id.isBlank() -> "/posts/update"
            relay -> "/admin/posts/relay"
            else -> "/posts"
        }
        // The "details" nesting matches what parsePosts reads back.
        val r = send(
            "POST", path,
            JSONObject()
                .put("id", post.id)
                .put("kind", post.kind).put("metier", post.metier).put("metierLabel", post.metierLabel)
                .put("title", post.title).put("description", post.description).put("city", post.city)
                .put("district", post.district).put("contract", post.contract).put("days", post.days)
                .put("contactMode", post.contactMode).put("phone", post.phone).put("email", post.email)
                .put("company", post.company).put("image", post.image).put("sourceNote", post.sourceNote)
                .put(
                    "details",
                    JSONObject().put("profil", post.profil).put("experience", post.experience)
                        .put("diplome", post.diplome).put("salaire", post.salaire).put("postes", post.postes)
                        .put("deadline", post.deadline).put("apply", post.apply)
                )
        ) ?: return "" to "Connectez-vous puis réessayez."
        // In both failure cases the first element is empty and the second carries the message. On
        // success it holds the worker's status and reason.
        return if (r.has("error")) "" to r.optString("error")
        else r.optString("status") to r.optString("reason")
    }

    /** Open external offers of [city] (GET /jobs/external?city=), kept by [parseJob]; 0 when offline. */
    suspend fun jobCountForCity(city: String): Int {
        // URLEncoder encodes the city for a query string, so a space becomes "+" and accents
        // become percent escapes.
        val array = send("GET", "/jobs/external?city=" + java.net.URLEncoder.encode(city, "UTF-8"), null)
            ?.optJSONArray("jobs") ?: return 0
        // Counts only the entries that parseJob accepts. Rejected URLs and non-object entries are
        // not counted.
        return (0 until array.length()).count { i -> array.optJSONObject(i)?.let { parseJob(it) } != null }
    }

    /**
     * Preview of alert prefs [p] against the offers open now (GET /jobs): the same matching and
     * wording as the alerts screen. Null when alerts are off or the worker does not answer.
     */
    suspend fun preview(p: JobAlertPrefs): String? {
        // Alerts that are off skip the network call entirely.
        if (!p.on) return null
        val array = send("GET", "/jobs", null)?.optJSONArray("jobs") ?: return null
        val open = (0 until array.length()).mapNotNull { i -> array.optJSONObject(i)?.let { parseJob(it) } }
        // City matching ignores case and surrounding spaces, so "Brazzaville " matches
        // "brazzaville". With no cities chosen, no job can match.
        val cities = p.cities.map { it.trim().lowercase() }.toSet()
        // An empty contracts list accepts any contract, but a non-empty one needs an exact match.
        // Categories are ignored when the list is empty or allCity is on; otherwise the job needs
        // at least one shared category.
        val count = open.count { job ->
            job.city.trim().lowercase() in cities && (p.contracts.isEmpty() || job.contract in p.contracts) &&
                (p.categories.isEmpty() || p.allCity || (job.cats as? List<*>).orEmpty().any { it in p.categories })
        }
        // The message is chosen by count. 0 gives the waiting message, 1 uses the singular, and
        // for example 3 gives "3 offres en cours…".
        return when (count) {
            0 -> "Aucune offre ne correspond pour l'instant : vous serez pr\u00e9venu d\u00e8s qu'il y en a une."
            1 -> "1 offre en cours correspond \u00e0 vos r\u00e9glages."
            else -> "$count offres en cours correspondent \u00e0 vos r\u00e9glages."
        }
    }

    suspend fun savePrefs(p: JobAlertPrefs): Boolean {
        // The keys match the ones fetchJobPrefs reads, so saved prefs come back unchanged through
        // the "prefs" object.
        val r = request(
            "POST", "/jobs/prefs",
            JSONObject()
                .put("on", p.on)
                .put("cats", JSONArray(p.categories))
                .put("cities", JSONArray(p.cities))
                .put("contracts", JSONArray(p.contracts))
                .put("allCity", p.allCity)
        )
        // True only when the worker replies with ok set to true. A failed call or an error reply
        // gives false.
        return r?.optBoolean("ok") == true
    }
}
