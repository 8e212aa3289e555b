// Short library name u.i_2: androidx.compose.foundation.interaction.MutableInteractionSource (Compose foundation 1.7.6).
package u

typealias i_2 = androidx.compose.foundation.interaction.MutableInteractionSource
