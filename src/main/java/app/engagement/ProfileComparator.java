/*
 * Compares profiles against one UserPlace in one of two ways chosen by kind: by distance from it
 * through ProfileScoring.distanceKm, or by whether a profile's district matches its district.
 * Instances hold only the kind and the place, so one instance can serve a whole sort.
 */
package app.engagement;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.util.AppHelpers;
import com.evletia.annuairepro242.data.model.Profile;

import java.util.Comparator;

public final class ProfileComparator implements Comparator {
    public final int kind;
    public final UserPlace query;

    public ProfileComparator(UserPlace userPlace, int kind) {
        this.kind = kind;
        this.query = userPlace;
    }

    // Kind 0 sorts nearest first; otherwise profiles in the query's district come first.
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Profile profile = (Profile) first;
                Profile profile2 = (Profile) second;
                UserPlace userPlace = this.query;
                Double distanceKm = ProfileScoring.distanceKm(profile, userPlace);
                // A profile with no known distance counts as Double.MAX_VALUE and sorts after
                // every profile that has one.
                double doubleValue = distanceKm != null ? distanceKm.doubleValue() : Double.MAX_VALUE;
                Double distanceKm2 = ProfileScoring.distanceKm(profile2, userPlace);
                return AppHelpers.compareNullable(Double.valueOf(doubleValue), Double.valueOf(distanceKm2 != null ? distanceKm2.doubleValue() : Double.MAX_VALUE));
            default:
                Profile profile3 = (Profile) first;
                Profile profile4 = (Profile) second;
                UserPlace userPlace2 = this.query;
                String str = userPlace2.getDistrict();
                // A profile scores 1 when the query district is not blank and equals its district
                // ignoring case, and 0 otherwise. The second profile's score comes first, so with
                // district "a", a first profile in "A" scores 1 and a second elsewhere scores 0,
                // and the result puts the first ahead. A blank query district makes all profiles
                // tie.
                Integer valueOf = (StringsKt.isBlank(str) || !StringsKt.equals(profile4.getDistrict(), str, true)) ? 0 : 1;
                String str2 = userPlace2.getDistrict();
                return AppHelpers.compareNullable(valueOf, (StringsKt.isBlank(str2) || !StringsKt.equals(profile3.getDistrict(), str2, true)) ? 0 : 1);
        }
    }
}
