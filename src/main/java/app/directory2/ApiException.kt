package app.directory2

/** Erreur côté API, avec son code. */
class ApiException(message: String, val code: Int) : Exception(message)
