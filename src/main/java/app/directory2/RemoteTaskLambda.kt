/*
 * Runs one of several coroutine bodies chosen by an integer kind, with each secondary constructor
 * packing its arguments into state and the numbered slots for its own kind. invoke casts those
 * slots back in the same layout. Kind 1 downloads an authorised HTTP response into a cache file,
 * kind 2 stores a profile request in Firestore, kind 3 prints a rendered document, and kind 4
 * builds and shares a status image. Any other kind builds and logs a Firebase session-start event.
 * A constructor and the matching branch in invoke must agree on slot order, so change them
 * together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.directory2

import android.content.Context
import android.util.Log
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.sessions.DataCollectionState
import com.google.firebase.sessions.DataCollectionStatus
import com.google.firebase.sessions.EventType
import com.google.firebase.sessions.InstallationId
import com.google.firebase.sessions.SessionDetails
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.google.firebase.sessions.SessionFirelogPublisherImpl
import com.google.firebase.sessions.SessionInfo
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.api.SessionSubscriber
import app.poster.PdfPrinter
import app.poster.ShareIntents as ShareHelper
import app.poster.CardData as StatusImageSpec
import app.capture.StatusImageTask
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.ui2.JobAlertsViewModel
import app.ui2.ProfileDistanceComparator
import app.ui2.SortingComparator
import org.json.JSONObject

// Several coroutine bodies sharing one class; [kind] selects which one runs.
class RemoteTaskLambda private constructor(
  private val kind: Int,
  private val state: Any?,
  private val slot1: Any? = null,
  private val slot2: Any? = null,
  private val slot3: Any? = null,
  private val slot4: Any? = null,
  private val slot5: Any? = null,
  private val slot6: Any? = null,
) : suspend (CoroutineScope) -> Any? {

  /**
   * Builds the kind 4 task: the snackbar host goes in state, then context, title, pending state,
   * spec and image state go in slots 1 to 5.
   */
  constructor(
    context: Context,
    title: String,
    spec: StatusImageSpec,
    imageState: MutableState<*>,
    pendingState: MutableState<String?>,
    snackbarHostState: SnackbarHostState,
  ) : this(4, snackbarHostState, context, title, pendingState, spec, imageState)

  /**
   * Builds the kind 3 task: the render function lands in slot4 after context, job name and pending
   * state.
   */
  constructor(
    context: Context,
    jobName: String,
    render: (java.io.OutputStream) -> Unit,
    pendingState: MutableState<String?>,
    snackbarHostState: SnackbarHostState,
  ) : this(3, snackbarHostState, context, jobName, pendingState, render)

  /**
   * Sets only kind and state, and every slot stays null.
   */
  constructor(target: Any, kind: Int) : this(kind, target)

  /**
   * Builds the kind 1 task: the token provider is held in state, and path, context and file name
   * go in slots 1 to 3.
   */
  constructor(
    path: String,
    context: Context,
    fileName: String,
    tokenProvider: AuthTokenProvider,
  ) : this(1, tokenProvider, path, context, fileName)

  /**
   * Kind 6 has no branch of its own, so the else branch runs it.
   */
  constructor(
    publisher: SessionFirelogPublisherImpl,
    sessionDetails: SessionDetails,
  ) : this(6, sessionDetails, publisher)

  /**
   * Builds the kind 2 task: the sending flag is held in state, and the callback, ids, request kind
   * and the two text states fill slots 1 to 6.
   */
  constructor(
    onResult: (Boolean) -> Unit,
    profileId: String,
    profileName: String,
    requestKind: String,
    message: MutableState<String>,
    contact: MutableState<String>,
    sending: MutableState<Boolean>,
  ) : this(2, sending, onResult, profileId, profileName, requestKind, message, contact)

  override suspend fun invoke(scope: CoroutineScope): Any? {
    when (kind) {
      1 -> {
        val endpoint = System.getProperty("payments.api.base", "https://payments-api.example")

          // Trailing slashes on the base are trimmed before exactly one is added, so "base/" plus
          // "inv/7" gives "base/inv/7". Connect waits up to 15 s and reads up to 45 s.
          val conn = (URL(endpoint.trimEnd('/') + "/" + (slot1 as String)).openConnection() as HttpURLConnection).apply {
            connectTimeout = 15000; readTimeout = 45000
          }
          // The header has to be set before responseCode, which sends the request.
          conn.setRequestProperty("Authorization", "Bearer " + (state as AuthTokenProvider).fetchToken())
          try {
          val code = conn.responseCode
          if (code !in 200..299) {
            val errText = conn.errorStream?.bufferedReader()?.use { it.readText() }
            // An empty or missing error body becomes "", so JSONObject throws and msg is null. A
            // blank "error" field also yields null, and either case falls back to the fixed
            // message.
            val msg = try { JSONObject(errText ?: "").optString("error").ifBlank { null } } catch (_: Throwable) { null }
              throw IllegalStateException(msg ?: "Téléchargement impossible. Réessayez.")
          }
          val dir = File((slot2 as Context).cacheDir, "factures").apply { mkdirs() }
          // Every character outside letters, digits, dot, underscore and hyphen becomes an
          // underscore, so "fac 01/2.pdf" becomes "fac_01_2.pdf".
          val safe = (slot3 as String).replace(Regex("[^A-Za-z0-9._-]"), "_")
        val out = File(dir, safe)
          // The output stream replaces any earlier cached file with the same sanitised name.
          conn.inputStream.use { inp -> out.outputStream().use { o -> inp.copyTo(o) } }
           return out
          } finally {
        // Runs both after a successful copy and after an error throw.
        conn.disconnect()
          }
      }
      2 -> {
        // With no signed-in user, nothing is written, the sending flag is cleared and the callback
        // gets false.
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        if (uid == null) {
          (state as MutableState<Boolean>).value = false
          (slot1 as (Boolean) -> Unit).invoke(false)
          return Unit
        }
        // Any throwable from add or await turns into false instead of propagating.
        val ok = try {
          FirebaseFirestore.getInstance().collection("profile_requests").add(
            mapOf(
              "profileId" to (slot2 as String),
              "profileName" to (slot3 as String),
              "kind" to (slot4 as String),
              "message" to (slot5 as MutableState<String>).value.trim(),
              "contact" to (slot6 as MutableState<String>).value.trim(),
              "uid" to uid,
              "status" to "pending",
              "createdAt" to Timestamp(Date())
            )
          ).await()
          true
        } catch (_: Throwable) { false }
        (state as MutableState<Boolean>).value = false
        (slot1 as (Boolean) -> Unit).invoke(ok)
        return Unit
      }
      3 -> {
        val printed = runCatching {
          // The render function writes into an in-memory buffer on the Default dispatcher, and the
          // finished bytes reach the printer through a lambda.
          val bytes = withContext(Dispatchers.Default) { java.io.ByteArrayOutputStream().also { (slot4 as (java.io.OutputStream) -> Unit)(it) }.toByteArray() }
          PdfPrinter.print(slot1 as Context, slot2 as String) { bytes }
        }
        (slot3 as MutableState<String?>).value = null
        // The pending state is already cleared on both paths, and the snackbar only appears when
        // rendering or printing threw.
        if (printed.exceptionOrNull() != null) {
          (state as SnackbarHostState).showSnackbar("L'impression n'a pas pu d\u00e9marrer. R\u00e9essayez.")
        }
        return Unit
      }
      4 -> {
        val context = slot1 as Context
        val image = runCatching {
          // StatusImageTask is the block run on the IO dispatcher, and the uri of its result is
          // what gets shared.
          withContext(
            Dispatchers.IO,
            StatusImageTask(context, slot2 as String, slot4 as StatusImageSpec, slot5 as MutableState<*>, 2)
          )
        }
        (slot3 as MutableState<String?>).value = null
        image.onSuccess { ShareHelper.shareImage(context, it.uri, "Mettre en statut", null) }
        // A share only starts on success, while a failure shows the snackbar.
        if (image.exceptionOrNull() != null) {
          (state as SnackbarHostState).showSnackbar("L'image n'a pas pu \u00eatre cr\u00e9\u00e9e. R\u00e9essayez.")
        }
        return Unit
      }
      else -> {
        val publisher = slot1 as SessionFirelogPublisherImpl
        // Nothing is built or logged when the publisher declines the session.
        if (!publisher.shouldLogSession()) {
          return Unit
        }
        val installationId = InstallationId.create(publisher.firebaseInstallations)
        val firebaseApp = publisher.firebaseApp
        val sessionDetails = state as SessionDetails
        val sessionsSettings = publisher.sessionSettings
        val subscribers = FirebaseSessionsDependencies.getRegisteredSubscribers()
        val performance = subscribers[SessionSubscriber.Name.PERFORMANCE]
        val crashlytics = subscribers[SessionSubscriber.Name.CRASHLYTICS]
        // Each SDK state is chosen the same way: a missing subscriber gives NOT_INSTALLED,
        // otherwise its isDataCollectionEnabled flag picks ENABLED or DISABLED.
        val sessionEvent = SessionEvent(
          EventType.SESSION_START,
          SessionInfo(
            sessionDetails.sessionId,
            sessionDetails.firstSessionId,
            sessionDetails.sessionIndex,
            sessionDetails.sessionStartTimestampUs,
            DataCollectionStatus(
              when {
                performance == null -> DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
                performance.isDataCollectionEnabled -> DataCollectionState.COLLECTION_ENABLED
                else -> DataCollectionState.COLLECTION_DISABLED
              },
              when {
                crashlytics == null -> DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
                crashlytics.isDataCollectionEnabled -> DataCollectionState.COLLECTION_ENABLED
                else -> DataCollectionState.COLLECTION_DISABLED
              },
              sessionsSettings.samplingRate
            ),
            installationId.fid,
            installationId.authToken
          ),
          SessionEvents.getApplicationInfo(firebaseApp)
        )
        // Only RuntimeException is caught and logged, so other failures from the logger propagate
        // to the caller.
        try {
          publisher.eventGDTLogger.log(sessionEvent)
          Log.d("FirebaseSessions", "Successfully logged Session Start event.")
        } catch (e: RuntimeException) {
          Log.e("FirebaseSessions", "Error logging Session Start event to DataTransport: ", e)
        }
        return Unit
      }
    }
  }

}
