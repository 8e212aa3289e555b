package app.directory2

/** The gallery's slot keys (p1…p6), in display order. */
object GallerySlots {
    val keys: List<String> get() = GalleryRepository.SLOTS
}
