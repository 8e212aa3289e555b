// Short library name fa.t1_2: R8 merge of statics from material-icons-extended (Apartment, Business, Close, Description), kotlin.io.CloseableKt and kotlin.coroutines.CoroutineContext (plus).
// Icons are identified from their uses (contentDescription "Retirer"/"Effacer", PDF/job-description sections, sector icons).
package fa

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Apartment
import androidx.compose.material.icons.outlined.Business
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Description
import androidx.compose.ui.graphics.vector.ImageVector
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

object t1_2 {
    /** CoroutineContext.plus(context) */
    @JvmStatic
    fun H(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other

    /** kotlin.io.closeFinally(Closeable?, Throwable?) */
    @JvmStatic
    fun k(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    /** Sector "agence immobilière": Apartment, the getter before Business in R8's name order. */
    @JvmStatic
    fun w(): ImageVector = Icons.Outlined.Apartment

    @JvmStatic
    fun x(): ImageVector = Icons.Outlined.Business

    @JvmStatic
    fun y(): ImageVector = Icons.Outlined.Close

    @JvmStatic
    fun z(): ImageVector = Icons.Outlined.Description
}
