package app.theme

/** Colours of the job board sections. */
object JobColors {
    val accent = Accent
    val textPrimary = TextPrimary
    val textSecondary = TextSecondary
    val surfaceVariant = FieldBackground
}
