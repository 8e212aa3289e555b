/*
 * Lazy-list item content that draws the profile at a given index; it is invoked with the item
 * scope, the index, a Composer and change flags. It folds the composer's change checks for the
 * scope and index into the flags. When ComposerMembersKt.S returns false, it leaves early through
 * skipToGroupEnd. Otherwise it opens a replace group around a layout node holding the profile row.
 * Mode 0 draws ComposeStatusUi.ProfileCard with click and edit wrappers remembered per profile.
 * Any other mode draws DirectoryScreenKt.ProfileListItem using the location from a
 * DiscoverUiState.
 */
package app.ui2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import app.database.UserLocation;
import app.profile.DiscoverUiState;
import app.profile.LocationUiState;
import app.ui.ComposeStatusUi;
import com.evletia.annuairepro242.data.model.Profile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ProfileListItemRenderer implements kotlin.jvm.functions.Function4 {
    /**
     * Fixed per instance: 0 selects the ProfileCard branch, and any other value selects the
     * ProfileListItem branch.
     */
    public final int mode;
    /**
     * Indexed directly with the lazy-list index, which must lie within its size, or List.get
     * throws IndexOutOfBoundsException.
     */
    public final List profiles;
    public final Function1 onProfileClick;
    public final Function1 onProfileAction;
    /**
     * Its value is cast to LocationUiState in mode 0 and to DiscoverUiState otherwise, so the held
     * type must match the mode or the cast throws ClassCastException.
     */
    public final MutableState filterState;

    public ProfileListItemRenderer(List profiles, Function1 onProfileClick, Function1 onProfileAction, MutableState filterState, int mode) {
        this.mode = mode;
        this.profiles = profiles;
        this.onProfileClick = onProfileClick;
        this.onProfileAction = onProfileAction;
        this.filterState = filterState;
    }

    public final Object invoke(Object a, Object b, Object c, Object d) {
        int mode = this.mode;

        LazyItemScope item =
                (LazyItemScope) a;

        int index =
                ((Number) b).intValue();

        androidx.compose.runtime.Composer composer =
                (androidx.compose.runtime.Composer) c;

        int flags =
                ((Number) d).intValue();

        int flags2 = flags;
        // Bits 2 and 4 (mask 6) carry the item scope's change state. When the caller set neither,
        // the composer is asked and 4 (changed) or 2 (unchanged) is added. The index gets the same
        // treatment below with bits 16 and 32 (mask 48).
        if ((flags & 6) == 0) {
            flags2 |=
                    composer.changed(item) ?
                            4 :
                            2;
        }

        if ((flags & 48) == 0) {
            flags2 |=
                    composer.changed(index) ?
                            32 :
                            16;
        }

        switch (mode) {
            case 0: {
                // Mask 147 keeps bits 1, 2, 16 and 128, and the second argument is false only when
                // exactly 2, 16 and 128 remain. For example, flags 128 with item and index
                // unchanged gives 128 | 2 | 16 = 146. A false result from S skips the item before
                // any group is opened, so nothing needs closing.
                if (
                        !z0.ComposerMembersKt.S(composer,
                                flags2 & 1,
                                (flags2 & 147) != 146
                        )
                ) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                Profile profile =
                        (Profile) profiles.get(index);

                // Opened only after the skip check and closed by endReplaceGroup after endNode, so
                // the two must stay paired on this path; the key differs from the one used in the
                // default branch.
                composer.startReplaceGroup(-1407331072);

                Modifier modifier =
                        Modifier.Companion;

                float value = 20;

                // The local value 20 is passed in the second and fourth positions, with 0 and 12
                // between and after them, and 2 last.
                Modifier paddingModifier =
                        w.c_2.D(
                                modifier,
                                value,
                                0.0f,
                                value,
                                12,
                                2
                        );

                MeasurePolicy measurePolicy =
                        w.o_2.d(
                                p1.b_2.a,
                                false
                        );

                // Long.hashCode folds the 64-bit value into an int by XOR-ing its high and low
                // 32-bit halves.
                int compositeKeyHash =
                        Long.hashCode(
                                z0.ComposerMembersKt.getT(composer)
                        );

                androidx.compose.runtime.CompositionLocalMap compositionContext =
                        composer.getCurrentCompositionLocalMap();

                Modifier composedModifier =
                        p1.a_2.c(
                                paddingModifier,
                                composer
                        );

                p2.h_2.r.getClass();

                kotlin.jvm.functions.Function0 constructor =
                        p2.g_2.b;

                // Closed by endNode before the group ends. createNode builds the node while the
                // composer is inserting (first composition), and useNode reuses the existing one
                // on recomposition.
                composer.startReusableNode();

                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }

                // The measure policy, the composition locals, the key hash and the composed
                // modifier each go to z0.p_2.H with a p2.g_2 field and the composer. A z0.p_2.D
                // call sits between the key hash and the modifier, all while the node is open.
                z0.p_2.H(
                        measurePolicy,
                        p2.g_2.f,
                        composer
                );

                z0.p_2.H(
                        compositionContext,
                        p2.g_2.e,
                        composer
                );

                z0.p_2.H(
                        compositeKeyHash,
                        p2.g_2.g,
                        composer
                );

                z0.p_2.D(
                        composer,
                        p2.g_2.h
                );

                z0.p_2.H(
                        composedModifier,
                        p2.g_2.d,
                        composer
                );

                // Not remembered, so it is recomputed from filterState's current location on every
                // composition that reaches this line.
                String resolvedLabel =
                        DirectoryScreenKt.resolveProfileLabel(
                                profile,
                                ((LocationUiState)
                                        filterState.getValue()
                                ).getLocation()
                        );

                Function1 onClick =
                        onProfileClick;

                // Uses | instead of || so both changed calls always run; each one consumes a
                // composer slot, and short-circuiting would shift the slots read afterwards.
                boolean changedClick =
                        composer.changed(onClick) |
                                composer.changedInstance(profile);

                Object rememberedValue =
                        composer.rememberedValue();

                Object emptyMarker =
                        z0.j_2.a;

                // A new ProfileSelectAction2 tagged 3 is built only when the callback or the
                // profile instance changed, or when the slot holds the z0.j_2.a marker. Otherwise
                // the stored instance is reused, so ProfileCard gets the same object across
                // recompositions.
                if (
                        changedClick ||
                                rememberedValue == emptyMarker
                ) {
                    rememberedValue =
                            new ProfileSelectAction2(
                                    onClick,
                                    profile,
                                    3
                            );

                    composer.updateRememberedValue(
                            rememberedValue
                    );
                }

                Function0 onProfileClickAction =
                        (Function0) rememberedValue;

                Function1 editAction =
                        onProfileAction;

                boolean changedEdit =
                        composer.changed(editAction) |
                                composer.changedInstance(profile);

                // This second remembered slot is read after the click one, so the two remember
                // steps must keep this order on every composition.
                Object rememberedEdit =
                        composer.rememberedValue();

                if (
                        changedEdit ||
                                rememberedEdit == emptyMarker
                ) {
                    // The edit wrapper follows the same rebuild rule as the click wrapper but is
                    // tagged 4 and wraps onProfileAction.
                    rememberedEdit =
                            new ProfileSelectAction2(
                                    editAction,
                                    profile,
                                    4
                            );

                    composer.updateRememberedValue(
                            rememberedEdit
                    );
                }

                ComposeStatusUi.ProfileCard(
                        profile,
                        resolvedLabel,
                        onProfileClickAction,
                        (Function0) rememberedEdit,
                        null,
                        composer,
                        0
                );

                // endNode comes before endReplaceGroup, closing the node and the group in the
                // reverse order of their opening.
                composer.endNode();
                composer.endReplaceGroup();

                return Unit.INSTANCE;
            }

            // Same skip check and node set-up as mode 0, but under its own group key and with a
            // different first modifier call.
            default: {
                if (
                        !z0.ComposerMembersKt.S(composer,
                                flags2 & 1,
                                (flags2 & 147) != 146
                        )
                ) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                Profile profile =
                        (Profile) profiles.get(index);

                composer.startReplaceGroup(-191705720);

                Modifier modifier =
                        Modifier.Companion;

                Modifier paddingModifier =
                        w.c_2.B(
                                modifier,
                                14,
                                0.0f,
                                2
                        );

                MeasurePolicy measurePolicy =
                        w.o_2.d(
                                p1.b_2.a,
                                false
                        );

                int compositeKeyHash =
                        Long.hashCode(
                                z0.ComposerMembersKt.getT(composer)
                        );

                androidx.compose.runtime.CompositionLocalMap compositionContext =
                        composer.getCurrentCompositionLocalMap();

                Modifier composedModifier =
                        p1.a_2.c(
                                paddingModifier,
                                composer
                        );

                p2.h_2.r.getClass();

                kotlin.jvm.functions.Function0 constructor =
                        p2.g_2.b;

                composer.startReusableNode();

                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }

                z0.p_2.H(
                        measurePolicy,
                        p2.g_2.f,
                        composer
                );

                z0.p_2.H(
                        compositionContext,
                        p2.g_2.e,
                        composer
                );

                z0.p_2.H(
                        compositeKeyHash,
                        p2.g_2.g,
                        composer
                );

                z0.p_2.D(
                        composer,
                        p2.g_2.h
                );

                z0.p_2.H(
                        composedModifier,
                        p2.g_2.d,
                        composer
                );

                // The location is read from a DiscoverUiState here, rather than the
                // LocationUiState that mode 0 expects.
                UserLocation location =
                        ((DiscoverUiState)
                                filterState.getValue()
                        ).getLocation();

                Object rememberedValue =
                        composer.rememberedValue();

                // Stored only when the slot holds the marker. Because
                // ProfileLoader.DEFAULT_CALLBACK is not keyed on anything, it is never replaced
                // after first composition.
                if (
                        rememberedValue ==
                                z0.j_2.a
                ) {
                    rememberedValue =
                            ProfileLoader.DEFAULT_CALLBACK;

                    composer.updateRememberedValue(
                            rememberedValue
                    );
                }

                // Passes the raw onProfileClick and onProfileAction callbacks straight through,
                // without the per-profile wrappers that mode 0 remembers.
                DirectoryScreenKt.ProfileListItem(
                        profile,
                        null,
                        location,
                        onProfileClick,
                        onProfileAction,
                        (Function1) rememberedValue,
                        composer,
                        196656
                );

                composer.endNode();
                composer.endReplaceGroup();

                return Unit.INSTANCE;
            }
        }
    }
}
