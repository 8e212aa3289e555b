/*
 * Immutable pair of a double weight and a long sequence, with value equality, a matching hash and
 * a readable string form.
 */
package app.engagement;

import app.util.HashUtils;

public final class Affinity {
    public final double weight;
    public final long sequence;

    public Affinity(double weight, long sequence) {
        this.weight = weight;
        this.sequence = sequence;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Affinity)) {
            return false;
        }
        Affinity affinity = (Affinity) other;
        // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps equals
        // consistent with Double.hashCode below.
        if (Double.compare(this.weight, affinity.weight) != 0) {
            return false;
        }
        return this.sequence == affinity.sequence;
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash, so instances that are equal under equals always get the same
        // value.
        return Long.hashCode(this.sequence) + (Double.hashCode(this.weight) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Affinity(weight=");
        builder.append(this.weight);
        builder.append("");
        return HashUtils.appendAndBuild(this.sequence, ")", builder);
    }
}
