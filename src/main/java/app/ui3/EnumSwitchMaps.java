/*
 * Builds lookup tables indexed by enum ordinal, with entries holding 1-based case numbers and
 * sized from the ItemMode and FocusStatus value counts.
 */
package app.ui3;

public abstract class EnumSwitchMaps {
  public static final int[] $SwitchMap$app$ui3$ItemMode;

  static {
    int[] itemModeMap = new int[ItemMode.values().length];
    try {
      itemModeMap[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      itemModeMap[1] = 2;
    } catch (NoSuchFieldError e) {}
    int[] focusMap = new int[FocusStatus.values().length];
    try {
      focusMap[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      focusMap[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      focusMap[2] = 3;
    } catch (NoSuchFieldError e) {}
    // The published table is the FocusStatus-sized one, which maps ordinals 0, 1 and 2 to 1, 2 and
    // 3.
    $SwitchMap$app$ui3$ItemMode = focusMap;
  }
}
