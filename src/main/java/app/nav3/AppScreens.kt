/*
 * Hosts the app's Compose shell. AppScreen builds the navigation controller, follows the current
 * route, and uses the route sets to decide whether the bottom bar shows and whether the soft
 * keyboard is hidden. Links coming from the engagement sync object are held until the route leaves
 * "splash". handleDeepLink then maps each link string to a navigation route, to a shared focus
 * holder read by the inbox or jobs screen, or to an external intent. The other helpers stand
 * alone: phone dialing and guarded activity launches, a confirmation dialog, a report dialog with
 * submitReport writing to Firestore, a tinted status-bar container, and readAccount, which merges
 * locally stored values with the Firebase account.
 */
package app.nav3

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.evletia.annuairepro242.MainActivity
import com.evletia.annuairepro242.R
import app.inbox.InboxFocus
import app.jobs.JobsFocus
import app.theme.AppColors
import kotlinx.coroutines.tasks.await
import java.util.Date
import java.util.LinkedHashSet

// Catégories de signalement proposées pour un profil.
val reportReasons = listOf(
    "Informations fausses ou trompeuses",
    "Arnaque ou fraude",
    "Contenu inapproprié",
    "Ce profil usurpe mon identité",
    "Profil en double ou fermé",
)

// Onglets principaux du shell.
val topRoutes = setOf("home", "search", "mon_espace")

// Routes principales de l'app (onglets compris).
val allRoutes = LinkedHashSet(topRoutes).apply {
    // The set starts as a copy of topRoutes, so the tabs keep first place in iteration order. Each
    // entry must equal a destination's route pattern exactly, because AppScreen tests the current
    // route against this set to decide whether the bottom bar is shown.
    addAll(setOf("results/{query}/{city}", "profile/{id}"))
    add("sector/{sectorId}/{sectorName}")
    add("category/{categoryId}/{city}")
    add("jobs")
    add("gardes")
    add("inbox")
    add("about")
    add("help")
    add("job_alerts")
    add("post_job?kind={kind}&photo={photo}&id={id}")
    add("my_posts")
}

// Routes où le clavier peut rester ouvert.
val searchRoutes = setOf("results/{query}/{city}")

val brandColor = Color(0xFF061630)

/**
 * Root composable. It owns the NavController, the Google sign-in client and the snackbar host, and
 * passes them to AppNavHost, so every screen shares the same instances.
 */
@Composable
fun AppScreen(activity: ComponentActivity) {
    val navController = rememberNavController()
    // The state starts as null until the flow emits, so route falls back to "splash" on the first
    // frames. "splash" is not in allRoutes, which hides the bottom bar and holds back pending
    // links until a real destination exists.
    val backStackEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val route = backStackEntry?.destination?.route ?: "splash"

    // This is null when the activity is not a MainActivity. Every use below goes through safe
    // calls, so startup sync and deep-link handling are then simply skipped.
    val engagementSync = (activity as? MainActivity)?.engagementSync
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }
    // Keyed on Unit, so onStart runs once when AppScreen enters composition, not on each
    // recomposition. The permission launcher is registered above and handed over so the sync
    // object can start the request itself.
    LaunchedEffect(Unit) {
        engagementSync?.onStart(activity, notificationPermissionLauncher)
    }

    // Lien en attente (notification, deep link) à ouvrir une fois l'app prête.
    val pendingLink = engagementSync?.pendingLink?.collectAsState()?.value
    // This reruns when either the link or the route changes. A link that arrives during splash
    // waits, and it is taken as soon as the first real route appears. consumePendingLink is called
    // before navigating, so the link is handed to handleDeepLink once per pass.
    LaunchedEffect(pendingLink, route) {
        if (pendingLink != null && route != "splash") {
            engagementSync?.consumePendingLink()
            handleDeepLink(navController, pendingLink)
        }
    }

    // The pattern string is compared, not the filled-in path. For example, a profile screen has
    // route "profile/{id}", which is in the set, so the bar shows. Destinations reached only
    // through handleDeepLink, such as "edit_profile" or "stats", are not in it, so the bar is
    // hidden there.
    val isShellRoute = route in allRoutes
    // Only the results screen keeps the keyboard. The effect is keyed on this boolean, so it
    // reruns only when the value flips. Leaving results for home hides the keyboard, while moving
    // between two other routes does nothing.
    val hideKeyboard = route !in searchRoutes

    val view = LocalView.current
    LaunchedEffect(hideKeyboard) {
        if (hideKeyboard) {
            view.context.getSystemService(InputMethodManager::class.java)
                ?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    // The client is remembered, so it is built once per composition rather than on each
    // recomposition. It asks for an ID token tied to the web client id string resource, plus the
    // email address.
    val googleClient = remember {
        GoogleSignIn.getClient(
            activity,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        )
    }

    // This host is shared with AppNavHost, so any screen can show a snackbar in the Scaffold's
    // slot.
    val snackbarHostState = remember { SnackbarHostState() }

    // Zero content insets mean the padding covers only the bottom bar. Screens handle the status
    // bar themselves, as TintedContainer does below.
    Scaffold(
        bottomBar = { if (isShellRoute) AppBottomBar(currentRoute = route, navController = navController) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        AppNavHost(
            navController = navController,
            padding = padding,
            isShellRoute = isShellRoute,
            activity = activity,
            googleClient = googleClient,
            snackbarHostState = snackbarHostState,
        )
    }
}

/** Ouvre le composeur téléphonique avec les chiffres (et '+') du numéro. */
fun dialPhone(activity: ComponentActivity, phone: String) {
    // Everything except digits and '+' is dropped; for example, "(01) 23-45" becomes "012345". If
    // nothing is left, the function returns without starting any intent.
    val digits = phone.filter { it.isDigit() || it == '+' }
    if (digits.isBlank()) return
    startActivitySafely(
        activity,
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:$digits")),
        "Aucune application d'appel disponible.",
    )
}

/** dialPhone in the receiver form that ContactIntentHandler calls. */
@JvmName("dialPhoneFrom")
fun ComponentActivity.dialPhone(phone: String) = dialPhone(this, phone)

/**
 * Only ActivityNotFoundException is caught and turned into a short toast with errorMessage. Any
 * other exception from startActivity propagates to the caller.
 */
fun startActivitySafely(activity: ComponentActivity, intent: Intent, errorMessage: String) {
    try {
        activity.startActivity(intent)
    } catch (_: ActivityNotFoundException) {
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
    }
}

// Boîte de confirmation.

@Composable
fun ConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The same onDismiss is given to both the window and the card, so a tap outside the dialog and
    // the card's own dismiss action end the same way.
    Dialog(onDismissRequest = onDismiss) {
        BadgeDialogContent(onDismiss, onConfirm).invoke(currentComposer, 0)
    }
}

@Composable
fun InfoRow(label: String, value: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, fontSize = 14.sp)
        // The weight makes the value take the width left after the label, so a long value wraps
        // beside the label instead of pushing it off screen.
        Text(
            value,
            modifier = Modifier.weight(1f),
            color = AppColors.TextPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 19.sp,
        )
    }
}

// Barre d'état teintée au-dessus du contenu, qui consomme les insets de la barre d'état.
@Composable
internal fun TintedContainer(color: Color, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        // The spacer's height equals the status bar inset and is painted with color. The Box below
        // consumes those insets, so content inside that reads statusBars gets zero and does not
        // pad a second time.
        Spacer(
            Modifier
                .fillMaxWidth()
                .background(color)
                .windowInsetsTopHeight(WindowInsets.statusBars)
        )
        Box(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .consumeWindowInsets(WindowInsets.statusBars)
        ) { content() }
    }
}

// ─── Signalement ────────────────────────────────────────────────────────────

@Composable
fun ReportDialog(onDismiss: () -> Unit, onSubmit: (String) -> Unit) {
    // The selection is null until the user taps a reason. "Envoyer" stays disabled while it is
    // null, so onSubmit always receives one of reportReasons. The dialog never closes itself after
    // submitting; the caller decides that.
    var selected by remember { mutableStateOf<String?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { selected?.let(onSubmit) }, enabled = selected != null) {
                Text("Envoyer")
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Annuler") } },
        title = { Text("Signaler ce profil") },
        text = {
            Column {
                reportReasons.forEach { reason ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = selected == reason, onClick = { selected = reason })
                        Text(reason)
                    }
                }
            }
        },
    )
}

/** Enregistre un signalement dans la collection Firestore « reports ». Retourne false en cas d'échec. */
suspend fun submitReport(
    profileId: String,
    reason: String,
): Boolean = try {
    // uid is null when nobody is signed in, and the report is still written with a null
    // reporterUid. Any exception, including a failed await on the write, gives false.
    val uid = FirebaseAuth.getInstance().currentUser?.uid
    FirebaseFirestore.getInstance().collection("reports").add(
        mapOf(
            "profileId" to profileId,
            "reason" to reason,
            "reporterUid" to uid,
            "createdAt" to Timestamp(Date()),
            "status" to "pending",
        )
    ).await()
    true
} catch (_: Exception) {
    false
}

/**
 * Ouvre l'écran correspondant à un lien interne de l'app ; un lien inconnu
 * ramène à Mon Espace.
 */
fun handleDeepLink(navController: NavController, link: String) {
    // Trimming lets surrounding whitespace still pass the exact equality checks below, such as u
    // == "inbox".
    val u = link.trim()

    // ---- Profil public : profile/{id} ou profile:{id} ----
    val profileId = when {
        u.startsWith("profile/") -> {
            u.substringAfter("profile/")
        }

        u.startsWith("profile:") -> {
            u.substringAfter("profile:")
        }

        else -> null
    }?.takeIf { it.matches(Regex("[A-Za-z0-9_-]{1,64}")) }
    if (profileId != null) {
        navController.navigate("profile/" + Uri.encode(profileId))
        return
    }

    // ---- Boost : boost / boost?product=ad ----
    if (u.startsWith("boost")) {
        // Any link starting with "boost" is taken here. The ad variant is chosen only when
        // "product=ad" appears anywhere in the link.
        navController.navigate(if (u.contains("product=ad")) "boost?product=ad" else "boost")
        return
    }

    // ---- Édition de la fiche ----
    if (u == "edit") {
        navController.navigate("edit_profile")
        return
    }

    // ---- Messagerie ----
    if (u == "inbox") {
        navController.navigate("inbox")
        return
    }
    if (u.startsWith("inbox?focus=")) {
        // The focus value is stored in InboxFocus before navigating, so the inbox screen can read
        // it when it opens. It is cut to 160 characters.
        InboxFocus.pending = u.substringAfter("inbox?focus=").take(160)
        navController.navigate("inbox")
        return
    }

    // ---- Statistiques ----
    if (u == "stats") {
        navController.navigate("stats")
        return
    }

    // ---- Offres d'emploi ----
    if (u == "jobs") {
        navController.navigate("jobs")
        return
    }
    // job/{id} : identifiant numérique, ou `p_…` / `t_…` suivi de 16 caractères hexadécimaux.
    if (u.startsWith("job/") &&
        u.substringAfter("job/").matches(Regex("""\d{1,9}|[pt]_[a-f0-9]{16}"""))
    ) {
        // For example, "job/42" or "job/t_" followed by 16 lowercase hex characters passes. A
        // ten-digit id fails the pattern and falls through to Mon Espace. The id is set on
        // JobsFocus before "jobs" opens.
        JobsFocus.pendingJobId = u.substringAfter("job/")
        navController.navigate("jobs")
        return
    }
    // The link word "myposts" maps to the route "my_posts".
    if (u == "myposts") {
        navController.navigate("my_posts")
        return
    }
    // ---- Gardes ----
    if (u == "gardes") {
        navController.navigate("gardes")
        return
    }

    // ---- Recherche ----
    if (u == "search") {
        // launchSingleTop keeps a second copy of this tab from stacking when it is already on top.
        navController.navigate("search") { launchSingleTop = true }
        return
    }

    // ---- Catégorie : category/{id}, ouverte sur Brazzaville ----
    if (u.startsWith("category/")) {
        // Only lowercase letters, digits and underscores, up to 40, are accepted. "category/Food"
        // fails, skips this branch, and with no later match ends at Mon Espace. The city segment
        // is always the fixed value encoded below.
        val id =
            u.substringAfter("category/").takeIf { it.matches(Regex("[a-z0-9_]{1,40}")) }
        if (id != null) {
            navController.navigate("category/" + Uri.encode(id) + "/" + Uri.encode("Brazzaville"))
            return
        }
    }
    // ---- Accueil ----
    if (u == "home") {
        navController.navigate("home") { launchSingleTop = true }
        return
    }

    // ---- Carte de visite ----
    if (u == "carte") {
        navController.navigate("carte_visite")
        return
    }
    // ---- Mon Espace ----
    if (u == "monespace") {
        navController.navigate("mon_espace") { launchSingleTop = true }
        return
    }

    // ---- Liens WhatsApp : wa/otp, wa/otp?purpose=change_phone, wa/claim/{slug} ----
    if (u.startsWith("wa/") && u.substringAfter("wa/")
            .matches(Regex("otp|otp\\?purpose=change_phone|claim/[A-Za-z0-9_-]{1,64}"))
    ) {
        // The text after "wa/" becomes the route verbatim; for example, "wa/claim/ab_1" opens
        // "claim/ab_1". Because matches must cover the whole string, extra text after
        // "change_phone" is rejected.
        navController.navigate(u.substringAfter("wa/")) { launchSingleTop = true }
        return
    }

    // ---- Mise à jour : page de téléchargement, sinon fiche Play Store ----
    if (u == "update") {
        // navController.context may not be an Activity. FLAG_ACTIVITY_NEW_TASK on both intents
        // lets startActivity run from such a context.
        val context = navController.context
        val web =
            "https://play.google.com/store/apps/details?id=" + context.packageName
        // The download page is tried first. The store listing URL built from the package name is
        // used only when no app handles that page.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app-site.example/telecharger")
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (_: ActivityNotFoundException) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(web)
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (_: Throwable) { /* aucun navigateur : on n'insiste pas */
            }
        }
        return
    }

    // ---- Liens https externes (300 caractères max, sans espace ni guillemet)
    //      → ouverture dans le navigateur ----
    if (u.startsWith("https://") && u.length <= 300 && u.none { it.isWhitespace() || it == '"' }) {
        // A link with a space, a quote, or more than 300 characters skips this branch and ends at
        // Mon Espace. When no browser is found, nothing happens, but the function still returns
        // here.
        try {
            navController.context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(u)
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (_: ActivityNotFoundException) {
        }
        return
    }

    // Route inconnue : repli sur Mon Espace.
    navController.navigate("mon_espace") { launchSingleTop = true }
}

/**
 * Compte connecté (non anonyme) : (connecté, photo, nom). La photo et le nom
 * enregistrés localement priment ; sinon ceux du compte Firebase.
 */
fun readAccount(auth: FirebaseAuth, preferences: SharedPreferences): Triple<Boolean, String?, String?> {
    // An anonymous user is treated as signed out and gives (false, null, null).
    val user = auth.currentUser?.takeUnless { it.isAnonymous }
    if (user != null) {
        // The photo is read under the uid key and the name under uid plus "_name". The stored
        // photo is used before the account photo. The name follows the same order: the stored
        // name wins and the account display name is only a fallback.
        var photo = preferences.getString(user.uid, null) ?: ""
        var name = preferences.getString(user.uid + "_name", null) ?: ""
        if (name.isBlank()) {
            name = user.displayName ?: ""
        }
        if (photo.isBlank()) {
            photo = user.photoUrl?.toString() ?: ""
        }
        // Blank strings become null, so callers see null rather than text when neither source had
        // a value.
        return Triple(true, photo.takeUnless { it.isBlank() }, name.takeUnless { it.isBlank() })
    }
    return Triple(false, null, null)
}

/**
 * TintedContainer in compiled form, as ValueLambda calls it: the color as a packed Color long and
 * the content as the composable lambda the compiler made.
 */
@Suppress("UNCHECKED_CAST")
fun TintedContainer(color: Long, content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    app.ui.runComposable(composer) { TintedContainer(Color(color.toULong()), content as @Composable () -> Unit) }
