package app.engagement

/**
 * A supertype of app.nav3.AppGraph that no code calls through: nothing in the tree reads a member
 * of it, so it declares none.
 */
interface EngagementHost
