package app.poster

/**
 * What had to give way so the back of the card fits: the contact methods left off the card
 * ([methods], in the order they were removed), whether the address was cut to one line, and
 * whether the name was set smaller than its full size.
 */
data class ContactSummary(
    val methods: List<ContactMethod>,
    val addressShortened: Boolean,
    val nameReduced: Boolean,
)
