package app.ui2

import app.directory2.ExtJob

/**
 * Détails d'une offre externe (métier, expérience, postes, salaire, secteur, date de publication),
 * tels que le worker les envoie dans « facts ». Les valeurs vides sont écartées.
 */
val ExtJob.details: Map<String, String>
    get() = (getFacts() as Map<*, *>).entries
        .mapNotNull { (key, value) ->
            val text = value?.toString()?.trim().orEmpty()
            if (key == null || text.isEmpty()) null else key.toString() to text
        }
        .toMap()

/** Catégories (identifiants) de l'offre externe ; « cats » est toujours une liste de textes. */
val ExtJob.categories: List<String>
    get() = (cats as? List<*>).orEmpty().mapNotNull { it as? String }
