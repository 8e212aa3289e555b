// Short library name u.g_2: androidx.compose.foundation.interaction.HoverInteraction.Exit (Compose foundation 1.7.6).
package u

typealias g_2 = androidx.compose.foundation.interaction.HoverInteraction.Exit
