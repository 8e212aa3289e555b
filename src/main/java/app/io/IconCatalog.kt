package app.io

/**
 * Named IconCatalog by its only caller (SwitchLambda case 14, the category_cache insert), which uses
 * it as the end of Kotlin's `use {}`: closeStatement is the standard library's closeFinally.
 */
object IconCatalog {
    /** Closes the statement; when the block failed with cause, a failure to close is added to it. */
    @JvmStatic
    fun closeStatement(statement: AutoCloseable?, cause: Throwable?) {
        when {
            statement == null -> {}
            cause == null -> statement.close()
            else -> try {
                statement.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}
