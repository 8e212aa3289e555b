package app.inject.api

/** An Android entry point that gives its Hilt component (AppMessagingService). */
interface ComponentProvider {
    fun getComponent(): Any
}
