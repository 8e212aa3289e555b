package app.ui2;

public final class DateWindowCheck implements androidx.compose.material3.SelectableDates {
    public final long anchorTime;

    public DateWindowCheck(long anchorTime) {
        this.anchorTime = anchorTime;
    }

    // Accepts times from one day before the anchor up to 365 days after it.
    @Override
    public boolean isSelectableDate(long time) {
        long anchorTime = this.anchorTime;
        // 86,400,000 ms is 24 hours and 31,536,000,000 ms is 365 × 86,400,000, so leap days are
        // not added. Both ends are inclusive.
        return time >= anchorTime - 86400000 && time <= anchorTime + 31536000000L;
    }
}
