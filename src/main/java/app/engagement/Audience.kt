/*
 * Holds a role with its category and like lists as one immutable value.
 */
package app.engagement

data class Audience(val role: String, val cats: List<String>, val likes: List<String>)
