// Short library name ub.p_2: static helper of firebase-sessions' DataStore setup (not served here), as ContextAction calls it on "firebaseSessions/*.data" files; identified loosely: it readies the file's parent directory and records nothing.
package ub

import java.io.File

object p_2 {
    /** Makes the parent directory of a session DataStore file (removing a plain file in its way). */
    @JvmStatic
    fun c(file: File) {
        val parent = file.absoluteFile.parentFile ?: return
        if (parent.isFile) parent.delete()
        if (!parent.exists()) parent.mkdirs()
    }
}
