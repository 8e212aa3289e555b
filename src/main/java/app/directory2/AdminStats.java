/*
 * Immutable snapshot of admin dashboard figures: counts of profiles, verified, sponsored and
 * hidden ones, pending boosts and pending reports, plus running totals of views and calls. Value
 * equality, hashing and a readable string are all built from the eight fields, so a field that is
 * added or removed must be handled in equals, hashCode and toString together.
 */
package app.directory2;

public final class AdminStats {
    public final int hidden;
    public final int pendingBoosts;
    public final int pendingReports;
    public final int profiles;
    public final int sponsored;
    /**
     * Views and calls are held as long, so totals above 2,147,483,647 still fit.
     */
    public final long totalCalls;
    public final long totalViews;
    public final int verified;

    public AdminStats(int profiles, int verified, int sponsored, int hidden, int pendingBoosts, int pendingReports, long totalViews, long totalCalls) {
        this.profiles = profiles;
        this.verified = verified;
        this.sponsored = sponsored;
        this.hidden = hidden;
        this.pendingBoosts = pendingBoosts;
        this.pendingReports = pendingReports;
        this.totalViews = totalViews;
        this.totalCalls = totalCalls;
    }

    /**
     * Returns false for null or any object that is not an AdminStats, then compares field by field
     * and stops at the first difference.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdminStats)) {
            return false;
        }
        AdminStats adminStats = (AdminStats) other;
        if (this.profiles != adminStats.profiles) {
            return false;
        }
        if (this.verified != adminStats.verified) {
            return false;
        }
        if (this.sponsored != adminStats.sponsored) {
            return false;
        }
        if (this.hidden != adminStats.hidden) {
            return false;
        }
        if (this.pendingBoosts != adminStats.pendingBoosts) {
            return false;
        }
        if (this.pendingReports != adminStats.pendingReports) {
            return false;
        }
        if (this.totalViews != adminStats.totalViews) {
            return false;
        }
        return this.totalCalls == adminStats.totalCalls;
    }

    public final int hashCode() {
        // Folds the six int counts through HashUtils.combine with multiplier 31, starting from
        // profiles, mixes in totalViews with combineLong, then adds the hash of totalCalls, so
        // objects equal under equals get equal hashes.
        return Long.hashCode(this.totalCalls) + app.util.HashUtils.combineLong(app.util.HashUtils.combine(this.pendingReports, app.util.HashUtils.combine(this.pendingBoosts, app.util.HashUtils.combine(this.hidden, app.util.HashUtils.combine(this.sponsored, app.util.HashUtils.combine(this.verified, Integer.hashCode(this.profiles) * 31, 31), 31), 31), 31), 31), 31, this.totalViews);
    }

    public final String toString() {
        return "AdminStats(profiles=" + this.profiles + ", verified=" + this.verified + ", sponsored=" + this.sponsored + ", hidden=" + this.hidden + ", pendingBoosts=" + this.pendingBoosts + ", pendingReports=" + this.pendingReports + ", totalViews=" + this.totalViews + ", totalCalls=" + this.totalCalls + ")";
    }
}
