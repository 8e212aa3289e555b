// Short library name w1.m0_2: androidx.compose.ui.graphics.GraphicsLayerScope (Compose ui 1.7.6).
package w1

typealias m0_2 = androidx.compose.ui.graphics.GraphicsLayerScope
