/*
 * Click action that reads the id of the captured ProfileItem's profile and hands it to onId, with
 * both kinds doing the same.
 */
package app.ui2;

public final class IdCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onId;
    public final ProfileItem item;

    public IdCallback(kotlin.jvm.functions.Function1 onId, ProfileItem profileItem, int kind) {
        this.kind = kind;
        this.onId = onId;
        this.item = profileItem;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.Unit unit = ie.a0_2.a;
        switch (kind) {
            case 0:
                // The id is fetched from item.profile on each call rather than held in a field.
                String id = this.item.profile.getId();
                this.onId.invoke(id);
                return unit;
            default:
                String id2 = this.item.profile.getId();
                this.onId.invoke(id2);
                return unit;
        }
    }
}
