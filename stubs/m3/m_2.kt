// Short library name m3.m_2: androidx.compose.ui.unit.LayoutDirection (Compose ui-unit 1.7.6).
package m3

typealias m_2 = androidx.compose.ui.unit.LayoutDirection
