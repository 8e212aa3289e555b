/*
 * An immutable value holding the boost and ad prices per day, a maximum day count and whether ads
 * are approved automatically, with equality, hashing and text output over all four fields.
 */
package app.directory2;

import app.util.HashUtils;

public final class BoostSettings {
    public final boolean adsAutoApprove;
    public final long adPricePerDay;
    public final long boostPricePerDay;
    public final int maxDays;

    /**
     * Arguments run boost price, ad price, days, then flag, which differs from the field
     * declaration order; call sites must follow this order.
     */
    public BoostSettings(long boostPricePerDay, long adPricePerDay, int maxDays, boolean adsAutoApprove) {
        this.boostPricePerDay = boostPricePerDay;
        this.adPricePerDay = adPricePerDay;
        this.maxDays = maxDays;
        this.adsAutoApprove = adsAutoApprove;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoostSettings)) {
            return false;
        }
        BoostSettings boostSettings = (BoostSettings) obj;
        if (this.boostPricePerDay != boostSettings.boostPricePerDay) {
            return false;
        }
        if (this.adPricePerDay != boostSettings.adPricePerDay) {
            return false;
        }
        if (this.maxDays != boostSettings.maxDays) {
            return false;
        }
        return this.adsAutoApprove == boostSettings.adsAutoApprove;
    }

    @Override
    public final int hashCode() {
        // Seeds with the boost price hash times 31, folds in the ad price and day count through
        // HashUtils, then adds the flag's hash (1231 for true, 1237 for false), so objects equal
        // on all four fields hash alike.
        return Boolean.hashCode(this.adsAutoApprove) + HashUtils.combineInt(this.maxDays, HashUtils.combineLong(Long.hashCode(this.boostPricePerDay) * 31, 31, this.adPricePerDay), 31);
    }

    @Override
    public final String toString() {
        return "BoostSettings(boostPricePerDay=" + this.boostPricePerDay + ", adPricePerDay=" + this.adPricePerDay + ", maxDays=" + this.maxDays + ", adsAutoApprove=" + this.adsAutoApprove + ")";
    }
}
