// Short library name mg.a_2: org.osmdroid.tileprovider.util.Counters (osmdroid 6.1.20): a = tileDownloadErrors.
package mg

import org.osmdroid.tileprovider.util.Counters

object a_2 {
    /** Counters.tileDownloadErrors, the count of failed tile downloads. */
    @JvmStatic
    var a: Int
        get() = Counters.tileDownloadErrors
        set(value) {
            Counters.tileDownloadErrors = value
        }
}
