package app.ui2

import app.profile.DashboardViewModel2

/**
 * Runs an admin action in the console's scope and then shows [message] (DashboardViewModel2.runWithMessage),
 * as the console's buttons call it with their action: a suspend block whose result is not used.
 */
fun DashboardViewModel2.runAndNotify(message: String, action: suspend () -> Any?) {
    runWithMessage(message) { action() }
}
