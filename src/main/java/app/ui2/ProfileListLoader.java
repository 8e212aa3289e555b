/*
 * Coroutine body, run as a suspend lambda, that either builds the list of profiles to show or sets
 * a flag once loading is done. Mode 0 passes the CityCatalog profiles and the HomeUiState
 * profilesToShow to je.m_2.A0. It walks the returned list, keeps the first profile for each id,
 * drops hidden profiles and returns what is left. Any other mode returns at once while the
 * ProfileUiState is loading, and otherwise sets filterState to true. Neither branch reaches a
 * suspension point.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.directory2.CityCatalog;
import app.profile.HomeUiState;
import app.profile.ProfileUiState;
import com.evletia.annuairepro242.data.model.Profile;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class ProfileListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final MutableState profileSource;
    public final MutableState filterState;

    /**
     * super(2, completion) declares a two-argument lambda; the mode and both states are passed on
     * to every instance that create makes.
     */
    public ProfileListLoader(MutableState profileSource, MutableState filterState, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.profileSource = profileSource;
        this.filterState = filterState;
    }

    /**
     * Builds a fresh instance bound to the new continuation with the same states. Any non-zero
     * mode comes back as 1, which still takes the default branch.
     */
    public final Continuation create(Object value, Continuation completion) {
        switch (mode) {
            case 0: {
                return new ProfileListLoader(profileSource, filterState, completion, 0);
            }

            default: {
                return new ProfileListLoader(profileSource, filterState, completion, 1);
            }
        }
    }

    public final Object invoke(Object scopeObj, Object completionObj) {
        int mode = this.mode;

        CoroutineScope scope =
                (CoroutineScope) scopeObj;

        Continuation completion =
                (Continuation) completionObj;

        switch (mode) {
            case 0: {
                // Mode 0 returns invokeSuspend's result, which is the filtered profile list.
                return (
                        (ProfileListLoader)
                                create(scope, completion)
                ).invokeSuspend(Unit.INSTANCE);
            }

            default: {
                ProfileListLoader loader =
                        (ProfileListLoader)
                                create(scope, completion);

                Unit unit =
                        Unit.INSTANCE;

                // The default mode discards invokeSuspend's result and always returns Unit.
                loader.invokeSuspend(unit);

                return unit;
            }
        }
    }

    public final Object invokeSuspend(Object result) {
        int mode = this.mode;

        State profileSource =
                this.profileSource;

        MutableState filterState =
                this.filterState;

        switch (mode) {
            case 0: {
                CoroutineSingletons suspended =
                        CoroutineSingletons.COROUTINE_SUSPENDED;

                // Rethrows if the resumed result holds a failure, before any state is read.
                ResultKt.throwOnFailure(result);

                java.util.List always =
                        je.m_2.A0(
                                ((CityCatalog)
                                        profileSource.getValue()
                                ).profiles,

                                ((HomeUiState)
                                        filterState.getValue()
                                ).profilesToShow
                        );

                // Keeps the first profile seen for each id, because HashSet.add returns false for
                // an id already present. For example, ids a, b, a yield a, b in their original
                // order.
                Set seenIds =
                        new HashSet();

                ArrayList unique =
                        new ArrayList();

                for (
                        Object element : always
                ) {
                    Profile profile =
                            (Profile) element;

                    if (
                            seenIds.add(profile.getId())
                    ) {
                        unique.add(element);
                    }
                }

                ArrayList appended =
                        new ArrayList();

                for (
                        Object element : unique
                ) {
                    Profile profile =
                            (Profile) element;

                    // Hidden filtering runs after deduplication, so a hidden first occurrence
                    // removes that id entirely, even if a later duplicate was visible.
                    if (!profile.isHidden()) {
                        appended.add(element);
                    }
                }

                return appended;
            }

            default: {
                CoroutineSingletons suspended =
                        CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(result);

                // Nothing is written while isLoading is true; the flag is set only by a run that
                // sees loading finished.
                if (
                        ((ProfileUiState)
                                profileSource.getValue()
                        ).isLoading
                ) {
                    return Unit.INSTANCE;
                }

                // Only ever writes true; nothing here sets the flag back to false.
                filterState.setValue(
                        Boolean.TRUE
                );

                return Unit.INSTANCE;
            }
        }
    }
}
