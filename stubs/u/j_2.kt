// Short library name u.j_2: androidx.compose.foundation.interaction.PressInteraction.Release (Compose foundation 1.7.6).
package u

typealias j_2 = androidx.compose.foundation.interaction.PressInteraction.Release
