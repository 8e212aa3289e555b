/*
 * Holds one shared set built from the two integer ids listed.
 */
package app.codes;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class ExcludedCodes {
    public static final Set excludedIds = ArraysKt.toSet(new Integer[]{7, 20});
}
