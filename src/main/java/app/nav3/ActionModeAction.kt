package app.nav3

/**
 * A supertype of [AppGraph] that no code calls through: nothing in the tree reads a member of it,
 * so it declares none.
 */
interface ActionModeAction
