/*
 * Handles a picked image Uri for a ListingFormViewModel. Id 0 is for the profile photo and any
 * other id is for the cover. A null Uri is ignored. An upload starts only when k_2.B0 returns
 * false for draftId and no upload of that kind is running. The state is first replaced with a
 * flagged copy, then a ProfileImageUploadContinuation is passed to f0_2.y.
 */
package app.ui2;

import android.net.Uri;
import androidx.lifecycle.q0_2;
import app.profile.EditProfileUiState;
import app.profile.ListingFormViewModel;
import app.profile.ProfileImageUploadContinuation;
import ef.k_2;
import hf.f0_2;
import app.common.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;

public final class UriSelectAction implements Function1 {
    public final int $r8$classId;
    public final ListingFormViewModel state;

    public UriSelectAction(ListingFormViewModel listingFormViewModel, int i) {
        this.$r8$classId = i;
        this.state = listingFormViewModel;
    }

    @Override // app.function.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                Uri uri = (Uri) obj;
                // A null Uri, which may come from a picker that returned no image, falls through
                // to Unit.a with no state change.
                if (uri != null) {
                    ListingFormViewModel listingFormViewModel = this.state;
                    MutableStateFlow mutableStateFlow = listingFormViewModel.mutableState;
                    // Both conditions must hold. If k_2.B0 returns true for draftId, or if
                    // isUploadingPhoto is already set, the pick is dropped.
                    if (!k_2.B0(listingFormViewModel.draftId) && !((EditProfileUiState) mutableStateFlow.getValue()).isUploadingPhoto) {
                        // The new state is a copy of the current one with true in the fifteenth
                        // argument. The cover branch sets the sixteenth instead. This write
                        // happens before the upload is handed off.
                        mutableStateFlow.setValue(EditProfileUiState.copy$default((EditProfileUiState) mutableStateFlow.getValue(), null, null, null, null, null, false, null, null, null, null, null, null, null, 0, true, false, false, false, false, false, null, null, null, false, null, null, false, null, false, false, false, false, false, false, false, -262145, 255));
                        // The tag 1 goes with the photo branch and 0 with the cover branch, and
                        // the Uri is passed through unchanged.
                        f0_2.y(q0_2.i(listingFormViewModel), null, new ProfileImageUploadContinuation(listingFormViewModel, uri, null, 1), 3);
                    }
                }
                return Unit.a;
            default:
                Uri uri2 = (Uri) obj;
                if (uri2 != null) {
                    ListingFormViewModel listingFormViewModel2 = this.state;
                    MutableStateFlow mutableStateFlow2 = listingFormViewModel2.mutableState;
                    // This guard checks isUploadingCover rather than isUploadingPhoto, so a cover
                    // upload and a photo upload can each pass their own guard.
                    if (!k_2.B0(listingFormViewModel2.draftId) && !((EditProfileUiState) mutableStateFlow2.getValue()).isUploadingCover) {
                        mutableStateFlow2.setValue(EditProfileUiState.copy$default((EditProfileUiState) mutableStateFlow2.getValue(), null, null, null, null, null, false, null, null, null, null, null, null, null, 0, false, true, false, false, false, false, null, null, null, false, null, null, false, null, false, false, false, false, false, false, false, -524289, 255));
                        f0_2.y(q0_2.i(listingFormViewModel2), null, new ProfileImageUploadContinuation(listingFormViewModel2, uri2, null, 0), 3);
                    }
                }
                return Unit.a;
        }
    }
}
