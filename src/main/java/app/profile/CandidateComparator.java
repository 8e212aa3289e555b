/*
 * Sorts GardeRow entries by a blended score, highest first. The user's place supplies the district
 * used when a row has no distance, and scale sets how fast the distance part decays. Each compare
 * call scores both rows from scratch.
 */
package app.profile;

import app.brush.BrushUtils;
import app.directory2.GardeItem;
import app.engagement.UserPlace;
import app.util.AppHelpers;
import com.evletia.annuairepro242.data.model.Profile;
import ef.k_2;
import je.z_2;

import java.util.Comparator;

public final class CandidateComparator implements Comparator {

    public final UserPlace place;

    /**
     * Distance in km over which the distance part decays by a factor of e; 2 km at scale 4 gives
     * exp(-0.5), about 0.61.
     */
    public final double scale;

    public CandidateComparator(UserPlace userPlace, double d) {
        this.place = userPlace;
        this.scale = d;
    }

    // Orders by descending weighted score: distance 70%, profile 20%, phone present 10%
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        String city = this.place.district;
        Number km = ((GardeRow) obj2).km;
        GardeItem item = ((GardeRow) obj2).item;
        double d = this.scale;

        // Without a km value the distance part is a fixed 0.55 or 0.2, depending on the district
        // check. So a row 4 km away at scale 4 (exp(-1), about 0.37) ranks below a row with no
        // distance that scores 0.55.
        double distanceScoreB = km != null ? Math.exp(-km.doubleValue() / d) : !k_2.B0(city) && k_2.o0(z_2.E(item.district), z_2.E(city), false) ? 0.55d : 0.2d;
        Profile profileB = ((GardeRow) obj2).profile;
        // A missing profile counts 0.3 toward the profile part. With km 2, scale 4, no profile and
        // the phone term at 1, the score is 0.7·0.61 + 0.2·0.3 + 0.1, about 0.58.
        double scoreB2 = ((distanceScoreB * 0.7d) + ((profileB != null ? BrushUtils.profileScore(profileB) : 0.3d) * 0.2d)) + ((k_2.B0(item.phone) ^ true ? 1.0d : 0.0d) * 0.1d);

        Number km1 = ((GardeRow) obj).km;
        GardeItem item1 = ((GardeRow) obj).item;
        double distanceScoreA = km1 != null ? Math.exp(-km1.doubleValue() / d) : !k_2.B0(city) && k_2.o0(z_2.E(item1.district), z_2.E(city), false) ? 0.55d : 0.2d;
        Profile profileA = ((GardeRow) obj).profile;
        double finalScoreA = ((distanceScoreA * 0.7d) + ((profileA != null ? BrushUtils.profileScore(profileA) : 0.3d) * 0.2d)) + ((k_2.B0(item1.phone) ^ true ? 1.0d : 0.0d) * 0.1d);

        // Passing B's score first reverses the natural order, which puts higher scores earlier.
        return AppHelpers.compareNullable(scoreB2, finalScoreA);
    }
}
