package app.data

import app.profile.PagingConfig

/**
 * Pages through a result list with the sizes of [config]. StartupViewModel keeps one for the
 * santé lists; nothing reads it yet.
 */
class Pager(val config: PagingConfig)
