/*
 * Immutable value holder for one sector's identifier, name, icon, colour group and integer order.
 */
package com.evletia.annuairepro242.domain.model

data class SectorUiModel(
    val id: String,
    val name: String,
    val icon: String,
    val colorGroup: String,
    val order: Int
)
