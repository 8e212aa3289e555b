/*
 * Wraps a single int index as a Parcelable value, so the key can be written into an Android Parcel
 * and compared by value; equality, hashing and the parcel form all depend only on index.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class DefaultLazyKey implements Parcelable {

    public static final Parcelable.Creator<DefaultLazyKey> CREATOR = new DefaultLazyKeyCreator();
    public final int index;

    public DefaultLazyKey(final int index) {
        this.index = index;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultLazyKey)) {
            return false;
        }
        final DefaultLazyKey other = (DefaultLazyKey) o;
        // Two keys are equal exactly when their indexes match, e.g. DefaultLazyKey(3) equals
        // another DefaultLazyKey(3), which keeps equals consistent with hashCode.
        return this.index == other.index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return f3.o_2.n(new StringBuilder("DefaultLazyKey(index="), this.index, ')');
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The parcel carries just this one int, and the flags argument is ignored.
        parcel.writeInt(this.index);
    }
}
