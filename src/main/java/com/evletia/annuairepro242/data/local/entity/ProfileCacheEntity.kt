package com.evletia.annuairepro242.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// ── Profil ────────────────────────────────────────────────────────────────────

@Entity(tableName = "profile_cache")
data class ProfileCacheEntity(
    @PrimaryKey val profileId: String,
    val json: String,
    val city: String,
    val cachedAt: Long = System.currentTimeMillis(),
)
