package com.evletia.annuairepro242.data.model

/**
 * By default the banner is inactive but visible, with empty image, agency and link strings.
 */
data class AdBannerState(
    val imageUrl:    String  = "",
    val agencyName:  String  = "",
    val linkUrl:     String  = "",
    val isActive:    Boolean = false,
    val isVisible:   Boolean = true,
    val imageHeight: Int     = 120,
    val aspectRatio: String  = "3:1",
    /** How the banner is shown: "IMAGE" by default (ads/banner_home displayMode, upper case). */
    val type:        String  = "IMAGE",
)
