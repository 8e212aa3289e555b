package app.core;

/**
 * Interface for providing items for a lazy list implementation.
 */
public interface LazyItemProvider {
    /**
     * Return the number of items in a lazy list.
     */
     int getItemCount();

    /**
     * Return the key of the item [index] in the lazy list.
     */
     Object getKey(final int index);

    /**
     * By default every index has the same null type; override this so items of different types can
     * be told apart.
     */
    default Object getItemType(final int index) {
        return null;
    }

    /**
     * Return the index of the given key in the lazy list.
     */
     int getIndex(final Object key);

    /**
     * Compose the item [index] in the lazy list with the given composer.
     */
     void composeItem(final int index, final Object key, final androidx.compose.runtime.Composer composer, final int changed);
}
