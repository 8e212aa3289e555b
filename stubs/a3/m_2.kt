// Short library name a3.m_2: androidx.compose.ui.text.LinkAnnotation.Clickable (Compose ui-text 1.7.6).
package a3

typealias m_2 = androidx.compose.ui.text.LinkAnnotation.Clickable
