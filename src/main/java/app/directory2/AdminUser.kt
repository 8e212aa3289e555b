package app.directory2

data class AdminUser(
    val uid: String,
    val role: String,                 // "super" = tout
    val perms: Set<AdminSection>,     // sections autorisees (si role != super)
    val name: String,
    val email: String
) {
    val isSuper: Boolean get() = role == "super"
    /**
     * The super role passes every section, even with an empty perms set.
     */
    fun hasPermission(section: AdminSection): Boolean = isSuper || section in perms
}
