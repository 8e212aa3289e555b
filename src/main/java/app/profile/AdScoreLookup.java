/*
 * Adapts the discover view model's exposure score to a one-argument function from a string key to
 * a boxed Double. The key gets the prefix "ad:" for kind 0 and "sp:" for any other kind, and
 * scoreOf is then called with the stored limit.
 */
package app.profile;

import kotlin.jvm.functions.Function1;

public final class AdScoreLookup implements Function1 {
    public final int kind;
    public final DiscoverViewModel viewModel;
    public final long limit;

    public AdScoreLookup(DiscoverViewModel discoverViewModel, long limit, int i) {
        this.kind = i;
        this.viewModel = discoverViewModel;
        this.limit = limit;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String key = (String) obj;
                return new Double(this.viewModel.exposure.scoreOf("ad:" + key, this.limit));
            default:
                String key2 = (String) obj;
                return new Double(this.viewModel.exposure.scoreOf("sp:" + key2, this.limit));
        }
    }
}
