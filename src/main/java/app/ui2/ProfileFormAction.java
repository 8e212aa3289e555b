/*
 * Renders one of five composable bodies chosen by variant. Variants 0 to 3 each forward the shared
 * AdminUiState, DashboardViewModel2 and callback to one ProfileScreens function, with flags from
 * z0.p_2.J(1). Any other variant, which the three-argument constructor always sets, builds a
 * layout node with an explanatory French line and a search field bound to the state's query and
 * the view model's onQuery method. That node also holds a button whose click hands the state to
 * the callback through SubmitCallback. The search and click callbacks are kept in composition
 * slots and rebuilt only when the objects they capture change.
 */
package app.ui2;

import app.profile.AdminUiState;
import app.profile.DashboardViewModel2;
import app.ui.AppColors;

/**
 * Composable body shared by several profile screens; {@link #variant} picks which one is rendered.
 */
public final class ProfileFormAction implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final AdminUiState state;
    public final DashboardViewModel2 presenter;
    public final kotlin.jvm.functions.Function1 onAction;

    public ProfileFormAction(AdminUiState state, DashboardViewModel2 presenter, kotlin.jvm.functions.Function1 onAction) {
        // 4 falls into the default branch, the only one that builds its own layout instead of
        // delegating.
        variant = 4;
        this.state = state;
        this.presenter = presenter;
        this.onAction = onAction;
    }

    /**
     * Lets the caller pick any variant: 0 to 3 delegate to ProfileScreens, and anything else
     * renders the default body.
     */
    public ProfileFormAction(AdminUiState state, DashboardViewModel2 presenter, kotlin.jvm.functions.Function1 onAction, int changed,
            int variant) {
        this.variant = variant;
        this.state = state;
        this.presenter = presenter;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    // Cases 0 to 3 ignore o2 and pass flags derived from the constant 1 instead of
                    // the incoming change mask.
                    int flags = z0.p_2.J(1);
                    ProfileScreens.showProfileSection(state, presenter, onAction, composer, flags);
                    // Breaks to the shared return after the switch, whereas the default branch
                    // returns from inside.
                    break;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int flags = z0.p_2.J(1);
                    ProfileScreens.showProfileDetails(state, presenter, onAction, composer, flags);
                    break;
                }
            case 2:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int flags = z0.p_2.J(1);
                    ProfileScreens.showProfileActions(state, presenter, onAction, composer, flags);
                    break;
                }
            case 3:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int flags = z0.p_2.J(1);
                    ProfileScreens.showProfileSettings(state, presenter, onAction, composer, flags);
                    break;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int dirty = (Integer) o2;
                    // Unless the low two bits of the mask equal 2 and the composer may skip, the
                    // body is rebuilt; otherwise skipToGroupEnd keeps the prior output.
                    if ((dirty & 3) != 2 || !composer.getSkipping()) {
                        androidx.compose.ui.layout.MeasurePolicy arrangement = w.u_2.a(w.i_2.g(8), p1.b_2.z, composer, 6);
                        int hashCode = z0.p_2.t(composer);
                        androidx.compose.runtime.CompositionLocalMap parent = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier.Companion modifierCompanion = p1.n_2.a;
                        androidx.compose.ui.Modifier modifier = p1.a_2.c(modifierCompanion, composer);
                        kotlin.jvm.functions.Function0 factory = p2.g_2.b;
                        // The layout node is created on first insertion and reused afterwards, and
                        // the calls below pair its measure policy, locals, composite hash and
                        // modifier with p2.g_2 entries.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        z0.p_2.H(arrangement, p2.g_2.f, composer);
                        z0.p_2.H(parent, p2.g_2.e, composer);
                        z0.p_2.H(hashCode, p2.g_2.g, composer);
                        z0.p_2.D(composer, p2.g_2.h);
                        z0.p_2.H(modifier, p2.g_2.d, composer);
                        long fontSize = kg.u_2.q(13);
                        w0.n8_2.b("La personne doit avoir cr\u00e9\u00e9 sa fiche dans l'app.", null,
                                AppColors.OnPrimaryColor, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 24966, 0, 262122);
                        AdminUiState uiState = state;
                        // The field displays uiState.query, so typed text only appears here once a
                        // state carrying the new query is composed.
                        String query = uiState.query;
                        DashboardViewModel2 viewModel = presenter;
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object onQuery = composer.rememberedValue();
                        Object empty = z0.j_2.a;
                        if (viewModelChanged || onQuery == empty) {
                            // Wraps viewModel's onQuery(String) as a function reference, so edits
                            // go straight to the view model; it is rebuilt only for a new
                            // viewModel instance.
                            cb.c_2 reference = new cb.c_2(1, viewModel, DashboardViewModel2.class, "onQuery",
                                    "onQuery(Ljava/lang/String;)V", 0, 7);
                            composer.updateRememberedValue(reference);
                            onQuery = reference;
                        }
                        kotlin.reflect.KFunction onQueryChange = (kotlin.reflect.KFunction) onQuery;
                        f0.e1_2 keyboardOptions = new f0.e1_2(0, 0, 3, 119);
                        // changedInstance reads and records its own slot on each call, so it is
                        // called again here to give the second remembered callback its own
                        // comparison against viewModel.
                        boolean viewModelChangedAgain = composer.changedInstance(viewModel);
                        Object onSearch = composer.rememberedValue();
                        if (viewModelChangedAgain || onSearch == empty) {
                            // SearchKeyboardAction becomes the third argument of f0.d1_2 and, like
                            // the query reference, is recreated only when the viewModel instance
                            // changes.
                            onSearch = new SearchKeyboardAction(viewModel, 0);
                            composer.updateRememberedValue(onSearch);
                        }
                        kotlin.jvm.functions.Function1 onSearchAction = (kotlin.jvm.functions.Function1) onSearch;
                        f0.d1_2 keyboardActions = new f0.d1_2(null, null, onSearchAction, 47);
                        w0.x4_2.b(query, (kotlin.jvm.functions.Function1) onQueryChange, null, false, null, null, FeedStrings.searchLabel,
                                null, j1.l_2.d(776616824, new SearchFieldContent(viewModel, 0), composer), null, null,
                                false, null, keyboardOptions, keyboardActions, true, 0, 0, null, null, composer,
                                817889280, 12779520, 8158588);
                        androidx.compose.ui.Modifier buttonModifier = w.e2_2.g(modifierCompanion, 0.0F, 320, 1);
                        boolean stateChanged = composer.changedInstance(uiState);
                        kotlin.jvm.functions.Function1 callback = onAction;
                        // The non-short-circuit | makes both change checks run on every
                        // composition so each records its slot; with || a true first result would
                        // skip recording the callback.
                        boolean anyChanged = stateChanged | composer.changed(callback);
                        Object onClick = composer.rememberedValue();
                        if (anyChanged || onClick == empty) {
                            // SubmitCallback captures the current uiState and callback, so it is
                            // rebuilt whenever either of them differs from the last composition.
                            onClick = new SubmitCallback(0, uiState, callback);
                            composer.updateRememberedValue(onClick);
                        }
                        u0.h_2.a(buttonModifier, null, null, null, null, null, false, null, (kotlin.jvm.functions.Function1) onClick,
                                composer, 6, 510);
                        // Closes the node; this branch then returns directly and bypasses the
                        // final return.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return ie.a0_2.a;
                }
        }
        // Reached only from cases 0 to 3, after their break.
        return ie.a0_2.a;
    }
}
