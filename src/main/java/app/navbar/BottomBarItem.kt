package app.navbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** Onglet de la barre du bas : sa route (un des topRoutes du shell), son libellé et son icône. */
class BottomBarItem(val route: String, val label: String, val icon: ImageVector) {
    companion object {
        /** Les onglets, dans l'ordre de topRoutes. */
        val items = listOf(
            BottomBarItem("home", "Accueil", Icons.Outlined.Home),
            BottomBarItem("search", "Recherche", Icons.Outlined.Search),
            BottomBarItem("mon_espace", "Mon espace", Icons.Outlined.Person),
        )
    }
}
