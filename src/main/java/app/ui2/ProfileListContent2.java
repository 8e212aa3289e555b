/*
 * Item content for two lazy lists, chosen by kind. Kind 0 draws one image-choice entry: a column
 * holding a box with an image chosen by a string key and optional "Photo d'origine" and
 * "Aujourd'hui" badges, then a row of three icon buttons wired to ItemAction instances. Kind 1
 * draws one profile by wrapping a ProfileCard in ProfileCardContainer. Both kinds first merge
 * caller-supplied change bits with the composer's own checks and skip the item when shouldExecute
 * says so.
 */
package app.ui2;

import app.common.Unit;
import app.composition.ListHashing;
import app.directory2.HomeConfig;
import app.draw.PaddingHelper;
import app.foundation.BorderModifiers;
import app.foundation.NodeKeyHash;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.BorderStroke;
import app.graphics.ColorBrush;
import app.graphics.ColorValue;
import app.image.ImageComposable;
import app.lambda.ComposableLambdaFactory;
import app.layout.Alignment;
import app.layout.Alignments;
import app.layout.ComposedModifierKt;
import app.layout.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import app.layout.ModifierCompanion;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.layout.MeasurePolicy;
import app.measure.TextStyleDefaults;
import app.modifiers.Arrangement;
import app.modifiers.ArrangementValue;
import app.modifiers.BoxLayout;
import app.modifiers.BoxLayout2;
import app.modifiers.BoxScopeImpl;
import app.modifiers.ButtonState;
import app.modifiers.PaddingModifiers;
import app.modifiers.RowLayout;
import app.modifiers.SizeModifiers;
import app.node.ComposeNodeBlock;
import app.node.ComposeNodeCompanion;
import app.node.ComposeNodeFactories;
import app.node.ComposeNodeFactory;
import app.node.ComposeNodeSetter;
import app.pipeline.ButtonComposable;
import app.pipeline.TextComposable;
import app.profile.DashboardViewModel2;
import app.profile.Item;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerEmpty;
import androidx.compose.runtime.CompositionContext;
import app.runtime.EmptyMarker;
import app.runtime.MutableState2;
import app.runtime.Updater;
import app.shape.DensityDp;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.AppColors;
import app.ui.ComposeStatusUi;
import app.util.DimenUtils;
import app.util2.AppUtils;
import com.evletia.annuairepro242.data.model.Profile;
import java.util.List;

public final class ProfileListContent2 implements Function4 {
    /**
     * Holds a List in kind 0, used only for the last index that bounds the down button, and the
     * Function1 selection callback in kind 1.
     */
    public final Object extra;
    public final DashboardViewModel2 viewModel;
    /**
     * In kind 0 the "Aujourd'hui" badge appears only when this is true; kind 1 forwards it to
     * ProfileCard.
     */
    public final boolean showToday;
    /**
     * A String in kind 0, compared with each image key, and a MutableState2 in kind 1, handed to
     * ProfileCard.
     */
    public final Object todayLabel;
    /**
     * The Item whose ordinal and value feed ItemAction in kind 0, and a second MutableState2 in
     * kind 1.
     */
    public final Object state;
    public final int kind;
    /**
     * Indexed by the lazy list position: String image keys in kind 0, Profile objects in kind 1.
     */
    public final List profiles;

    // Kind 0:
    public ProfileListContent2(List profiles, boolean showToday, String todayLabel, DashboardViewModel2 viewModel, Item item, List extra) {
        this.kind = 0;
        List slides = HomeConfig.defaultSlides;
        this.profiles = profiles;
        this.showToday = showToday;
        this.todayLabel = todayLabel;
        this.viewModel = viewModel;
        this.state = item;
        this.extra = extra;
    }

    // Kind 1:
    public ProfileListContent2(List profiles, Function1 onSelected, DashboardViewModel2 viewModel, boolean showToday, MutableState2 firstState, MutableState2 secondState) {
        this.kind = 1;
        this.profiles = profiles;
        this.extra = onSelected;
        this.viewModel = viewModel;
        this.showToday = showToday;
        this.todayLabel = firstState;
        this.state = secondState;
    }

    @Override // app.function.Function4
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                LazyItemScope $this$items = (LazyItemScope) scope;
                int index = ((Number) indexArg).intValue();
                Composer $composer = (Composer) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Item item = (Item) this.state;
                int $dirty = $changed;
                // Bits 2 and 4 describe the scope argument. When the caller left both clear, the
                // composer is asked and 4 (changed) or 2 (unchanged) is recorded.
                if (($changed & 6) == 0) {
                    $dirty |= $composer.changed($this$items) ? 4 : 2;
                }
                // Same for the index in bits 16 and 32: a changed index records 32, an unchanged
                // one 16.
                if (($changed & 48) == 0) {
                    $dirty |= $composer.changedInt(index) ? 32 : 16;
                }
                // Masking with 147 keeps bits 1, 2, 16 and 128, and only the caller can supply
                // 128. With scope and index unchanged (2 and 16) and 128 set, the result is 146,
                // so the second argument is false; if shouldExecute then returns false, the whole
                // item is skipped.
                if (!$composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // This key picks the default image and is tested against both badge conditions
                // below.
                String imageKey = (String) this.profiles.get(index);
                $composer.startReplaceGroup(-665891575);
                HorizontalAlignment columnAlignment = Alignments.columnAlignment;
                // Outer column node. Each node here follows one order: start a reusable node,
                // create it when inserting or reuse the existing one, then set the measure policy,
                // composition locals, key hash and modifier.
                ArrangementValue measurePolicy = BoxLayout2.measurePolicy(Arrangement.columnDefault, columnAlignment, $composer, 48);
                int keyHash = Long.hashCode($composer.compoundKeyHash);
                CompositionContext localMap = $composer.currentCompositionLocalMap();
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                Modifier modifier = ComposedModifierKt.materialize(modifierCompanion, $composer);
                ComposeNodeCompanion.instance.getClass();
                ComposeNodeFactory composeNodeFactory = ComposeNodeFactories.factory;
                $composer.startReusableNode();
                // inserting is true when this position is composed for the first time, so a node
                // is created; on later passes the existing node is reused and only its properties
                // are updated through the setters.
                if ($composer.inserting) {
                    $composer.createNode(composeNodeFactory);
                } else {
                    $composer.useNode();
                }
                ComposeNodeSetter measurePolicySetter = ComposeNodeFactories.measurePolicySetter;
                Updater.set(measurePolicy, measurePolicySetter, $composer);
                ComposeNodeSetter localMapSetter = ComposeNodeFactories.localMapSetter;
                Updater.set(localMap, localMapSetter, $composer);
                Integer keyHashValue = Integer.valueOf(keyHash);
                ComposeNodeSetter keyHashSetter = ComposeNodeFactories.keyHashSetter;
                Updater.set(keyHashValue, keyHashSetter, $composer);
                ComposeNodeBlock keyHashBlock = ComposeNodeFactories.keyHashBlock;
                Updater.runBlock($composer, keyHashBlock);
                ComposeNodeSetter modifierSetter = ComposeNodeFactories.modifierSetter;
                Updater.set(modifier, modifierSetter, $composer);
                MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.boxDefault, false);
                int keyHash2 = Long.hashCode($composer.compoundKeyHash);
                CompositionContext localMap2 = $composer.currentCompositionLocalMap();
                Modifier modifier2 = ComposedModifierKt.materialize(modifierCompanion, $composer);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(composeNodeFactory);
                } else {
                    $composer.useNode();
                }
                Updater.set(boxPolicy, measurePolicySetter, $composer);
                Updater.set(localMap2, localMapSetter, $composer);
                NodeKeyHash.update(keyHash2, $composer, keyHashSetter, $composer, keyHashBlock);
                Updater.set(modifier2, modifierSetter, $composer);
                Object defaultImage = ComposeStatusUi.resolveDefaultImage(imageKey);
                // The modifier chain sizes the image to 130 by 86, clips it with a 12 radius, then
                // adds the placeholder colour background.
                Modifier imageModifier = PaddingHelper.clip(SizeModifiers.size(modifierCompanion, 130, 86), DensityDp.of(12));
                long placeholderColor = AppColors.PlaceholderColor;
                ColorBrush shape = BorderStroke.rectangle;
                ImageComposable.show(defaultImage, null, BorderModifiers.background(imageModifier, placeholderColor, shape), null, TextStyleDefaults.standard, null, $composer, 1572912, 4024);
                List slides = HomeConfig.defaultSlides;
                // The "Photo d'origine" badge appears only for keys in HomeConfig.defaultImageKeys
                // and is placed inside the box with badgeAlignment.
                if (HomeConfig.defaultImageKeys.contains(imageKey)) {
                    $composer.startReplaceGroup(1886546480);
                    long textColor = ColorValue.light;
                    long fontSize = DimenUtils.sp(10);
                    FontWeight fontWeight = FontWeight.bold;
                    Alignment badgeAlignment = Alignments.badgeAlignment;
                    Modifier badgeModifier = PaddingModifiers.padding(BoxScopeImpl.INSTANCE.align(modifierCompanion, badgeAlignment), 5);
                    float corner = 6;
                    Modifier labelModifier = PaddingModifiers.symmetricPadding(BorderModifiers.background(PaddingHelper.clip(badgeModifier, DensityDp.of(corner)), ColorValue.withAlpha(0.55f, ColorValue.dark), shape), corner, 2);
                    TextComposable.text("Photo d'origine", labelModifier, textColor, fontSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 1597830, 0, 262056);
                } else {
                    // Both else branches open an empty group with the same key, so each if/else
                    // leaves exactly one group for the following end(false) to close.
                    $composer.startReplaceGroup(1864372583);
                }
                $composer.end(false);
                // Needs showToday and an exact, case-sensitive match between this key and
                // todayLabel. Unlike the first badge it gets no box alignment, and it uses
                // OutlineColor as its background.
                if (this.showToday && imageKey.equals((String) this.todayLabel)) {
                    $composer.startReplaceGroup(1887028003);
                    long textColor2 = ColorValue.light;
                    long fontSize2 = DimenUtils.sp(10);
                    FontWeight fontWeight2 = FontWeight.bold;
                    Modifier badgeModifier2 = PaddingModifiers.padding(modifierCompanion, 5);
                    float corner2 = 6;
                    Modifier labelModifier2 = PaddingModifiers.symmetricPadding(BorderModifiers.background(PaddingHelper.clip(badgeModifier2, DensityDp.of(corner2)), AppColors.OutlineColor, shape), corner2, 2);
                    TextComposable.text("Aujourd'hui", labelModifier2, textColor2, fontSize2, fontWeight2, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 1597830, 0, 262056);
                } else {
                    $composer.startReplaceGroup(1864372583);
                }
                $composer.end(false);
                // end(true) closes the box node, so the button row that follows is a sibling of
                // the box inside the column.
                $composer.end(true);
                ButtonState rowPolicy = RowLayout.measurePolicy(Arrangement.rowDefault, Alignments.rowAlignment, $composer, 0);
                int keyHash3 = Long.hashCode($composer.compoundKeyHash);
                CompositionContext localMap3 = $composer.currentCompositionLocalMap();
                Modifier modifier3 = ComposedModifierKt.materialize(modifierCompanion, $composer);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(composeNodeFactory);
                } else {
                    $composer.useNode();
                }
                Updater.set(rowPolicy, measurePolicySetter, $composer);
                Updater.set(localMap3, localMapSetter, $composer);
                NodeKeyHash.update(keyHash3, $composer, keyHashSetter, $composer, keyHashBlock);
                Updater.set(modifier3, modifierSetter, $composer);
                DashboardViewModel2 dashboardViewModel = this.viewModel;
                // Each remembered ItemAction is rebuilt when the view model instance, the item
                // ordinal or the index changed; otherwise the cached one is reused and the button
                // keeps the same lambda.
                boolean changedModel = $composer.changedInstance(dashboardViewModel) | $composer.changedInt(item.ordinal());
                // Keeps the index bits 16, 32 and 64 and flips 16 and 32: a known changed index
                // (32) gives 16, a known unchanged one (16) gives 32, and an unknown slot (0)
                // gives 48. Values above 32 make the code ask changedInt, while ($dirty & 48) ==
                // 32 covers the known-changed case directly.
                int indexBits = $dirty & 112 ^ 48;
                boolean invalid = changedModel | (indexBits > 32 && $composer.changedInt(index) || ($dirty & 48) == 32);
                // rememberedValue reads slots in call order, so these three remember blocks must
                // keep their number and order across recompositions, or each would read another's
                // cached action.
                Object moveUp = $composer.rememberedValue();
                ComposerEmpty empty = EmptyMarker.empty;
                // EmptyMarker.empty means the slot holds nothing yet, as on the first composition.
                if (invalid || moveUp == empty) {
                    moveUp = new ItemAction(dashboardViewModel, item, index, 0);
                    $composer.updateRememberedValue(moveUp);
                }
                // The third argument is true only when index > 0, so the entry at index 0 gets
                // false; this button uses ItemAction kind 0, the next two kinds 1 and 2.
                ButtonComposable.iconButton((Function0) moveUp, null, index > 0, null, null, AboutScreenKt.contentLambda062, $composer, 1572864, 58);
                boolean invalid2 = $composer.changedInstance(dashboardViewModel) | $composer.changedInt(item.ordinal()) | (indexBits > 32 && $composer.changedInt(index) || ($dirty & 48) == 32);
                Object middleAction = $composer.rememberedValue();
                if (invalid2 || middleAction == empty) {
                    middleAction = new ItemAction(dashboardViewModel, item, index, 1);
                    $composer.updateRememberedValue(middleAction);
                }
                ButtonComposable.iconButton((Function0) middleAction, null, false, null, null, AboutScreenKt.contentLambda063, $composer, 1572864, 62);
                boolean changedModel3 = $composer.changedInstance(dashboardViewModel) | $composer.changedInt(item.ordinal());
                boolean invalid3 = (indexBits > 32 && $composer.changedInt(index) || ($dirty & 48) == 32) | changedModel3;
                Object moveDown = $composer.rememberedValue();
                if (invalid3 || moveDown == empty) {
                    moveDown = new ItemAction(dashboardViewModel, item, index, 2);
                    $composer.updateRememberedValue(moveDown);
                }
                // Bounds against the last index of extra, not profiles: with three entries in
                // extra (last index 2), index 2 gives false.
                ButtonComposable.iconButton((Function0) moveDown, null, index < AppUtils.lastIndex((List) this.extra), null, null, AboutScreenKt.contentLambda064, $composer, 1572864, 58);
                ListHashing.endNodes($composer, true, true, false);
                break;
            }
            default: {
                LazyItemScope $this$items = (LazyItemScope) scope;
                int index = ((Number) indexArg).intValue();
                Composer $composer = (Composer) composerArg;
                int $changed = ((Number) changedArg).intValue();
                int $dirty = $changed;
                if (($changed & 6) == 0) {
                    $dirty |= $composer.changed($this$items) ? 4 : 2;
                }
                if (($changed & 48) == 0) {
                    $dirty |= $composer.changedInt(index) ? 32 : 16;
                }
                if (!$composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Kind 1 treats the list entry as a Profile and nests a ProfileCard, built from
                // the captured callback, view model, flag and both states, inside
                // ProfileCardContainer.
                Profile profile = (Profile) this.profiles.get(index);
                $composer.startReplaceGroup(-979066044);
                // ComposableLambdaFactory.create wraps the ProfileCard under a fixed key so the
                // container receives it as composable content.
                ProfileCardContainer.show(null, ComposableLambdaFactory.create(-827599215, new ProfileCard((Function1) this.extra, profile, this.viewModel, this.showToday, (MutableState2) this.todayLabel, (MutableState2) this.state), $composer), $composer, 48);
                $composer.end(false);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
