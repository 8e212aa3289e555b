package com.evletia.annuairepro242.data.local.entity;

import df.o_2;

import pe.a_2;

public enum LocationChoice {
    NONE,
    GPS,
    MANUAL,
    REFUSED,
    LATER;

    /**
     * The entries are built once from values(), so their order follows the order of the constants.
     */
    private static final a_2 $ENTRIES = o_2.m(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
