package app.feed

/** Why a profile is highlighted in the feed: a paid sponsorship, or its ratings and completeness. */
enum class FeedSlot { SPONSORED, MERIT }
