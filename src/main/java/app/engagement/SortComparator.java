/*
 * Comparators chosen by kind: kinds 0 and 1 compare the Double second member of Pair items, kind 2
 * compares HealthPick scores, and any other kind compares Scored scores.
 */
package app.engagement;

import kotlin.Pair;
import app.util.AppHelpers;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    // All kinds sort in descending order.
    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Passing the second argument first reverses the natural order; a Pair whose
                // second member is not a Double throws ClassCastException.
                return AppHelpers.compareNullable((Double) ((Pair) second).getSecond(), (Double) ((Pair) first).getSecond());
            case 1:
                return AppHelpers.compareNullable((Double) ((Pair) second).getSecond(), (Double) ((Pair) first).getSecond());
            case 2:
                // Scores are passed to compareNullable as HealthPick returns them.
                return AppHelpers.compareNullable(((HealthPick) second).getScore(), ((HealthPick) first).getScore());
            default:
                return AppHelpers.compareNullable(Double.valueOf(((Scored) second).getScore()), Double.valueOf(((Scored) first).getScore()));
        }
    }
}
