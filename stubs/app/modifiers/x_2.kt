// Short library name app.modifiers.x_2: androidx.compose.foundation.layout.ColumnScope (foundation-layout 1.7.6; the receiver of Card/Column content).
package app.modifiers

typealias x_2 = androidx.compose.foundation.layout.ColumnScope
