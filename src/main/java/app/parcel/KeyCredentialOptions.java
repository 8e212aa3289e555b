/*
 * Holds options for creating a key credential, parsed from their string forms, and writes them to
 * a Parcel as numbered fields. The resident-key requirement is always read through
 * getResidentKeyRequirement, and equals, hashCode and writeToParcel all use it. So a flag of true
 * with no explicit requirement compares, hashes and serializes as RESIDENT_KEY_REQUIRED.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import base.ParcelableBase;
import creator.IndexedParcelCreator;
import writer.ParcelWriter;
import common.EqualityUtil;

import java.util.Arrays;

public final class KeyCredentialOptions extends ParcelableBase {
    public static final Parcelable.Creator<KeyCredentialOptions> CREATOR = new IndexedParcelCreator(29);
    public final AttachmentType attachment;
    public final PublicKeyCredentialType keyType;
    public final Boolean requireResidentKey;
    public final ResidentKeyRequirement residentKeyRequirement;

    /**
     * A null string leaves its field null. A string that fromString rejects has its checked
     * exception rethrown as IllegalArgumentException, so callers only see an unchecked failure.
     */
    public KeyCredentialOptions(String str, Boolean bool, String str2, String str3) {
        ResidentKeyRequirement residentKeyRequirement2 = null;
        try {
            this.keyType = str == null ? null : PublicKeyCredentialType.fromString(str);
            this.requireResidentKey = bool;
            this.attachment = str2 == null ? null : AttachmentType.fromString(str2);
            this.residentKeyRequirement = str3 != null ? ResidentKeyRequirement.fromString(str3) : residentKeyRequirement2;
        } catch (UnsupportedTypeException | UnsupportedFormatException | UnsupportedAttachmentException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyCredentialOptions)) {
            return false;
        }
        KeyCredentialOptions keyCredentialOptions = (KeyCredentialOptions) obj;
        // Uses the derived requirement, not the raw field. Example: (requirement string null, flag
        // TRUE) equals (requirement string for RESIDENT_KEY_REQUIRED, flag TRUE), because both
        // resolve to RESIDENT_KEY_REQUIRED.
        return EqualityUtil.equal(this.keyType, keyCredentialOptions.keyType) && EqualityUtil.equal(this.requireResidentKey, keyCredentialOptions.requireResidentKey) && EqualityUtil.equal(this.attachment, keyCredentialOptions.attachment) && EqualityUtil.equal(getResidentKeyRequirement(), keyCredentialOptions.getResidentKeyRequirement());
    }

    @Override
    public final int hashCode() {
        // Hashes the same four values that equals compares, including the derived requirement, so
        // objects that are equal get equal hashes.
        return Arrays.hashCode(new Object[]{this.keyType, this.requireResidentKey, this.attachment, getResidentKeyRequirement()});
    }

    /**
     * An explicit requirement always wins. Without one, only a TRUE flag yields
     * RESIDENT_KEY_REQUIRED; a null or false flag gives null.
     */
    public final ResidentKeyRequirement getResidentKeyRequirement() {
        ResidentKeyRequirement residentKeyRequirement2 = this.residentKeyRequirement;
        if (residentKeyRequirement2 != null) {
            return residentKeyRequirement2;
        }
        Boolean bool = this.requireResidentKey;
        if (bool == null) {
            return null;
        }
        if (!bool.booleanValue()) {
            return null;
        }
        return ResidentKeyRequirement.RESIDENT_KEY_REQUIRED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.keyType == null ? null : this.keyType.value);
        ParcelWriter.writeBooleanObject(parcel, 3, this.requireResidentKey);
        ParcelWriter.writeString(parcel, 4, this.attachment == null ? null : this.attachment.value);
        // Field 5 carries the derived value. Example: a flag of true with no requirement still
        // writes the RESIDENT_KEY_REQUIRED string here.
        ParcelWriter.writeString(parcel, 5, getResidentKeyRequirement() != null ? getResidentKeyRequirement().value : null);
        ParcelWriter.endObjectHeader(parcel, beginObjectHeader);
    }
}
