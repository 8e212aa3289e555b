package app.navigation

import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * Route body of "mon_espace" (BranchLambda case 11), invoked with (AnimatedContentScope,
 * NavBackStackEntry, Composer, changed). It holds what the account space needs: the Google
 * sign-in client, the activity, the app's snackbar host and the NavController. The account space
 * screen itself (profile/AuthViewModel, VM 22) is not in the tree, so nothing is drawn here yet.
 */
class AccountScreen(
    val account: GoogleSignInClient,
    val activity: ComponentActivity,
    val messages: SnackbarHostState,
    val navController: NavController,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(anim: Any?, backStackEntry: Any?, composer: Any?, changed: Any?): Any? = Unit
}
