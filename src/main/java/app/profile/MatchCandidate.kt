package app.profile

/** Name of the existing profile that already has an import entry's phone (a duplicate match). */
typealias MatchCandidate = String
