/*
 * Immutable holder of three booleans, call, whatsapp and mail, compared field by field in equals
 * and printed as ContactAvailability(call=..., whatsapp=..., mail=...).
 */
package app.ui;

public final class ContactAvailability {
    public final boolean call;
    public final boolean mail;
    public final boolean whatsapp;

    /**
     * Parameters come in call, whatsapp, mail order, which differs from the field declarations, so
     * positional callers must follow this order.
     */
    public ContactAvailability(boolean call, boolean whatsapp, boolean mail) {
        this.call = call;
        this.whatsapp = whatsapp;
        this.mail = mail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactAvailability)) {
            return false;
        }
        ContactAvailability contactAvailability = (ContactAvailability) obj;
        if (this.call != contactAvailability.call || this.whatsapp != contactAvailability.whatsapp || this.mail != contactAvailability.mail) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so call is
        // hashed the same way as mail below; call's hash times 31 and whatsapp go through f3.o_2.e
        // before the mail hash is added.
        int callHash = this.call ? 1231 : 1237;
        int combined = f3.o_2.e(callHash * 31, 31, this.whatsapp);
        return Boolean.hashCode(this.mail) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContactAvailability(call=");
        sb.append(this.call);
        sb.append(", whatsapp=");
        sb.append(this.whatsapp);
        sb.append(", mail=");
        sb.append(this.mail);
        sb.append(")");
        return sb.toString();
    }
}
