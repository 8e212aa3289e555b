package com.evletia.annuairepro242.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// ── Appareil ─────────────────────────────────────────────────────────────────

@Entity(tableName = "device")
data class DeviceEntity(
    @PrimaryKey val id: Int = 1,
    val uuid: String,
)
