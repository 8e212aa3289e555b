package app.nav3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.evletia.annuairepro242.MainActivity

/** Racine de l'interface, appelée sous forme compilée par MainScreenContent : le shell AppScreen. */
object AppRootKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun AppRoot(activity: MainActivity, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { AppScreen(activity) }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
