// Short library name u.k_2: androidx.compose.foundation.interaction.PressInteraction.Press (Compose foundation 1.7.6).
package u

typealias k_2 = androidx.compose.foundation.interaction.PressInteraction.Press
