/*
 * A plain holder for a status, a note and an ad status.
 */
package app.directory2

data class RequestUpdate(val status: String, val note: String, val adStatus: String)
