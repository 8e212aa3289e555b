/*
 * Sorts several kinds of directory items by a rule picked from sortKey, handing the two chosen
 * values to AppHelpers.compareNullable. Keys 0, 3 and any unlisted key compare CategoryUiModel
 * names. Keys 1 and 2 compare HealthPick distances. Keys 4 and 5 compare UserPost expiry and
 * creation times, keys 6 and 7 compare ExtJob deadline and firstSeen, and key 8 compares the
 * second element of Pair items. Each branch casts both arguments to the type its key expects, so
 * sorting a list of any other type throws ClassCastException.
 */
package app.ui2;

import app.directory2.ExtJob;
import app.directory2.UserPost;
import app.engagement.HealthPick;
import app.util.AppHelpers;
import com.evletia.annuairepro242.data.model.CategoryUiModel;
import kotlin.Pair;

import java.util.Comparator;

public final class CategoryComparator implements Comparator {
    /**
     * Set once in the constructor, so one instance always applies the same rule, which a sort
     * needs to stay consistent across its many compare calls.
     */
    public final int sortKey;

    public CategoryComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    public final int compare(Object aObj, Object bObj) {
        switch (sortKey) {
            case 0: {
                CategoryUiModel a =
                        (CategoryUiModel) aObj;

                CategoryUiModel b =
                        (CategoryUiModel) bObj;

                return AppHelpers.compareNullable(
                        a.getName(),
                        b.getName()
                );
            }

            case 1: {
                HealthPick a =
                        (HealthPick) aObj;

                HealthPick b =
                        (HealthPick) bObj;

                Double aDist =
                        a.getKm();

                // A null km becomes Double.MAX_VALUE, so compareNullable never receives null here.
                // For example, km 2.5 against null is compared as 2.5 against Double.MAX_VALUE,
                // and the entry with no distance counts as the larger value.
                Double aValue =
                        aDist != null
                                ? aDist.doubleValue()
                                : Double.MAX_VALUE;

                Double bDist =
                        b.getKm();

                Double bValue =
                        bDist != null
                                ? bDist.doubleValue()
                                : Double.MAX_VALUE;

                return AppHelpers.compareNullable(
                        aValue,
                        bValue
                );
            }

            // Uses the same distance rule as key 1, with a null km treated as Double.MAX_VALUE on
            // either side.
            case 2: {
                HealthPick a =
                        (HealthPick) aObj;

                HealthPick b =
                        (HealthPick) bObj;

                Double aDist =
                        a.getKm();

                Double aValue =
                        aDist != null
                                ? aDist.doubleValue()
                                : Double.MAX_VALUE;

                Double bDist =
                        b.getKm();

                Double bValue =
                        bDist != null
                                ? bDist.doubleValue()
                                : Double.MAX_VALUE;

                return AppHelpers.compareNullable(
                        aValue,
                        bValue
                );
            }

            case 3: {
                CategoryUiModel a =
                        (CategoryUiModel) aObj;

                CategoryUiModel b =
                        (CategoryUiModel) bObj;

                return AppHelpers.compareNullable(
                        a.getName(),
                        b.getName()
                );
            }

            case 4: {
                UserPost a =
                        (UserPost) aObj;

                UserPost b =
                        (UserPost) bObj;

                // Expiry values go to compareNullable as returned, with no substitute for a
                // missing one, unlike the distance keys.
                return AppHelpers.compareNullable(
                        a.getExpiresAt(),
                        b.getExpiresAt()
                );
            }

            case 5: {
                UserPost a =
                        (UserPost) aObj;

                UserPost b =
                        (UserPost) bObj;

                // b's creation time is passed before a's, the reverse of key 4, so this key sorts
                // in the opposite direction to an a-first comparison.
                return AppHelpers.compareNullable(
                        b.getCreatedAt(),
                        a.getCreatedAt()
                );
            }

            case 6: {
                ExtJob a =
                        (ExtJob) aObj;

                ExtJob b =
                        (ExtJob) bObj;

                long aValue =
                        a.deadline;

                // A deadline of zero or below becomes Long.MAX_VALUE. For example, deadlines 5 and
                // 0 are compared as 5 and Long.MAX_VALUE, so a job without a positive deadline
                // counts as the latest.
                Long resolvedADeadline =
                        aValue > 0L
                                ? aValue
                                : Long.MAX_VALUE;

                long bValue =
                        b.deadline;

                Long resolvedBDeadline =
                        bValue > 0L
                                ? bValue
                                : Long.MAX_VALUE;

                return AppHelpers.compareNullable(
                        resolvedADeadline,
                        resolvedBDeadline
                );
            }

            case 7: {
                ExtJob a =
                        (ExtJob) aObj;

                ExtJob b =
                        (ExtJob) bObj;

                // Arguments are swapped, b before a, as in key 5, reversing the order of firstSeen
                // relative to an a-first comparison.
                return AppHelpers.compareNullable(
                        b.firstSeen,
                        a.firstSeen
                );
            }

            case 8: {
                Pair a =
                        (Pair) aObj;

                Pair b =
                        (Pair) bObj;

                // Both second components are cast to Integer, so a Pair holding anything else
                // there throws ClassCastException. b is passed before a, reversing the argument
                // order.
                return AppHelpers.compareNullable(
                        (Integer) b.getSecond(),
                        (Integer) a.getSecond()
                );
            }

            // Any key other than 0 to 8 lands here and compares CategoryUiModel names exactly as
            // keys 0 and 3 do.
            default: {
                CategoryUiModel a =
                        (CategoryUiModel) aObj;

                CategoryUiModel b =
                        (CategoryUiModel) bObj;

                return AppHelpers.compareNullable(
                        a.getName(),
                        b.getName()
                );
            }
        }
    }
}
