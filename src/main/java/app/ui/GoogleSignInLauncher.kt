package app.ui

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.evletia.annuairepro242.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * A Google sign-in started from a button: the returned function opens the account picker (ID token
 * for the app's web client id, and the e-mail), and the chosen account's ID token goes to
 * [onToken]. A cancelled or failed sign-in sends a short text to [onMessage] instead.
 */
@Composable
fun rememberGoogleSignIn(onToken: (String) -> Unit, onMessage: (String) -> Unit): () -> Unit {
    val context = LocalContext.current
    val tokenCallback by rememberUpdatedState(onToken)
    val messageCallback by rememberUpdatedState(onMessage)
    val client = remember(context) {
        GoogleSignIn.getClient(
            context,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        )
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // The account comes from the result intent; a cancelled or failed sign-in fails the task.
        val token = runCatching { GoogleSignIn.getSignedInAccountFromIntent(result.data).result?.idToken }.getOrNull()
        when {
            !token.isNullOrBlank() -> tokenCallback(token)
            result.resultCode != Activity.RESULT_OK -> messageCallback("Connexion Google annul\u00e9e.")
            else -> messageCallback("Connexion Google impossible. R\u00e9essayez.")
        }
    }
    return remember(launcher, client) { { launcher.launch(client.signInIntent) } }
}
