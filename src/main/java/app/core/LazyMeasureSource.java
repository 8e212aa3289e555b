/*
 * Exposes three readings of owner.semanticState as a no-argument function. Kind 0 returns b(),
 * kind 1 returns f(), and any other kind returns a() minus d() as a Float; e.g. 10 and 3 give
 * 7.0f.
 */
package app.core;

public final class LazyMeasureSource implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final NavigatorHolder owner;

    public LazyMeasureSource(final NavigatorHolder owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> this.owner.semanticState.b();
            case 1 -> this.owner.semanticState.f();
            default -> Float.valueOf((float) (this.owner.semanticState.a() - this.owner.semanticState.d()));
        };
    }
}
