/*
 * Builds three int tables in the static initializer, sized to the value counts of DutyStatus,
 * AdType and ItemCondition. Only the AdType table is kept, in switchMap; the other two are local
 * and discarded.
 */
package app.ui;

/** Ordinal lookup tables for switches over enums; only the ad type table is published. */
public abstract class SwitchMapHolder {
    public static final int[] switchMap;

    static {
        // Slots 0 to 3 get the values 1 to 4, each write in its own try so that a NoSuchFieldError
        // leaves the other slots filled. ArrayIndexOutOfBoundsException is not caught, so class
        // setup completes only if DutyStatus and ItemCondition have at least four values and
        // AdType has at least two.
        int[] dutyStatusMap = new int[DutyStatus.values().length];
        try {
            dutyStatusMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DutyStatus dutyStatus = DutyStatus.ON_DUTY;
            dutyStatusMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DutyStatus dutyStatus = DutyStatus.ON_DUTY;
            dutyStatusMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DutyStatus dutyStatus = DutyStatus.ON_DUTY;
            dutyStatusMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] adTypeMap = new int[AdType.values().length];
        try {
            adTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AdType adType = AdType.SPONSORED;
            adTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        // If AdType has exactly two values, switchMap is {1, 2}. Any slots past index 1 would stay
        // 0.
        switchMap = adTypeMap;
        int[] conditionMap = new int[ItemCondition.values().length];
        try {
            conditionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ItemCondition condition = ItemCondition.GOOD;
            conditionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ItemCondition condition = ItemCondition.GOOD;
            conditionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ItemCondition condition = ItemCondition.GOOD;
            conditionMap[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
