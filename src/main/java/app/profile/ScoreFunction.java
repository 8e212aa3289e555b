/*
 * Adapts ProfileScoring.locationScore to a one-argument function over profiles. Each profile is
 * scored against the place fixed at construction, and the result is boxed as a Double.
 */
package app.profile;

import app.engagement.ProfileScoring;
import app.engagement.UserPlace;
import com.evletia.annuairepro242.data.model.Profile;
import kotlin.jvm.functions.Function1;

public final class ScoreFunction implements Function1 {

    public final int kind;

    public final UserPlace place;

    public ScoreFunction(UserPlace userPlace, int i) {
        this.kind = i;
        this.place = userPlace;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches make the same call, so kind does not change the score.
        switch (this.kind) {
            case 0:
                return new Double(ProfileScoring.locationScore((Profile) obj, this.place));
            default:
                return new Double(ProfileScoring.locationScore((Profile) obj, this.place));
        }
    }
}
