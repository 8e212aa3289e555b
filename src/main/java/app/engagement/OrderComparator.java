/*
 * Two orderings chosen by kind. Kind 0 compares map entries whose keys are category keys:
 * emergency keys from CareCategories rank first, and the others rank by their position in the
 * given key list. Every other kind compares SearchResult values through a list of SortOrder items,
 * trying each field in list order and applying its direction. For kind 1 the constructor requires
 * the list to hold an ordering on the document key.
 */
package app.engagement;

import app.core2.ComparisonHelper;
import app.core2.SearchResult;
import app.core2.SortKey;
import app.proto.FieldValue;
import app.queries.SortOrder;
import app.shared.ListHashing;
import app.util.AppHelpers;

import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OrderComparator implements Comparator {
    public final int kind;
    /**
     * Holds category keys for kind 0 and SortOrder items for other kinds, and is used as given.
     */
    public final List order;

    public OrderComparator(int kind, List list) {
        this.kind = kind;
        switch (kind) {
            case 1:
                // The orderings must include one on the document key.
                Iterator it = list.iterator();
                // Once a SortOrder on SortKey.KEY is seen, the flag stays true, though the loop
                // still visits the remaining items.
                boolean hasKeyOrdering = false;
                while (it.hasNext()) {
                    SortOrder sortOrder = (SortOrder) it.next();
                    if (!hasKeyOrdering && !sortOrder.field.equals(SortKey.KEY)) {
                        continue;
                    }
                    hasKeyOrdering = true;
                }
                if (!hasKeyOrdering) {
                    // For example, a list that orders only by a named field fails here, before the
                    // comparator exists. Kinds other than 1 skip this check.
                    throw new IllegalArgumentException("QueryComparator needs to have a key ordering");
                }
                this.order = list;
                return;
            default:
                this.order = list;
                return;
        }
    }

    @Override
    public final int compare(Object first, Object second) {
        int result;
        int kind = this.kind;
        List list = this.order;
        switch (kind) {
            case 0:
                // Emergency categories first, then by position in the list, unlisted ones last.
                Map.Entry entry = (Map.Entry) first;
                LinkedHashMap linkedHashMap = CareCategories.categoriesByKey;
                Set set = CareCategories.emergencyKeys;
                // Rank of the first entry: -1 for an emergency key, otherwise its index in the
                // list, otherwise 99. With the list [x, y], key y gives 1 and an unlisted key
                // gives 99, so unlisted keys share the last rank and emergency keys tie with each
                // other.
                Integer valueOf = set.contains(entry.getKey()) ? -1 : Integer.valueOf(list.indexOf(entry.getKey()) >= 0 ? list.indexOf(entry.getKey()) : 99);
                Map.Entry entry2 = (Map.Entry) second;
                if (set.contains(entry2.getKey())) {
                    result = -1;
                } else {
                    int indexOf = list.indexOf(entry2.getKey());
                    result = indexOf >= 0 ? indexOf : 99;
                }
                // The lower rank sorts first.
                return AppHelpers.compareNullable(valueOf, Integer.valueOf(result));
            default:
                SearchResult searchResult = (SearchResult) first;
                SearchResult searchResult2 = (SearchResult) second;
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // All orderings tied, so the two results compare equal.
                        result = 0;
                        break;
                    }
                    SortOrder sortOrder = (SortOrder) it.next();
                    int direction = sortOrder.direction;
                    SortKey key = sortOrder.field;
                    if (key.equals(SortKey.KEY)) {
                        // The key comparison is multiplied by the sign that
                        // ListHashing.directionSign derives from this ordering's direction.
                        result = ListHashing.directionSign(direction) * searchResult.key.compareTo(searchResult2.key);
                    } else {
                        FieldValue fieldValue = searchResult.data.get(key);
                        FieldValue fieldValue2 = searchResult2.data.get(key);
                        // Either value may be absent from a result's data and is passed to
                        // ComparisonHelper.compare as returned.
                        result = ComparisonHelper.compare(fieldValue, fieldValue2) * ListHashing.directionSign(direction);
                    }
                    // The first non-zero comparison decides, and later orderings only break ties.
                    if (result != 0) {
                        return result;
                    }
                }
                return result;
        }
    }
}
