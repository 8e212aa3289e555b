package app.ui2

import app.theme.Background
import app.theme.Border
import app.theme.Primary
import app.theme.PrimaryDark
import app.theme.PrimarySurface
import app.theme.TextMuted
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.theme.White

// Colour names of the search result screens (empty result, error, load more, profile header),
// taken from the app's theme tokens.
val FNPrimary = Primary
val FNPrimaryDark = PrimaryDark
val FNPrimarySoft = PrimarySurface
val FNBackground = Background
val FNSurface = White
val FNBorder = Border
val FNText = TextPrimary
val FNTextSecondary = TextSecondary
val FNTextMuted = TextMuted
