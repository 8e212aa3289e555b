/*
 * Zero-argument navigation action on a NavController, with mode choosing the step: modes 0, 2 and
 * 9 navigate to fixed routes, 11 and 13 navigate to "mon_espace" with an options builder, 17
 * navigates to a route built by PostJobLinks, and every other mode, including any number above 20,
 * pops the back stack. Unit is returned in each case.
 */
package app.nav3;

public final class TrackingAction implements kotlin.jvm.functions.Function0 {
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
                // The boolean popBackStack returns is dropped, so popping when nothing can be
                // popped makes no change and gives the caller no sign.
                tracker.popBackStack();
                break;
            case 2:
                tracker.navigate("job_alerts");
                break;
            case 3:
                tracker.popBackStack();
                break;
            case 4:
                tracker.popBackStack();
                break;
            case 5:
                tracker.popBackStack();
                break;
            case 6:
                tracker.popBackStack();
                break;
            case 7:
                tracker.popBackStack();
                break;
            case 8:
                tracker.popBackStack();
                break;
            case 9:
                tracker.navigate("relay_job");
                break;
            case 10:
                tracker.popBackStack();
                break;
            case 11:
                {
                    NavGraphLambda navGraph = new NavGraphLambda(1);
                    // The Function1 is applied to the navigation options for this call only; modes
                    // 11 and 13 use different builders for the same route.
                    tracker.navigate("mon_espace", (kotlin.jvm.functions.Function1) navGraph);
                    break;
                }
            case 12:
                tracker.popBackStack();
                break;
            case 13:
                {
                    q.w1_2 navArgs = new q.w1_2(22);
                    tracker.navigate("mon_espace", (kotlin.jvm.functions.Function1) navArgs);
                    break;
                }
            case 14:
                tracker.popBackStack();
                break;
            case 15:
                tracker.popBackStack();
                break;
            case 16:
                tracker.popBackStack();
                break;
            case 17:
                {
                    // The route is rebuilt on each invocation from fixed arguments.
                    String url = PostJobLinks.buildPostJobUrl("offer", false, "");
                    tracker.navigate(url);
                    break;
                }
            case 18:
                tracker.popBackStack();
                break;
            case 19:
                tracker.popBackStack();
                break;
            case 20:
                tracker.popBackStack();
                break;
            default:
                // Reached by every mode not listed, including negative values.
                tracker.popBackStack();
                break;
        }
        return app.common.Unit.INSTANCE;
    }
}
