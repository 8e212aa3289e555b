/*
 * Renders one of twenty-nine fixed Compose fragments, mostly French text labels, picked by the
 * index given at construction. Calling an instance as a function emits its fragment, and no branch
 * reads the scope argument. Every index outside 0 to 28, negatives included, reaches the final
 * branch. Some indices draw identical content, such as 4, 14, 15 and 25.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** Composable slot contents (button labels, list items, card texts), selected by [index]. */
class ComposeLambda(val index: Int) {
    @Composable
    operator fun invoke(scope: Any) {
        // Example: ComposeLambda(3) shows "Envoyer", while ComposeLambda(29) or ComposeLambda(-1)
        // shows the "Fiches signalées" title.
        when (index) {
            0 -> Text("Annuler", color = AppColors.SecondaryColor)
            1 -> Text("Annuler", color = AppColors.SecondaryColor)
            2 -> Text("Retirer")
            3 -> Text("Envoyer")
            4 -> Text("Annuler")
            5 -> Text("Fermer")
            // A spinner centred in a full-width box with 24dp of padding on every side.
            6 -> Box(Modifier.fillMaxWidth(1f).padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AppColors.OutlineColor) }
            // Clipping comes before background so the fill follows the 16dp rounded corners, and
            // padding comes after it so the 16dp inset sits inside the filled area.
            7 -> Text("Rien à vérifier pour l'instant.", modifier = Modifier.fillMaxWidth(1f).clip(RoundedCornerShape(16.dp)).background(Color(w1.r_2.c.toULong()), w1.a0_2.b).padding(16.dp), color = AppColors.SecondaryColor)
            8 -> Text("Mettre en ligne", color = Color(4279201366L), fontWeight = e3.k_2.e)
            9 -> Text("Refuser", color = Color(4289995544L), fontWeight = e3.k_2.e)
            // The icon, spacer and text are emitted as siblings with no wrapping layout, so their
            // arrangement comes from the caller's scope, such as a button's row.
            10 -> {
                Icon(u0.a_2.k(), null, Modifier.size(18.dp))
                Spacer(Modifier.width(6.dp))
                Text("Remettre les photos d'origine", fontWeight = e3.k_2.e)
            }
            11 -> Text("Chercher")
            12 -> Text("Monter")
            13 -> Text("Enregistrer")
            14 -> Text("Annuler")
            15 -> Text("Annuler")
            16 -> Text("Retirer", color = Color(4289995544L))
            17 -> titledText("Demandes de boost", "Vérifiez le paiement sur votre téléphone avant de valider.")
            18 -> Text("Aucune demande.", color = AppColors.SecondaryColor)
            19 -> contentBox(null, content = content84)
            20 -> Text("Chargement des chiffres…", color = AppColors.SecondaryColor)
            21 -> Text("Aucune bannière pour le moment.", color = AppColors.SecondaryColor)
            22 -> contentBox(null, content = content86)
            23 -> RulesContent(onClose = null)
            24 -> editForm()
            25 -> Text("Annuler")
            26 -> Text("Actualiser les chiffres")
            27 -> Text("Enregistrer le contact")
            28 -> Text("Enregistrer les tarifs")
            else -> titledText("Fiches signalées")
        }
    }
}
