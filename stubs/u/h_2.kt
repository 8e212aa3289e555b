// Short library name u.h_2: androidx.compose.foundation.interaction.PressInteraction.Cancel (Compose foundation 1.7.6).
package u

typealias h_2 = androidx.compose.foundation.interaction.PressInteraction.Cancel
