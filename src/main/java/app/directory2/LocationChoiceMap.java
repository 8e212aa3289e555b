/*
 * Maps each LocationChoice ordinal to a fixed case number, GPS to 1 and MANUAL to 2, so that a
 * switch can branch on these numbers instead of on ordinals.
 */
package app.directory2;

import com.evletia.annuairepro242.data.local.entity.LocationChoice;

// Ordinal lookup table used when switching over LocationChoice.
public abstract class LocationChoiceMap {
    public static final int[] $SwitchMap$com$evletia$annuairepro242$data$local$entity$LocationChoice;

    static {
        int[] values = new int[LocationChoice.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is swallowed and that slot
        // stays 0.
        try {
            values[LocationChoice.GPS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[LocationChoice.MANUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evletia$annuairepro242$data$local$entity$LocationChoice = values;
    }
}
