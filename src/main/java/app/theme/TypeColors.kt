package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours by profile type: companies ("entreprise...") in violet, public bodies ("public...") in
 * green, every other profile in the brand blue. Each type has a main colour, a light background,
 * a dark shade for the dark profile header and a bright "neon" tone for text on that header.
 */
object TypeColors {
    val enterpriseColor = Color(0xFF534AB7)
    val publicColor = Color(0xFF0F6E56)
    val defaultColor = Primary

    val enterpriseLight = Color(0xFFEEEDFE)
    val publicLight = SuccessBackground
    val defaultLight = PrimarySurface

    val entrepriseDark = Color(0xFF26215C)
    val publicDark = Color(0xFF04342C)
    val defaultDark = PrimaryDark

    val entrepriseNeon = Color(0xFFAFA9EC)
    val publicNeon = Color(0xFF5DCAA5)
    val defaultNeon = Color(0xFF85B7EB)

    fun colorForType(type: String): Color = when {
        type.startsWith("entreprise", ignoreCase = true) -> enterpriseColor
        type.startsWith("public", ignoreCase = true) -> publicColor
        else -> defaultColor
    }

    fun lightColorForType(type: String): Color = when {
        type.startsWith("entreprise", ignoreCase = true) -> enterpriseLight
        type.startsWith("public", ignoreCase = true) -> publicLight
        else -> defaultLight
    }

    fun forType(type: String): Color = colorForType(type)
}

/** Accent colour (icons, figures) of a profile type. */
fun typeAccentColor(type: String): Color = TypeColors.colorForType(type)

/** Light background under the accent colour of a profile type. */
fun typeBackgroundColor(type: String): Color = TypeColors.lightColorForType(type)
