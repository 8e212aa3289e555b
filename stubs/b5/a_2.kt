// Short library name b5.a_2: androidx.lifecycle.viewmodel.CreationExtras.Empty (lifecycle-viewmodel 2.8.7).
package b5

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
