package app.directory

/** Kind of picture handed to [ImageUploader]: profile avatar, cover, gallery photo or ad banner. */
enum class BannerType { AVATAR, COVER, GALLERY, BANNER }
