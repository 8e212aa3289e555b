// Short library name p2.h0_2: androidx.compose.ui.graphics.drawscope.ContentDrawScope (Compose ui 1.7.6).
package p2

typealias h0_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope
