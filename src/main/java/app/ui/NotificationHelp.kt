package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.TextPrimary
import app.theme.TextSecondary
import androidx.compose.ui.unit.dp

/** The help block under the inbox's top bar: what lands in the inbox and how to get more of it. */
@Composable
fun NotificationHelp() {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Vos notifications", color = TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Text(
            "Les fiches que vous suivez (\u2665 ou note de 4 ou 5 étoiles) vous signalent ici leurs " +
                "nouveautés : horaires, photos, gardes, offres d'emploi. Appuyez longuement sur une " +
                "notification pour la masquer ou ne plus suivre la fiche.",
            color = TextSecondary,
            fontSize = 13.sp,
            lineHeight = 18.sp,
        )
    }
}
