// Short library name u.f_2: androidx.compose.foundation.interaction.HoverInteraction.Enter (Compose foundation 1.7.6).
package u

typealias f_2 = androidx.compose.foundation.interaction.HoverInteraction.Enter
