package app.pipeline

import androidx.compose.material3.SnackbarHostState

/**
 * The app-wide snackbar host that AppScreen owns and hands through the nav graph (BranchLambda
 * case 11, SectionLambda2) to the screens, so any screen can show a message in the Scaffold's slot.
 */
typealias MessageSink = SnackbarHostState
