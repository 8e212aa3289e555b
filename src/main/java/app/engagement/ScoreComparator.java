/*
 * Orders Scored items by score, nudged by a jitter that ProfileScoring.dailyJitter gives for each
 * profile id and the stored salt.
 */
package app.engagement;

import app.util.AppHelpers;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {
    public final long salt;

    public ScoreComparator(long salt) {
        this.salt = salt;
    }

    // Descending by score plus a small per-profile jitter.
    @Override
    public final int compare(Object first, Object second) {
        Scored scored = (Scored) second;
        double score = scored.getScore();
        long salt = this.salt;
        // The jitter is scaled by 0.05 and added to the score. Computing the second item's value
        // first makes the order descending.
        Double valueOf = Double.valueOf((ProfileScoring.dailyJitter(scored.getP().getId(), salt) * 0.05d) + score);
        Scored scored2 = (Scored) first;
        double score2 = scored2.getScore();
        return AppHelpers.compareNullable(valueOf, Double.valueOf((ProfileScoring.dailyJitter(scored2.getP().getId(), salt) * 0.05d) + score2));
    }
}
