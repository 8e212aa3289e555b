// Stand-in name layout.BoxWithConstraintsScope: androidx.compose.foundation.layout.BoxWithConstraintsScope (Compose foundation-layout 1.7.6).
package layout

typealias BoxWithConstraintsScope = androidx.compose.foundation.layout.BoxWithConstraintsScope
