package app.profile

/** Mon galerie: the owner's portfolio and in-flight uploads. */
data class GalleryUiState(
    val photos: List<String> = emptyList(),
    val uploading: Map<String, String> = emptyMap(),
    val loaded: Boolean = false,
    val message: String? = null
)
