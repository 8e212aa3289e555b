// Short library name u0.h_2: R8 merge of icon getters from material-icons-extended 1.7.6 (Outlined.ExpandMore, Outlined.Language, Outlined.Lock, Outlined.Public, Outlined.Search, Outlined.Translate, Outlined.Water).
// Each icon is chosen from the context of its uses (label, sector keyword, action); R8 kept the getters in
// the order of their class names, which narrows each choice.
package u0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Public
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Translate
import androidx.compose.material.icons.outlined.Water
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object h_2 {
    /** Icons.Outlined.ExpandMore, chosen from context: dropdown "Choisir dans la liste", collapsed section. */
    @JvmStatic fun e(): ImageVector = Icons.Outlined.ExpandMore

    /** Icons.Outlined.Language, chosen from context: action "Site". */
    @JvmStatic fun f(): ImageVector = Icons.Outlined.Language

    /** Icons.Outlined.Lock, chosen from context: "Connexion chiffrée". */
    @JvmStatic fun g(): ImageVector = Icons.Outlined.Lock

    /** Icons.Outlined.Public, chosen from context: sector "ONG/international". */
    @JvmStatic fun i(): ImageVector = Icons.Outlined.Public

    /** Icons.Outlined.Search, chosen from context: "Chercher", search fields and suggestions. */
    @JvmStatic fun j(): ImageVector = Icons.Outlined.Search

    /** Icons.Outlined.Translate, chosen from context: sector "langue". */
    @JvmStatic fun k(): ImageVector = Icons.Outlined.Translate

    /** Icons.Outlined.Water, chosen from context: sector "eau". */
    @JvmStatic fun l(): ImageVector = Icons.Outlined.Water

    /**
     * Also merged here: foundation's LazyColumn (Compose 1.7.6) in compiled form, arguments in the
     * call sites' order (modifier, state, contentPadding, verticalArrangement, horizontalAlignment,
     * flingBehavior, reverseLayout, userScrollEnabled, content, composer, changed, default mask).
     * A null argument takes LazyColumn's default.
     */
    @JvmStatic fun a(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        reverseLayout: Boolean,
        userScrollEnabled: Boolean?,
        content: (LazyListScope) -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            val listState = state ?: rememberLazyListState()
            if (flingBehavior == null) {
                LazyColumn(
                    modifier ?: Modifier, listState, contentPadding ?: PaddingValues(0.dp), reverseLayout,
                    verticalArrangement ?: if (reverseLayout) Arrangement.Bottom else Arrangement.Top,
                    horizontalAlignment ?: Alignment.Start,
                    userScrollEnabled = userScrollEnabled ?: true, content = content,
                )
            } else {
                LazyColumn(
                    modifier ?: Modifier, listState, contentPadding ?: PaddingValues(0.dp), reverseLayout,
                    verticalArrangement ?: if (reverseLayout) Arrangement.Bottom else Arrangement.Top,
                    horizontalAlignment ?: Alignment.Start, flingBehavior, userScrollEnabled ?: true, content,
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
