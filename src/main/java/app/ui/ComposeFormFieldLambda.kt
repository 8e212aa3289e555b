/*
 * Puts many small Compose UI pieces and two non-UI callbacks behind one two-argument function
 * type, and the index fixed at construction picks which one runs. Most branches draw a label, an
 * icon or a composable, ignore both arguments and return Unit. Branch 14 casts its arguments and
 * passes on a throwable, and branch 18 returns a profile id instead of Unit. Any index not matched
 * by 0 to 28, negative ones included, falls to the categories label.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evletia.annuairepro242.R
import com.evletia.annuairepro242.data.model.Profile
import app.ui2.EmptyState
import app.ui2.showEditForm
import app.ui2.showRestrictedNotice
import java.util.concurrent.CancellationException

// Several small lambda bodies share this class; index selects which one runs.
class ComposeFormFieldLambda(
    val index: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * The first argument is dropped and only index is kept, so (9, 5) behaves the same as (5).
     */
    constructor(unused: Int, index: Int) : this(index)

    /**
     * Only branches 14 and 18 read p1 or p2, and every other branch ignores them.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.index) {
            0 -> Text("Quartier (optionnel)", fontFamily = e3.q_2.a)
            1 -> Text("Expliquez pourquoi cette photo est correcte")
            2 -> Text("Message")
            3 -> Text("Votre t\u00e9l\u00e9phone ou e-mail")
            // substring(1) drops the leading space. The row reads "Appuyez sur", then the 20-size
            // send icon, then " pour l'envoyer", all in the hint colour at 14 sp.
            4 -> Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    " Appuyez sur ".substring(1),
                    color = HintTextColor,
                    fontSize = 14.sp,
                    fontFamily = e3.q_2.a
                )
                SendIcon(size = 20)
                Text(
                    " pour l'envoyer",
                    color = HintTextColor,
                    fontSize = 14.sp,
                    fontFamily = e3.q_2.a
                )
            }
            // Branches 5 and 7 draw the same white 20 dp WhatsApp icon.
            5 -> Icon(
                painter = painterResource(R.drawable.ic_whatsapp),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
            // Branches 8 and 9 both draw a white bold "G" at 16 sp, while this one draws it at 15
            // sp in a fixed colour.
            6 -> Text(
                "G",
                color = Color(4282549748L),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = e3.q_2.a
            )
            7 -> Icon(
                painter = painterResource(R.drawable.ic_whatsapp),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
            8 -> Text(
                "G",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = e3.q_2.a
            )
            9 -> Text(
                "G",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = e3.q_2.a
            )
            10 -> VerificationRow()
            11 -> ShimmerPlaceholderList()
            12 -> Brand()
            13 -> Spacer()
            14 -> {
                // Fails the pending update once the DataStore scope is gone.
                val msg = p1 as l4.l0_2
                // A null throwable is replaced by a CancellationException with a fixed message, so
                // the receiver gets a non-null cause in both cases.
                val ex = p2 as Throwable?
                msg.b.Y(ex ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
            }
            15 -> EmptyState()
            16 -> showEditForm()
            17 -> showRestrictedNotice()
            18 -> {
                // List item key for a profile.
                val profile = p2 as Profile
                // This branch returns early, so it yields the id rather than Unit, and p1 is never
                // read.
                return profile.id
            }
            19 -> Text("Supprimer votre compte ?")
            20 -> Text("Votre compte et votre fiche seront supprim\u00e9s d\u00e9finitivement. Cette action est irr\u00e9versible.")
            21 -> Icon(
                imageVector = fa.t1_2.y(),
                contentDescription = "Retirer",
                tint = RemoveIconTint
            )
            // Branches 22 to 28 and the else case give the labels for the import-correction
            // fields.
            22 -> Text("Corriger avant import")
            23 -> Text("Nom")
            24 -> Text("T\u00e9l\u00e9phone (+242\u2026)")
            25 -> Text("E-mail")
            26 -> Text("Site web")
            27 -> Text("Quartier")
            28 -> Text("Adresse")
            else -> Text("Cat\u00e9gories (s\u00e9par\u00e9es par des virgules)")
        }
        // Every branch except 18 reaches this line, so they all return Unit.
        return Unit
    }
}
