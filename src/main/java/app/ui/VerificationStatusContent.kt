/*
 * Fills its box with a waiting view for a message check: a circular canvas graphic around a
 * WhatsApp icon, a title, a hint, a three-step checklist and a footer line. progress is read from
 * a State, so a new value recomposes this content and is passed into the second canvas's modifier.
 * messageCount decides which checklist row is passed, current or pending, and footerText labels
 * the third row. Weighted spacers above and below keep the middle block vertically centred and
 * push the footer row to the bottom.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.canvas.CanvasDrawCallbacks
import com.evletia.annuairepro242.R

/**
 * Captures the progress state, step count and third-row label so this content can be passed
 * wherever a BoxScope composable lambda is expected. The State is read only inside invoke, at
 * composition time.
 */
class VerificationStatusContent(
    val progress: State<Float>,
    val messageCount: Int,
    val footerText: String,
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun BoxScope.invoke() {
        Column(
            modifier = w.c_2.K(Modifier.fillMaxSize().padding(horizontal = 28.dp), w.c_2.f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the final one both have weight 1, so they split the spare height
            // evenly.
            Spacer(Modifier.weight(1f))
            // Both canvases fill the 150 dp box, with the later one drawn over the earlier one,
            // and the 104 dp circle with the icon sits on top.
            Box(Modifier.size(150.dp), contentAlignment = Alignment.Center) {
                // remember has no keys, so each draw callback is built once for this position,
                // since its constructor argument never changes.
                Canvas(Modifier.fillMaxSize(), onDraw = remember { CanvasDrawCallbacks(20) })
                Canvas(
                    t1.g_2.h(Modifier.fillMaxSize(), progress.value),
                    onDraw = remember { CanvasDrawCallbacks(21) },
                )
                Box(
                    Modifier.size(104.dp).clip(CircleShape).background(Color.White.copy(alpha = 0.08f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_whatsapp),
                        contentDescription = null,
                        modifier = Modifier.size(46.dp),
                        tint = WhatsAppIconTint,
                    )
                }
            }
            Spacer(Modifier.height(30.dp))
            // The newline forces the title onto two lines, and lineHeight 31 sp sets their
            // spacing.
            Text(
                text = "Vérification de\nvotre message…",
                color = Color.White,
                fontSize = 25.sp,
                fontWeight = e3.k_2.u,
                fontFamily = e3.q_2.a,
                textAlign = TextAlign.Center,
                lineHeight = 31.sp,
            )
            Spacer(Modifier.height(10.dp))
            Text(
                text = "Quelques secondes, ne fermez pas l'app.",
                color = Color.White.copy(alpha = 0.72f),
                fontSize = 14.sp,
                fontFamily = e3.q_2.a,
            )
            Spacer(Modifier.height(28.dp))
            // The card is clipped before its background and border are drawn, so both follow the
            // 16 dp corners. The padding comes last, so it insets the rows inside the border.
            Column(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.White.copy(alpha = 0.07f))
                    .border(1.dp, Color.White.copy(alpha = 0.12f), RoundedCornerShape(16.dp))
                    .padding(horizontal = 18.dp, vertical = 8.dp),
            ) {
                // With messageCount 1, the rows get 2, 1 and 0. A negative count gives all three
                // 0, and a count of 3 or more gives all three 2.
                val step = messageCount
                // 2 for steps already passed, 1 for the current step, 0 for later ones
                VerificationStep(if (step > 0) 2 else if (step == 0) 1 else 0, "Message envoyé depuis WhatsApp")
                VerificationStep(if (step > 1) 2 else if (step == 1) 1 else 0, "Confirmation de votre numéro")
                VerificationStep(if (step > 2) 2 else if (step == 2) 1 else 0, footerText)
            }
            Spacer(Modifier.weight(1f))
            // This footer row stays at the bottom because the weighted spacer above takes the
            // remaining height; the bottom padding of 22 dp keeps it off the edge.
            Row(
                Modifier.padding(bottom = 22.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = u0.h_2.g(),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = Color.White.copy(alpha = 0.55f),
                )
                Spacer(Modifier.width(5.dp))
                Text(
                    text = "Connexion chiffrée",
                    color = Color.White.copy(alpha = 0.55f),
                    fontSize = 12.sp,
                    fontFamily = e3.q_2.a,
                )
            }
        }
    }
}
