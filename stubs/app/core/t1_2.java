// Short library name app.core.t1_2: com.google.common.collect.ImmutableMap.Builder (Guava, not served; R8 merged it with other
// classes, the second constructor argument being the merged-class id). Stand-in: keeps the entries in insertion order;
// j = put, b(throwIfDuplicateKeys) = build into an unmodifiable map.
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class t1_2 {
    private final LinkedHashMap<Object, Object> entries;
    private Object duplicateKey;
    private boolean hasDuplicate;

    /** ImmutableMap.builderWithExpectedSize(expectedSize); kind is R8's merged-class id. */
    public t1_2(int expectedSize, int kind) {
        entries = new LinkedHashMap<>(Math.max(16, expectedSize * 4 / 3 + 1));
    }

    /** Builder.put(key, value): neither may be null. */
    public t1_2 j(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("null key or value in ImmutableMap: " + key + "=" + value);
        }
        if (entries.put(key, value) != null && !hasDuplicate) {
            hasDuplicate = true;
            duplicateKey = key;
        }
        return this;
    }

    /** Builder.build(throwIfDuplicateKeys): the last value wins for a repeated key unless asked to throw. */
    @SuppressWarnings("rawtypes")
    public Map b(boolean throwIfDuplicateKeys) {
        if (throwIfDuplicateKeys && hasDuplicate) {
            throw new IllegalArgumentException("Multiple entries with same key: " + duplicateKey);
        }
        return Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }
}
