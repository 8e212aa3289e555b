/*
 * Holds a paid ad that ties an image to a profile and ends at endsAtMs; linkUrl may stay empty.
 */
package com.evletia.annuairepro242.data.model

data class PaidAd(
    val id: String,
    val imageUrl: String,
    val profileId: String,
    val profileName: String,
    val endsAtMs: Long,
    val linkUrl: String = "" // 🔗 Lien (peut être vide)
)
