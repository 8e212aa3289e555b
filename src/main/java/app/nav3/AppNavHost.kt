package app.nav3

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.navbar.BottomBarItem
import app.ui2.SectionLambda2
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * Contenu du Scaffold du shell : le NavHost de l'app (SectionLambda2, branche 3, sous forme
 * compilée), avec la marge du bas donnée par le Scaffold.
 */
@Composable
fun AppNavHost(
    navController: NavController,
    padding: PaddingValues,
    isShellRoute: Boolean,
    activity: ComponentActivity,
    googleClient: GoogleSignInClient,
    snackbarHostState: SnackbarHostState,
) {
    val content = remember(navController, isShellRoute, activity, googleClient, snackbarHostState) {
        SectionLambda2(navController, isShellRoute, activity, googleClient, snackbarHostState)
    }
    content(padding, currentComposer, 0)
}

/** Barre du bas : un onglet par route principale ; un tap passe par CategoryRouteHandler. */
@Composable
fun AppBottomBar(currentRoute: String, navController: NavController) {
    val onSelect = remember(navController, currentRoute) { CategoryRouteHandler(navController, currentRoute) }
    NavigationBar {
        for (item in BottomBarItem.items) {
            NavigationBarItem(
                selected = currentRoute == item.route,
                onClick = { onSelect(item) },
                icon = { Icon(item.icon, contentDescription = null) },
                label = { Text(item.label) },
            )
        }
    }
}
