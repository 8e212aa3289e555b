/*
 * A no-argument callback whose handle is either a Context or an ItemHolder, chosen by variant.
 * Variants 0 and 1 cast it to Context and pass it to a NotificationUi opener. Any other variant
 * treats it as an ItemHolder and groups its entries into an IndexedMap, returning the map inside a
 * ResultWrapper. A handle of the wrong type for the variant makes the cast throw
 * ClassCastException.
 */
package app.ui2;

import android.content.Context;
import app.collection.EmptyArrays;
import app.collection.IndexedMap;
import app.collection.ValueList;
import app.common.Unit;
import app.compose.runtime.ItemHolder;
import app.compose.runtime.KeyPair;
import kotlin.jvm.functions.Function0;
import app.model.ItemEntry;
import app.wrapper.ResultWrapper;
import java.util.ArrayList;

public final class MultiMapLambda implements Function0 {
    public final int variant;
    /**
     * A Context for variants 0 and 1 and an ItemHolder for any other variant.
     */
    public final Object handle;

    public MultiMapLambda(Object obj, int i) {
        this.variant = i;
        this.handle = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.handle;
        switch (i) {
            case 0:
                NotificationUi.openWhatsApp((Context) obj2);
                return unit;
            case 1:
                NotificationUi.openWhatsApp((Context) obj2);
                return unit;
            default:
                {
                    // Groups the entries by key; entries sharing a key are collected in a ValueList.
                    ArrayList entries = ((ItemHolder) obj2).entries;
                    int size = entries.size();
                    IndexedMap indexedMap = new IndexedMap(size);
                    int size2 = entries.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        ItemEntry itemEntry = (ItemEntry) entries.get(i2);
                        Object entryValue = itemEntry;
                        Object obj3 = itemEntry.value;
                        int i3 = itemEntry.key;
                        Object key;
                        // A null value keeps the bare int key, while a non-null one is looked up
                        // under a KeyPair of key and value; e.g. key 5 with null uses 5, and key 5
                        // with value v uses KeyPair(5, v).
                        if (obj3 != null) {
                            key = new KeyPair(i3, itemEntry.value);
                        } else {
                            key = i3;
                        }
                        // indexOf is non-negative when the key is present and negative otherwise;
                        // for a missing key the slot is recovered as ~indexOf, e.g. -3 gives slot
                        // 2.
                        int indexOf = indexedMap.indexOf(key);
                        int absent;
                        if (indexOf < 0) {
                            absent = 1;
                        } else {
                            absent = 0;
                        }
                        Object existing;
                        if (absent != 0) {
                            existing = null;
                        } else {
                            existing = indexedMap.values[indexOf];
                        }
                        // The first entry for a key is stored as the bare ItemEntry. A second
                        // entry turns it into a two-element ValueList holding the old entry then
                        // the new one, and later entries are appended. A key with three entries
                        // therefore ends with all three in list order.
                        if (existing != null) {
                            if (existing instanceof ValueList) {
                                ValueList valueList = (ValueList) existing;
                                valueList.add(entryValue);
                                entryValue = valueList;
                            } else {
                                Object[] objArr = EmptyArrays.emptyArray;
                                ValueList valueList2 = new ValueList(2);
                                valueList2.add(existing);
                                valueList2.add(entryValue);
                                entryValue = valueList2;
                            }
                        }
                        // New keys are written into both arrays at the slot derived from the
                        // negative index.
                        if (absent != 0) {
                            int i4 = ~indexOf;
                            indexedMap.keys[i4] = key;
                            indexedMap.values[i4] = entryValue;
                        } else {
                            // For an existing key the slot is overwritten; when it already held a
                            // ValueList this writes back the same instance.
                            indexedMap.values[indexOf] = entryValue;
                        }
                    }
                    return new ResultWrapper(indexedMap);
                }
        }
    }
}
