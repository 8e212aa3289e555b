/*
 * Holds an optional start and end for a window; both stay null unless they are set.
 */
package com.evletia.annuairepro242.data.model

import o9.p_2

data class GardeWindow(
    val from: p_2? = null,
    val to:   p_2? = null
)
