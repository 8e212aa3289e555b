package app.activity

/**
 * The activity that hosts the navigation (MainActivity), as the contact callbacks of
 * app.nav3.ContactIntentHandler receive it from RouteContent: a ComponentActivity.
 */
typealias HostActivity = androidx.activity.ComponentActivity
