// Short library name u0.i_2: R8 merge of icon getters from material-icons-extended 1.7.6 (Outlined.Flight, Outlined.HideImage, Outlined.Lightbulb, Outlined.Spa, Outlined.WaterDrop).
// Each icon is chosen from the context of its uses (label, sector keyword, action); R8 kept the getters in
// the order of their class names, which narrows each choice. H is kotlin.jvm.JvmClassMappingKt.getJavaClass (KClass.java),
// which R8 merged into the same class.
package u0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Flight
import androidx.compose.material.icons.outlined.HideImage
import androidx.compose.material.icons.outlined.Lightbulb
import androidx.compose.material.icons.outlined.Spa
import androidx.compose.material.icons.outlined.WaterDrop
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.reflect.KClass

object i_2 {
    /** Icons.Outlined.Flight, chosen from context: sector "voyage/tourisme". */
    @JvmStatic fun F(): ImageVector = Icons.Outlined.Flight

    /** Icons.Outlined.HideImage, chosen from context: removed content (moderation, "adm_photo_removed"). */
    @JvmStatic fun G(): ImageVector = Icons.Outlined.HideImage

    /** KClass.java (JvmClassMappingKt.getJavaClass). */
    @JvmStatic fun <T : Any> H(kClass: KClass<T>): Class<T> = kClass.java

    /** Icons.Outlined.Lightbulb, chosen from context: sector "conseil/stratégie", generic notification. */
    @JvmStatic fun J(): ImageVector = Icons.Outlined.Lightbulb

    /** Icons.Outlined.Spa, chosen from context: sectors "traditionnel/nature", "spa/complexe". */
    @JvmStatic fun P(): ImageVector = Icons.Outlined.Spa

    /** Icons.Outlined.WaterDrop, chosen from context: sector "forage". */
    @JvmStatic fun R(): ImageVector = Icons.Outlined.WaterDrop
}
