package app.nav3;

/**
 * Each mode maps to one tracker call: c with a fixed string, b with a string and an argument, or
 * d.
 */
public final class TrackingAction implements app.function.Function0 {
    public final int mode;
    public final androidx.navigation.NavController tracker;

    public TrackingAction(androidx.navigation.NavController tracker, int mode) {
        this.mode = mode;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                tracker.navigate("jobs");
                break;
            case 1:
                // Most modes, including any value above 20, only call tracker.d().
                tracker.d();
                break;
            case 2:
                tracker.navigate("job_alerts");
                break;
            case 3:
                tracker.d();
                break;
            case 4:
                tracker.d();
                break;
            case 5:
                tracker.d();
                break;
            case 6:
                tracker.d();
                break;
            case 7:
                tracker.d();
                break;
            case 8:
                tracker.d();
                break;
            case 9:
                tracker.navigate("relay_job");
                break;
            case 10:
                tracker.d();
                break;
            case 11:
                {
                    NavGraphLambda navGraph = new NavGraphLambda(1);
                    // Modes 11 and 13 both pass "mon_espace", but with different second arguments.
                    tracker.b("mon_espace", navGraph);
                    break;
                }
            case 12:
                tracker.d();
                break;
            case 13:
                {
                    q.w1_2 navArgs = new q.w1_2(22);
                    tracker.b("mon_espace", navArgs);
                    break;
                }
            case 14:
                tracker.d();
                break;
            case 15:
                tracker.d();
                break;
            case 16:
                tracker.d();
                break;
            case 17:
                {
                    // Mode 17 builds its string on each call through PostJobLinks.buildPostJobUrl
                    // instead of using a constant.
                    String url = PostJobLinks.buildPostJobUrl(7, null, null, false);
                    tracker.navigate(url);
                    break;
                }
            case 18:
                tracker.d();
                break;
            case 19:
                tracker.d();
                break;
            case 20:
                tracker.d();
                break;
            default:
                tracker.d();
                break;
        }
        return app.common.Unit.INSTANCE;
    }
}
