// SuspendLambda est interne à la bibliothèque standard Kotlin.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.directory2

import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import androidx.lifecycle.viewModelScope
import app.directory2.ProfileImportRepository as AnnuaireRepository
import app.profile.ProfileLoader2
import app.profile.ListingFormViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Tâches suspendues regroupées dans une seule classe ; [kind] choisit la tâche
 * exécutée sur [payload].
 */
class SuspendTask(
    val payload: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Builds a fresh task bound to the given continuation, carrying over the same payload and
     * kind; the value argument is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendTask(payload, completion as Continuation<Any?>, kind) as Continuation<Unit>

    /**
     * Each call runs on a new instance tied to the continuation passed as p2, and starts it with a
     * successful Unit result. p1 is discarded through create.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))

    /**
     * Every branch runs straight through without suspending and returns its value directly. Each
     * non-throwing branch first calls getOrThrow, so a failed incoming result is rethrown before
     * any work.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = when (kind) {

        0 -> { // Lecture du jeu de données embarqué annuaire/import.json
            result.getOrThrow()
            val repo = payload as AnnuaireRepository
            // The asset is read fully into memory as text. A missing file surfaces as an
            // IOException.
            val json = repo.context.assets.open("annuaire/import.json")
                .bufferedReader().use { it.readText() }
            // Malformed JSON or a missing "entries" array throws JSONException, so the whole
            // import fails rather than returning a partial list.
            val arr = JSONObject(json).getJSONArray("entries")
            val list = mutableListOf<ImportEntry>()
            for (i in 0 until arr.length()) {
                val o = arr.getJSONObject(i)
                // getString("id") throws when an entry has no id, which aborts the whole list. The
                // optString fields default to an empty string, except type, which defaults to
                // "entreprise_privee", and confidence, which defaults to "medium".
                list += ImportEntry(
                    o.getString("id"),
                    o.optString("name"),
                    o.optString("type", "entreprise_privee"),
                    AnnuaireRepository.stringsFromJson(o.optJSONArray("categories")),
                    AnnuaireRepository.stringsFromJson(o.optJSONArray("appCategories")),
                    o.optString("secteur"),
                    AnnuaireRepository.stringsFromJson(o.optJSONArray("tags")),
                    o.optString("city"),
                    o.optString("district"),
                    o.optString("address"),
                    o.optString("phone"),
                    AnnuaireRepository.stringsFromJson(o.optJSONArray("otherPhones")),
                    o.optString("email"),
                    o.optString("siteWeb"),
                    o.optJSONArray("horaires")?.let { h ->
                        buildList {
                            for (j in 0 until h.length()) {
                                with(h.getJSONObject(j)) {
                                    // A JSON null or a blank open/close becomes a Kotlin null. For
                                    // example, {"day":"lun","open":" ","close":"18:00"} yields
                                    // open=null and close="18:00". A missing horaires array gives
                                    // an empty list.
                                    add(
                                        mapOf(
                                            "day" to optString("day"),
                                            "open" to if (isNull("open") || optString("open").isBlank()) null else optString("open"),
                                            "close" to if (isNull("close") || optString("close").isBlank()) null else optString("close"),
                                        )
                                    )
                                }
                            }
                        }
                    } ?: emptyList(),
                    o.optString("hoursText"),
                    o.optString("page"),
                    o.optString("confidence", "medium"),
                    o.optString("doubts"),
                    o.optString("photoUrl"),
                    o.optString("coverUrl"),
                    o.optString("logoSource"),
                )
            }
            list
        }

        2 -> { // Écrit dans un tampon mémoire et renvoie les octets
            result.getOrThrow()
            // The payload writes into the buffer, and the accumulated bytes are returned. If the
            // payload throws, the exception propagates and no bytes are returned.
            @Suppress("UNCHECKED_CAST") val body = payload as (ByteArrayOutputStream) -> Unit
            val buf = ByteArrayOutputStream()
            body(buf)
            buf.toByteArray()
        }

        5 -> {
            result.getOrThrow()
            @Suppress("UNCHECKED_CAST") val block = payload as () -> Unit
            block()
            Unit
        }

        1 -> { // Lecture d'un profil via l'API REST Firestore
            result.getOrThrow()
            val uid = payload as String
            // The uid is limited to 1–128 letters, digits, underscores or hyphens before it goes
            // into the URL path. "abc_12" passes, while "a/b" throws IllegalArgumentException.
            require(uid.matches(Regex("[A-Za-z0-9_-]{1,128}"))) { "Failed requirement." }
            // The project id comes from the default Firebase app's options. If it is null, an
            // IllegalStateException is thrown.
            val projectId = FirebaseFirestore.getInstance().app.options.projectId ?: error("projet inconnu")
            val url = URL(
                "https://firestore.googleapis.com/v1/projects/$projectId/databases/(default)/documents/profiles/$uid"
            )
            val conn = url.openConnection() as HttpURLConnection
            // Both timeouts are in milliseconds: 10 s to connect and 12 s per read. Exceeding
            // either one throws an exception out of this branch.
            conn.connectTimeout = 10_000
            conn.readTimeout = 12_000
            val profile = try {
                // Reading responseCode sends the request. A 404 means no profile document and
                // yields null, a 2xx response is parsed, and any other status throws, e.g. "HTTP
                // 403".
                when (conn.responseCode) {
                    404 -> null
                    in 200..299 -> {
                        val body = conn.inputStream.bufferedReader().use { it.readText() }
                        // A response without "fields" is treated as an empty object, giving an
                        // empty values map.
                        val fields = JSONObject(body).optJSONObject("fields") ?: JSONObject()
                        val values = fields.keys().asSequence().associateWith { key ->
                            FirestoreValueParser.parseValue(fields.getJSONObject(key))
                        }
                        // Whatever id the mapped object carries is replaced by the requested uid.
                        val ref = FirebaseFirestore.getInstance()
                            .collection("profiles")
                            .document(uid)
                        (gb.n_2.c(
                            values,
                            Profile::class.java,
                            ref,
                        ) as Profile).copy(id = uid)
                    }
                    else -> error("HTTP ${conn.responseCode}")
                }
            } finally {
                // The connection is released on success, on a 404 and when an exception is thrown.
                conn.disconnect()
            }
            // The profile, or null, is wrapped in a Result that callers must unwrap. Exceptions
            // thrown above propagate instead of becoming a failed Result.
            Result.success(profile)
        }

        4 -> { // Chargement de la fiche existante de l'utilisateur connecté
            result.getOrThrow()
            val vm = payload as ListingFormViewModel
            val uid = FirebaseAuth.getInstance().currentUser?.uid
            // The load is launched in the view model's scope and not awaited, so this branch
            // returns before the profile has loaded.
            if (uid != null) {
                @Suppress("UNCHECKED_CAST")
                vm.viewModelScope.launch(
                    block = { ProfileLoader2(vm).loadProfile(uid) },
                )
            } else {
                // Only the message changes; every other state field is kept by copy.
                vm.mutableState.value = vm.mutableState.value.copy(message = "Non connecté")
            }
            Unit
        }

        // Kinds 3, 6, 7 and 8 are library internals kept in SuspendTaskLibraryCases.kt.
        3, 6, 7, 8 -> throw IllegalStateException("SuspendTask kind $kind is not built")

        else -> {
            // Any kind not handled above returns its payload unchanged. For example, kind 9 with
            // payload "x" returns "x".
            result.getOrThrow()
            payload
        }
    }
}
