// Short library name g8.a_2: R8-merged statics. Identified: A, M, N, c, W, X = kotlin.collections.CollectionsKt lastIndex, listOf, listOf(vararg), arrayListOf, throwCountOverflow, throwIndexOverflow (Kotlin stdlib 2.2.21); J = androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt.isSelectionHandleInVisibleBound (Compose foundation 1.7.6).
// Icon getters (material-icons-extended 1.7.6): t = Outlined.Architecture, v = Outlined.Build, w = Outlined.Celebration, x = Outlined.CloudOff, y = Outlined.Devices; each chosen from the context of its uses.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package g8

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.isSelectionHandleInVisibleBound
import androidx.compose.material.icons.outlined.Architecture
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.Celebration
import androidx.compose.material.icons.outlined.CloudOff
import androidx.compose.material.icons.outlined.Devices
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /** The last index of list (lastIndex). */
    @JvmStatic
    fun A(list: List<*>): Int = list.lastIndex

    /** listOf(element). */
    @JvmStatic
    fun M(element: Any?): List<Any?> = listOf(element)

    /** listOf(*elements), the elements given as an array (compiled form). */
    @JvmStatic
    @JvmName("N")
    fun <T> N(elements: Array<out T>): List<T> = listOf(*elements)

    /** listOf(*elements), the elements given one by one. */
    @JvmStatic
    @JvmName("NVararg")
    fun N(vararg elements: Any?, @Suppress("UNUSED_PARAMETER") marker: Unit = Unit): List<Any?> = listOf(*elements)

    /** arrayListOf(*elements), the elements given as an array (compiled form). */
    @JvmStatic
    @JvmName("c")
    fun c(elements: Array<out Any?>): ArrayList<Any?> = arrayListOf(*elements)

    /** arrayListOf(*elements), the elements given one by one. */
    @JvmStatic
    @JvmName("cVararg")
    fun c(vararg elements: Any?, @Suppress("UNUSED_PARAMETER") marker: Unit = Unit): ArrayList<Any?> = arrayListOf(*elements)

    /** CollectionsKt.throwCountOverflow(): an ArithmeticException for a count past Int.MAX_VALUE. */
    @JvmStatic
    fun W(): Nothing = throw ArithmeticException("Count overflow has happened.")

    /** CollectionsKt.throwIndexOverflow(): an ArithmeticException for an index past Int.MAX_VALUE. */
    @JvmStatic
    fun X(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /** manager.isSelectionHandleInVisibleBound(isStartHandle). */
    @JvmStatic
    fun J(manager: Any, isStartHandle: Boolean): Boolean =
        (manager as TextFieldSelectionManager).isSelectionHandleInVisibleBound(isStartHandle)

    /** Icons.Outlined.Architecture, chosen from context: sector "génie civil/topographie"; its inlined body is app/util2/AppUtils.kt "Outlined.Architecture". */
    @JvmStatic fun t(): ImageVector = Icons.Outlined.Architecture

    /** Icons.Outlined.Build, chosen from context: sector "maintenance industrielle"; its inlined body is app/util2/AppUtils.kt "Outlined.Build". */
    @JvmStatic fun v(): ImageVector = Icons.Outlined.Build

    /** Icons.Outlined.Celebration, chosen from context: sectors "événementiel", "salle des fêtes"; its inlined body is app/util2/AppUtils.kt "Outlined.Celebration". */
    @JvmStatic fun w(): ImageVector = Icons.Outlined.Celebration

    /** Icons.Outlined.CloudOff, chosen from context: "Hors connexion"; its inlined body is app/util2/AppUtils.kt "Outlined.CloudOff". */
    @JvmStatic fun x(): ImageVector = Icons.Outlined.CloudOff

    /** Icons.Outlined.Devices, chosen from context: sector "vente matériel"; its inlined body is app/util2/AppUtils.kt "Outlined.Devices". */
    @JvmStatic fun y(): ImageVector = Icons.Outlined.Devices
}
