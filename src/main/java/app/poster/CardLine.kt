/*
 * Pairs one contact method with the text shown for it on a card.
 */
package app.poster

data class CardLine(val kind: ContactMethod, val text: String)
