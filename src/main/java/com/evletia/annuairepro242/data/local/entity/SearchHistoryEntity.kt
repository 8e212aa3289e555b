/*
 * Room row for one past search, holding its query and city; id 0 lets Room assign the key on
 * insert, and timestamp defaults to the time the row is built.
 */
package com.evletia.annuairepro242.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
data class SearchHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val query: String,
    val city: String,
    val timestamp: Long = System.currentTimeMillis()
)
