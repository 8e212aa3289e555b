/*
 * Compares items in one of two modes set by kind. Kind 0 orders profiles by the directory view
 * model's score for the given location, highest first. Any other kind defers to a SortComparator
 * and breaks its ties by the user's district. The owner's type must match the kind, or the cast
 * throws ClassCastException.
 */
package app.profile;

import app.database.UserLocation;
import app.sort.SortComparator;
import app.util.AppHelpers;
import com.evletia.annuairepro242.data.model.Profile;
import ef.k_2;

import java.util.Comparator;

public final class ProfileComparator implements Comparator {
    public final int kind;
    public final Object owner;
    public final UserLocation location;

    public ProfileComparator(Object obj, UserLocation location, int i) {
        this.kind = i;
        this.owner = obj;
        this.location = location;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Profile profileB = (Profile) obj2;
                // B's score goes first so that higher scores sort earlier.
                return AppHelpers.compareNullable(((DirectoryViewModel) this.owner).scoreProfile(profileB, this.location), ((DirectoryViewModel) this.owner).scoreProfile((Profile) obj, this.location));
            default:
                SortComparator sortComparator = (SortComparator) this.owner;
                int result = sortComparator.compare(obj, obj2);
                if (result == 0) {
                    // Tie-break: rows in the user's district come first
                    GardeRow rowA = (GardeRow) obj;
                    String district = this.location.getDistrict();
                    String otherDistrict = this.location.getDistrict();
                    // Each row gets rank 0 when it passes the district checks and 1 otherwise, and
                    // both rows are checked against the same district value. If both rows get the
                    // same rank, the result stays 0.
                    Integer valueOf = Integer.valueOf(!k_2.B0(district) && k_2.o0(rowA.getItem().getDistrict(), otherDistrict, true) ? 0 : 1);
                    GardeRow rowB = (GardeRow) obj2;
                    result = AppHelpers.compareNullable(valueOf, Integer.valueOf(!k_2.B0(otherDistrict) && k_2.o0(rowB.getItem().getDistrict(), otherDistrict, true) ? 0 : 1));
                }
                return result;
        }
    }
}
