/*
 * Handles a follow or unfollow tap on a profile. Unless the screen is in preview, it calls
 * DiscoverViewModel.adjustCount for the profile and shows a short toast naming it. The first
 * constructor builds kind 0, the only kind invoke handles. The second constructor stores its
 * sheet-related values in the same generic fields with kind 1.
 */
package app.ui2;

import android.content.Context;
import android.widget.Toast;

import com.evletia.annuairepro242.data.model.Profile;

import app.profile.DiscoverViewModel;
import app.profile.ProfileUiState;

public final class FollowToastAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * For kind 0, this is the following state captured when the action was built. It selects the
     * message only and is not passed to adjustCount.
     */
    public final boolean flag;
    public final Object fourth;

    public FollowToastAction(Context context, DiscoverViewModel discoverViewModel, Profile profile, boolean following, androidx.compose.runtime.MutableState uiState) {
        this.kind = 0;
        this.first = context;
        this.second = discoverViewModel;
        this.third = profile;
        this.flag = following;
        this.fourth = uiState;
    }

    public FollowToastAction(boolean flag, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, androidx.compose.material3.SheetValue state, kotlin.jvm.functions.Function1 function1) {
        this.kind = 1;
        this.flag = flag;
        this.first = function0;
        this.second = function02;
        this.third = state;
        this.fourth = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Context context = (Context) this.first;
                    DiscoverViewModel discoverViewModel = (DiscoverViewModel) this.second;
                    Profile profile = (Profile) this.third;
                    // fourth holds a MutableState of ProfileUiState that is read at tap time, so a
                    // switch to preview after construction is still seen. In preview, the view
                    // model is left untouched.
                    if (((ProfileUiState) ((androidx.compose.runtime.MutableState) this.fourth).getValue()).isPreview()) {
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, "Aperçu : action désactivée.", 0).show();
                    } else {
                        discoverViewModel.adjustCount(profile);
                        String name;
                        String prefix;
                        String suffix;
                        // flag false means the user was not following, so this tap follows. For a
                        // profile named X the toast reads "Vous suivez X" plus the notice suffix;
                        // flag true gives "Vous ne suivez plus X.".
                        if (!this.flag) {
                            name = profile.getName();
                            prefix = "Vous suivez ";
                            suffix = " : vous serez prévenu de ses nouveautés.";
                        } else {
                            name = profile.getName();
                            prefix = "Vous ne suivez plus ";
                            suffix = ".";
                        }
                        Toast.makeText(context, q.n_2.h(prefix, name, suffix), 0).show();
                    }
                    return ie.a0_2.a;
                }
            default:
                // Kind 1 is library-internal (FollowToastActionLibraryCases.java); nothing in the app builds it.
                throw new IllegalStateException("FollowToastAction kind " + kind + " is library-internal (FollowToastActionLibraryCases.java)");
        }
    }
}
