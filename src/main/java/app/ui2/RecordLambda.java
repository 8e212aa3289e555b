package app.ui2;

/**
 * The fields change role by kind. In kind 0, source is an image vector and target a click
 * callback; in kind 1, they are a painter and a modifier.
 */
public final class RecordLambda implements we.e_2 {
    public final int kind;
    public final Object source;
    public final String key;
    public final Object target;
    public final long timeoutMillis;
    public final int changed;

    public RecordLambda(b2.b_2 painter, String key, p1.q_2 modifier, long timeoutMillis, int changed) {
        this.kind = 1;
        this.source = painter;
        this.key = key;
        this.target = modifier;
        this.timeoutMillis = timeoutMillis;
        this.changed = changed;
    }

    public RecordLambda(String key, c2.g_2 imageVector, long timeoutMillis, we.a_2 onClick, int changed) {
        this.kind = 0;
        this.key = key;
        this.source = imageVector;
        this.timeoutMillis = timeoutMillis;
        this.target = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        z0.f0_2 composer = (z0.f0_2) composerArg;
        ie.a0_2 unit = ie.a0_2.a;
        switch (kind) {
            case 0:
                ((Integer) changedArg).intValue();
                // Both kinds set the low bit on changed before J. For example, 4 becomes 5.
                int updatedFlags = z0.p_2.J(this.changed | 1);
                DirectoryScreenKt.LabelChip(this.key, (c2.g_2) this.source, this.timeoutMillis, (we.a_2) this.target, composer, updatedFlags);
                return unit;
            // Kind 1 calls w0.g3_2.a with the painter, key, modifier and timeout.
            default:
                ((Integer) changedArg).getClass();
                int updatedFlags2 = z0.p_2.J(this.changed | 1);
                w0.g3_2.a((b2.b_2) this.source, this.key, (p1.q_2) this.target, this.timeoutMillis, composer, updatedFlags2);
                return unit;
        }
    }
}
