package com.evletia.annuairepro242.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// ── File d'attente d'engagement ───────────────────────────────────────────────

@Entity(tableName = "engagement_queue")
data class EngagementQueueEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val profileId: String,
    val action: String,
    val deviceUUID: String,
    val city: String,
    val timestamp: Long = System.currentTimeMillis(),
    val synced: Boolean = false,
)
