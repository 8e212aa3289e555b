/*
 * A Function1 bound to a NavigatorHolder, with kind choosing one of two jobs. Both read the
 * current LazyItemProvider fresh from owner.itemProviderLambda on each call. Kind 0 maps a key to
 * its index, and any other kind requests a scroll to an index.
 */
package app.core;

public final class LazyItemIndexer implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final NavigatorHolder owner;

    public LazyItemIndexer(final NavigatorHolder owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (this.kind) {
            case 0 -> {
                final LazyItemProvider provider = (LazyItemProvider) this.owner.itemProviderLambda.invoke();
                final int itemCount = provider.getItemCount();
                // Linear scan by equals, so the first matching position wins and the cost grows
                // with item count. An absent key yields -1; e.g. with keys a, b and c, looking up
                // d gives -1.
                for (int index = 0; index < itemCount; index++) {
                    if (provider.getKey(index).equals(obj)) {
                        return Integer.valueOf(index);
                    }
                }
                return Integer.valueOf(-1);
            }
            default -> {
                final int targetIndex = ((Integer) obj).intValue();
                final NavigatorHolder holder = this.owner;
                final LazyItemProvider provider = (LazyItemProvider) holder.itemProviderLambda.invoke();
                // With 5 items, index 5 or -1 fails this check, and a message naming the index and
                // the item count goes to v.a_2.a.
                if (targetIndex < 0 || targetIndex >= provider.getItemCount()) {
                    v.a_2.a(f3.o_2.p(targetIndex, "Can't scroll to index ", ", it is out of bounds [0, ").append(provider.getItemCount()).append(')').toString());
                }
                // TRUE is returned right after hf.f0_2.y receives the ScrollToIndexTask for this
                // holder and index.
                hf.f0_2.y(holder.F0(), null, new ScrollToIndexTask(holder, targetIndex, null, 0), 3);
                return Boolean.TRUE;
            }
        }
    }
}
