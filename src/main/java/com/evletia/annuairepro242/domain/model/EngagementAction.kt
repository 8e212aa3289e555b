/*
 * Lists the five engagement actions as a sealed set, each with a fixed point weight, and converts
 * them to and from short Firestore codes.
 */
package com.evletia.annuairepro242.domain.model

/**
 * Types d'actions d'engagement.
 */
sealed class EngagementAction {
    data object Call : EngagementAction() {
        override val points = 3
    }

    data object WhatsApp : EngagementAction() {
        override val points = 2
    }

    data object Mail : EngagementAction() {
        override val points = 1
    }

    data object Site : EngagementAction() {
        override val points = 1
    }

    data object View : EngagementAction() {
        override val points = 1
    }

    /** Points attribués pour cette action */
    abstract val points: Int

    /**
     * fromString returns null for null or unknown codes such as "whatsapp", so callers must handle
     * that case. toFirestoreString needs no else branch because the class is sealed, and the two
     * functions convert back and forth exactly.
     */
    companion object {
        /** Convertit une String Firestore vers un EngagementAction */
        fun fromString(value: String?): EngagementAction? = when (value) {
            "call" -> Call
            "wa" -> WhatsApp
            "mail" -> Mail
            "site" -> Site
            "view" -> View
            else -> null
        }

        /** Convertit un EngagementAction vers une String Firestore */
        fun toFirestoreString(action: EngagementAction): String = when (action) {
            Call -> "call"
            WhatsApp -> "wa"
            Mail -> "mail"
            Site -> "site"
            View -> "view"
        }
    }
}
