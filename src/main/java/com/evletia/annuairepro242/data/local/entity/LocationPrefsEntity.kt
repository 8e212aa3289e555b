package com.evletia.annuairepro242.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// ── Préférences de localisation ───────────────────────────────────────────────

@Entity(tableName = "location_prefs")
data class LocationPrefsEntity(
    @PrimaryKey val id: Int = 1,
    val choice: String = "NONE",
    val manualDistrict: String = "",
    val manualCity: String = "",
    val lastKnownLat: Double = 0.0,
    val lastKnownLng: Double = 0.0,
    val lastKnownDistrict: String = "",
    val lastKnownCity: String = "",
    val geopointSheetDismissed: Boolean = false,
)
