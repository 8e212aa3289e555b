package app.poster

/**
 * Kind of a contact line on the business card. The order is the order the lines are listed on
 * the card: phone · WhatsApp · e-mail · site · address.
 */
enum class ContactMethod {
    PHONE,
    WHATSAPP,
    EMAIL,
    SITE,
    ADDRESS,
}
