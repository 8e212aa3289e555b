/*
 * Exposes the location view model's exposure score as a one-argument function from a string key to
 * a boxed Double. kind chooses the prefix: 0 gives "ad:" and any other value gives "sp:".
 */
package app.profile;

import kotlin.jvm.functions.Function1;

public final class SponsoredScoreLookup implements Function1 {
    public final int kind;
    public final LocationViewModel viewModel;
    public final long limit;

    public SponsoredScoreLookup(LocationViewModel locationViewModel, long limit, int i) {
        this.kind = i;
        this.viewModel = locationViewModel;
        this.limit = limit;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null key becomes "ad:null" or "sp:null" through string concatenation, and a non-String
        // argument fails the cast.
        switch (this.kind) {
            case 0:
                String key = (String) obj;
                return new Double(this.viewModel.getExposure().scoreOf("ad:" + key, this.limit));
            default:
                String key2 = (String) obj;
                return new Double(this.viewModel.getExposure().scoreOf("sp:" + key2, this.limit));
        }
    }
}
