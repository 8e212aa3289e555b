package app.screens

import androidx.compose.runtime.MutableState
import app.poster.CardSettings

/**
 * The change handlers of the business-card editor (ContentRenderer kind 4), one per field or
 * switch, selected by [field]: the new value replaces that field of the settings held in
 * [settings], and the new settings go to [onChange]. Fields 0 and 3 to 6 take a String (name,
 * title, company, address, slogan), the others a Boolean (1 shown on the profile, 2 contact count,
 * 7 photo, 8 phone, 9 WhatsApp, 10 e-mail, 11 website).
 */
class CardSettingsLambda(
    @JvmField val settings: MutableState<Any?>,
    @JvmField val onChange: (Any?) -> Unit,
    @JvmField val field: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val current = settings.value as CardSettings
        val updated = when (field) {
            0 -> current.copy(name = value as String)
            1 -> current.copy(visible = value as Boolean)
            2 -> current.copy(showCount = value as Boolean)
            3 -> current.copy(title = value as String)
            4 -> current.copy(company = value as String)
            5 -> current.copy(address = value as String)
            6 -> current.copy(slogan = value as String)
            7 -> current.copy(showPhoto = value as Boolean)
            8 -> current.copy(showPhone = value as Boolean)
            9 -> current.copy(showWhatsapp = value as Boolean)
            10 -> current.copy(showEmail = value as Boolean)
            else -> current.copy(showSite = value as Boolean)
        }
        settings.value = updated
        onChange(updated)
    }
}
