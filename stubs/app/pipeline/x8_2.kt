// Short library name app.pipeline.x8_2: androidx.compose.material3.TooltipState (material3 1.3.1; a() is dismiss(), b() is isVisible).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.pipeline

typealias x8_2 = androidx.compose.material3.TooltipState
