/*
 * Five named location choices; the entries list is built once from values() by o_2.m and returned
 * by getEntries.
 */
package com.evletia.annuairepro242.data.local.entity;

import df.o_2;

import kotlin.enums.EnumEntries;

public enum LocationChoice {
    NONE,
    GPS,
    MANUAL,
    REFUSED,
    LATER;

    private static final EnumEntries $ENTRIES = o_2.m(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
