package app.ui2;

// Maps FilterMode ordinals to the case labels of switches over it.
public abstract class ModeCaseMap {
    public static final int[] $SwitchMap$app$ui2$FilterMode;

    static {
        int[] table = new int[FilterType.values().length];
        try {
            FilterType all = FilterType.ALL;
            // Only index 4 maps to case 1. Every other entry stays 0 and matches no case label.
            table[4] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui2$FilterMode = table;
    }
}
