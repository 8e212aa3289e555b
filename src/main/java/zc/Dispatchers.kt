package zc

/**
 * App.onCreate reads [items] once, for the class's initialisation only; no other file names this
 * class or a member of it, so it holds nothing more.
 */
object Dispatchers {
    @JvmField
    val items: Any = Any()
}
