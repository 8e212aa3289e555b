// Short library name u.d_2: androidx.compose.foundation.interaction.FocusInteraction.Focus (Compose foundation 1.7.6).
package u

typealias d_2 = androidx.compose.foundation.interaction.FocusInteraction.Focus
