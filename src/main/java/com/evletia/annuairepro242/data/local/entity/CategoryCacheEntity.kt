package com.evletia.annuairepro242.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// ── Catégories ────────────────────────────────────────────────────────────────

@Entity(tableName = "category_cache")
data class CategoryCacheEntity(
    @PrimaryKey val id: String,
    val sectorId: String,
    val name: String,
    val keywordsJson: String,
    val count: Int,
    val order: Int,
    val cachedAt: Long,
)
