/*
 * Builds lookup tables from enum ordinals to switch case numbers during static initialisation. The
 * lifecycle table maps ON_RESUME to 1 and ON_PAUSE to 2, and every other event stays 0. Each write
 * sits in its own try block, so a NoSuchFieldError leaves that entry at 0 instead of failing class
 * initialisation.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import app.profile.AuthPhase;

public abstract class EnumSwitchMaps {
    /**
     * Indexed by Lifecycle.Event ordinal, where 0 means no case matched.
     */
    public static final int[] $SwitchMap$app$profile$FlowStep;

    static {
        // Entry i holds i + 1. The array is sized from AuthPhase.values(), so writing indices 0 to
        // 9 needs at least ten constants.
        int[] stepMap = new int[AuthPhase.values().length];
        try {
            stepMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            AuthPhase step = AuthPhase.INTRO;
            stepMap[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            AuthPhase step = AuthPhase.INTRO;
            stepMap[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            AuthPhase step = AuthPhase.INTRO;
            stepMap[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            AuthPhase step = AuthPhase.INTRO;
            stepMap[4] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            AuthPhase step = AuthPhase.INTRO;
            stepMap[5] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            AuthPhase step = AuthPhase.INTRO;
            stepMap[6] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            AuthPhase step = AuthPhase.INTRO;
            stepMap[7] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            AuthPhase step = AuthPhase.INTRO;
            stepMap[8] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            AuthPhase step = AuthPhase.INTRO;
            stepMap[9] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        // Sized from Lifecycle.Event.values(), so every event ordinal is a valid index.
        int[] eventMap = new int[Lifecycle.Event.values().length];
        try {
            // The index comes from the constant's ordinal, not a fixed number, so reordering the
            // enum still maps ON_RESUME to 1.
            eventMap[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            eventMap[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError unused12) {
        }
        // Only the lifecycle event map is published; the step map is never read.
        $SwitchMap$app$profile$FlowStep = eventMap;
    }
}
