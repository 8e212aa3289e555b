// Short library name u.e_2: androidx.compose.foundation.interaction.FocusInteraction.Unfocus (Compose foundation 1.7.6).
package u

typealias e_2 = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
