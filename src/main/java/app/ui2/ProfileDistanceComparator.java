/*
 * Orders profiles by their distance from a fixed UserLocation, with the constructor choosing what
 * is compared. The one-argument constructor sets mode 0, which compares ProfileItem entries using
 * AppHelpers.getDistanceMeters on their profile. The two-argument constructor sets mode 1, which
 * compares Profile objects using DirectoryViewModel.distance. Both modes send the two distances to
 * AppHelpers.compareNullable.
 */
package app.ui2;

import app.database.UserLocation;
import app.profile.DirectoryViewModel;
import app.util.AppHelpers;
import com.evletia.annuairepro242.data.model.Profile;

import java.util.Comparator;

public final class ProfileDistanceComparator implements Comparator {
    /**
     * Only the choice of constructor sets this: 0 for ProfileItem lists, 1 (the default branch)
     * for Profile lists.
     */
    public final int sortMode;
    public final UserLocation location;

    public ProfileDistanceComparator(UserLocation location) {
        this.sortMode = 0;
        this.location = location;
    }

    public ProfileDistanceComparator(DirectoryViewModel viewModel, UserLocation location) {
        this.sortMode = 1;
        this.location = location;
    }

    public final int compare(Object aObj, Object bObj) {
        switch (sortMode) {
            case 0: {
                ProfileItem left =
                        (ProfileItem) aObj;

                ProfileItem right =
                        (ProfileItem) bObj;

                UserLocation location =
                        this.location;

                Float aDist =
                        AppHelpers.getDistanceMeters(
                                left.profile,
                                location
                        );

                // A null distance becomes Float.MAX_VALUE, so a profile without one is compared as
                // the farthest instead of being passed on as null. For example, 120 against null
                // becomes 120 against Float.MAX_VALUE.
                if (aDist == null) {
                    aDist = Float.MAX_VALUE;
                }

                Float bDist =
                        AppHelpers.getDistanceMeters(
                                right.profile,
                                location
                        );

                if (bDist == null) {
                    bDist = Float.MAX_VALUE;
                }

                return AppHelpers.compareNullable(
                        aDist,
                        bDist
                );
            }

            default: {
                Profile left =
                        (Profile) aObj;

                Profile right =
                        (Profile) bObj;

                UserLocation location =
                        this.location;

                // Here distances go to compareNullable as returned, with no substitute for a
                // missing value, unlike mode 0.
                return AppHelpers.compareNullable(
                        DirectoryViewModel.distance(
                                left,
                                location
                        ),
                        DirectoryViewModel.distance(
                                right,
                                location
                        )
                );
            }
        }
    }
}
