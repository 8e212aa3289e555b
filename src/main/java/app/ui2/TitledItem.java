/*
 * Abstract base that stores one label string, fixed at construction.
 */
package app.ui2;

public abstract class TitledItem {
    public final String label;

    public TitledItem(String label) {
        this.label = label;
    }
}
