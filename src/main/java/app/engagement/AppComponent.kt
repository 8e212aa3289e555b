package app.engagement

/**
 * The push service's component type: AppMessagingService casts its generated component to it and
 * reads the graph from the app.nav3.ScopedModule behind it; no code calls a member of it, so it
 * declares none.
 */
interface AppComponent
