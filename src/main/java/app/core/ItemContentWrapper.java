/*
 * Defers a call to ProfileViewModel.itemsLayout. The content function, modifier, PrefetchState and
 * provider are captured at construction, and invoke later passes them on with the Composer it
 * receives. The Integer argument is only cast, and J gets the constant 1.
 */
package app.core;

public final class ItemContentWrapper implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function0 content;
    public final androidx.compose.ui.Modifier modifier;
    public final PrefetchState state;
    public final GetBoostRequestsContinuation provider;

    public ItemContentWrapper(final kotlin.jvm.functions.Function0 a, final androidx.compose.ui.Modifier b, final PrefetchState c, final GetBoostRequestsContinuation d, final int n4) {
        this.content = a;
        this.modifier = b;
        this.state = c;
        this.provider = d;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        final int i = z0.p_2.J(1);
        ProfileViewModel.itemsLayout(this.content, this.modifier, this.state, this.provider, composer, i);
        return ie.a0_2.a;
    }
}
