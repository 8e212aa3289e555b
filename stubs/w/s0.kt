// Short library name w.s0: androidx.compose.foundation.layout.FlowRowScope (Compose foundation-layout 1.7.6), the receiver of a FlowRow's content.
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
package w

typealias s0 = androidx.compose.foundation.layout.FlowRowScope
