/*
 * Immutable holder of three int counts (views, calls and total) with field-by-field equality, a
 * hash built from all three and a string form listing them.
 */
package app.engagement;

import app.util.ListHashing;
import app.util.HashUtils;

public final class Counters {
    public final int views;
    public final int calls;
    public final int total;

    public Counters(int views, int calls, int total) {
        this.views = views;
        this.calls = calls;
        this.total = total;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Counters)) {
            return false;
        }
        Counters counters = (Counters) other;
        if (this.views != counters.views) {
            return false;
        }
        if (this.calls != counters.calls) {
            return false;
        }
        // All three fields must match; total is compared as stored, not recomputed from views and
        // calls.
        return this.total == counters.total;
    }

    @Override
    public final int hashCode() {
        // Every field feeds the hash, so instances equal under equals get the same value.
        return Integer.hashCode(this.total) + HashUtils.mixHash(this.calls, Integer.hashCode(this.views) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Counters(views=");
        builder.append(this.views);
        builder.append(", calls=");
        builder.append(this.calls);
        builder.append("");
        return ListHashing.appendAndBuild(this.total, ")", builder);
    }
}
