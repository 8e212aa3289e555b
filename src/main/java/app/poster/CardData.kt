/*
 * Immutable values that fill one card: texts, contact lines, initials, an optional photo and QR
 * text.
 */
package app.poster

import android.graphics.Bitmap

data class CardData(
    val name: String,
    val title: String,
    val company: String?,
    val companyIsSlogan: Boolean,
    val lines: List<CardLine>,
    val initials: String,
    val photo: Bitmap?,
    val qrText: String,
)
