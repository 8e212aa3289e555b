/*
 * Turns the search view model's exposure score into a one-argument function of a string key, with
 * the prefix "ad:" for kind 0 and "sp:" otherwise. SearchSuspendLambda builds it with kind 1 to
 * weight sponsored picks.
 */
package app.profile;

import kotlin.jvm.functions.Function1;

public final class SponsoredWeightFunction implements Function1 {
    public final int kind;
    public final SearchViewModel viewModel;
    public final long limit;

    public SponsoredWeightFunction(SearchViewModel searchViewModel, long limit, int i) {
        this.kind = i;
        this.viewModel = searchViewModel;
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
