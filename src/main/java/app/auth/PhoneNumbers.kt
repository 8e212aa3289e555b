package app.auth

/**
 * Bootstrap super admins, known by e-mail before any /admins document exists. The addresses come
 * from the setting `admin.super.emails` (comma-separated); none by default.
 */
object PhoneNumbers {
    fun isSuperAdmin(email: String?): Boolean {
        val wanted = email?.trim()?.lowercase() ?: return false
        if (wanted.isEmpty()) return false
        return System.getProperty("admin.super.emails", "")
            .split(',')
            .any { it.trim().lowercase() == wanted }
    }
}
