/*
 * An immutable snapshot of job alert preferences, a saved flag, a default city and default
 * categories, compared and hashed over all four fields.
 */
package app.directory2;

import app.util.HashUtils;

import java.util.ArrayList;

public final class JobAlertState {
    public final ArrayList<String> defaultCats;
    public final String defaultCity;
    public final JobAlertPrefs prefs;
    public final boolean saved;

    /**
     * defaultCats is stored as given, so later changes to the passed list show up here and alter
     * equals and hashCode.
     */
    public JobAlertState(JobAlertPrefs prefs, boolean saved, String defaultCity, ArrayList defaultCats) {
        this.prefs = prefs;
        this.saved = saved;
        this.defaultCity = defaultCity;
        this.defaultCats = defaultCats;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof JobAlertState) {
                JobAlertState jobAlertState = (JobAlertState) obj;
                // Dereferences prefs, defaultCity and defaultCats without null checks, so each
                // must be non-null on this instance when equals runs.
                if (this.prefs.equals(jobAlertState.prefs) && this.saved == jobAlertState.saved && this.defaultCity.equals(jobAlertState.defaultCity) && this.defaultCats.equals(jobAlertState.defaultCats)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the prefs hash times 31, folds in saved and defaultCity through HashUtils,
        // then adds the category list's hash; the same non-null requirement applies.
        return this.defaultCats.hashCode() + HashUtils.combineString(HashUtils.combineBoolean(this.prefs.hashCode() * 31, 31, this.saved), 31, this.defaultCity);
    }

    @Override
    public final String toString() {
        return "JobAlertState(prefs=" + this.prefs + ", saved=" + this.saved + ", defaultCity=" + this.defaultCity + ", defaultCats=" + this.defaultCats + ")";
    }
}
