package app.poster

/**
 * Order in which contact lines are dropped when the back of the card overflows: the site goes
 * first, then the e-mail, the WhatsApp number and the address. The phone is never dropped (the
 * caller filters it out), so it sorts last.
 */
class CardLineOrder : Comparator<CardLine> {
    override fun compare(a: CardLine, b: CardLine): Int = rank(a.kind).compareTo(rank(b.kind))

    private fun rank(kind: ContactMethod): Int = when (kind) {
        ContactMethod.SITE -> 0
        ContactMethod.EMAIL -> 1
        ContactMethod.WHATSAPP -> 2
        ContactMethod.ADDRESS -> 3
        ContactMethod.PHONE -> 4
    }
}
