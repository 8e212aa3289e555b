/*
 * One Function2 class serves as many composable callbacks. The constructor chosen sets kind and
 * spreads its arguments over five untyped slots, first to fourth plus callback, and invoke casts
 * the slots back for that kind. Kinds 0, 4 and 8 emit their own layout behind the composer's skip
 * check. The other kinds ignore the incoming flags and forward their captured arguments to a
 * screen composable. Each constructor's slot order must match the reads in its case, and every
 * call returns Unit.instance.
 */
package app.dravivio;

import android.content.Context;

import app.capture.ResourceLambda;
import app.common.Unit;
import app.directory2.ImportEntry;
import app.directory2.UserPost;
import app.engagement.InboxItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.modifiers.Arrangement;
import app.modifiers.ArrangementValue;
import app.modifiers.BoxLayout;
import app.modifiers.BoxLayout2;
import app.pipeline.ButtonComposable;
import app.pipeline.OutlinedFieldRenderer;
import app.poster.CardSettings;
import app.poster.ContactSummary;
import app.profile.JobsViewModel;
import app.ui.ComposeStatusUi;
import app.ui.LocationPickerKt;
import app.ui2.AboutScreenKt;
import app.ui2.CardScreenKt;
import app.ui2.DirectoryScreenKt;
import app.ui2.JobAlertsViewModel;
import app.ui2.JobScreensKt;
import app.ui2.NotificationUi;
import app.ui2.ProfileAction;
import app.ui2.ReportScreensKt;
import app.ui2.StateUpdater;

import com.evletia.annuairepro242.data.model.Profile;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.layout.MeasurePolicy;
import measure.ModifierHelper;

import node.ComposeNodeCompanion;
import node.ComposeNodeFactories;
import node.ComposeNodeFactory;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.runtime.CompositionContext;
import runtime.EmptyMarker;
import runtime.MutableState2;
import runtime.Updater;

import scopes.ProfileState;

import scrolling.BorderModifiers;

import ui.Alignments;
import ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

public final class ComposeLambda implements Function2 {
    /**
     * Selects the case in invoke; kind 9 and any value without a case of its own go to the default
     * branch.
     */
    public final int kind;
    /**
     * Despite its name, this slot holds a state rather than a function for kinds 4 and 8.
     */
    public final Object callback;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The kind 8 constructor puts the view model in first, the first state in second, the post in
     * third, the context in fourth and the second state in callback.
     */
    public ComposeLambda(Context context, UserPost userPost, JobAlertsViewModel jobAlertsViewModel, MutableState2 firstState, MutableState2 secondState) {
        this.kind = 8;
        this.first = jobAlertsViewModel;
        this.third = userPost;
        this.fourth = context;
        this.second = firstState;
        this.callback = secondState;
    }

    /**
     * General constructor for kinds without a typed constructor, such as 1, 3 and 7; the flags
     * argument is not stored.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, Function0 function0, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.callback = function0;
    }

    /**
     * Kind 4 stores the first text state in second and the second in first. Case 4 reads them back
     * crosswise, so the field order on screen is preserved.
     */
    public ComposeLambda(MutableState2 firstText, MutableState2 secondText, MutableState2 thirdText, MutableState2 fourthText, MutableState2 fifthText) {
        this.kind = 4;
        this.second = firstText;
        this.first = secondText;
        this.third = thirdText;
        this.fourth = fourthText;
        this.callback = fifthText;
    }

    public ComposeLambda(Modifier modifier, MutableState2 state, ComposableLambda composableLambda, ProfileState profileState, Function0 function0) {
        this.kind = 0;
        this.first = modifier;
        this.second = state;
        this.third = composableLambda;
        this.fourth = profileState;
        this.callback = function0;
    }

    /**
     * Kind 6 keeps the modifier in first and the three texts in second to fourth; the flags
     * argument is not stored.
     */
    public ComposeLambda(String title, String subtitle, String detail, Modifier modifier, Function0 function0, int flags) {
        this.kind = 6;
        this.second = title;
        this.third = subtitle;
        this.fourth = detail;
        this.first = modifier;
        this.callback = function0;
    }

    /**
     * Kind 9 has no case of its own, so the default branch handles it and calls the jobs screen.
     */
    public ComposeLambda(Function0 function0, Function1 function1, Function0 secondFunction0, Function2 function2, JobAlertsViewModel jobAlertsViewModel, int flags) {
        this.callback = function0;
        this.first = function1;
        this.second = secondFunction0;
        this.third = function2;
        this.fourth = jobAlertsViewModel;
        this.kind = 9;
    }

    /**
     * Kind 2 puts the modifier in first, the profile in second, and the two Function0 values in
     * callback and fourth.
     */
    public ComposeLambda(Profile profile, String text, Function0 function0, Function0 secondFunction0, Modifier modifier, int flags) {
        this.kind = 2;
        this.second = profile;
        this.third = text;
        this.callback = function0;
        this.fourth = secondFunction0;
        this.first = modifier;
    }

    /**
     * Kind 5 keeps the Function0 in callback and the Function1 in fourth, so the fourth slot is
     * not always a view model or a state.
     */
    public ComposeLambda(Profile profile, CardSettings cardSettings, ContactSummary contactSummary, Function0 function0, Function1 function1, int flags) {
        this.kind = 5;
        this.first = profile;
        this.second = cardSettings;
        this.third = contactSummary;
        this.callback = function0;
        this.fourth = function1;
    }

    @Override // app.function.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.first;
                MutableState2 state = (MutableState2) this.second;
                ComposableLambda composableLambda = (ComposableLambda) this.third;
                ProfileState profileState = (ProfileState) this.fourth;
                Function0 function0 = (Function0) this.callback;
                Composer composer = (Composer) composerObject;
                int changedFlags = ((Number) flagsObject).intValue();
                // Bit 0 is passed as the forcing value, and only the masked value 2 (bit 1 set,
                // bit 0 clear) allows skipping the body.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    // The callback built from the state is created only when the slot is empty. It
                    // is never rebuilt afterwards, even when a different state arrives.
                    if (remembered == ComposerEmpty.empty) {
                        remembered = new ResourceLambda(state, 4);
                        composer.updateRememberedValue(remembered);
                    }
                    Modifier boxModifier = ModifierHelper.withCallback(modifier, (Function1) remembered);
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, true);
                    // The compound key hash and the current local map are captured before the node
                    // starts, so both can be set on it below.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext compositionContext = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materialize(boxModifier, composer);
                    ComposeNodeCompanion.companion.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeFactories.constructor;
                    // Node emission must keep this order: start a reusable node, then create it on
                    // first insertion or reuse the existing one. Next set the measure policy,
                    // locals, key hash and modifier, emit the children, and finally call end(true)
                    // to close the node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(measurePolicy, ComposeNodeFactories.setMeasurePolicy, composer);
                    Updater.set(compositionContext, ComposeNodeFactories.setLocals, composer);
                    Updater.set(Integer.valueOf(keyHash), ComposeNodeFactories.setKeyHash, composer);
                    Updater.applyKeyHash(composer, ComposeNodeFactories.keyHashUpdate);
                    Updater.set(materialized, ComposeNodeFactories.setModifier, composer);
                    // Inside the top-start box, the content lambda is emitted first, then the
                    // profile state renders itself with function0.
                    composableLambda.invoke(composer, 0);
                    profileState.render(function0, composer, 6);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                String city = (String) this.first;
                String district = (String) this.second;
                Function1 function1 = (Function1) this.third;
                Function1 secondFunction1 = (Function1) this.fourth;
                Function0 function0 = (Function0) this.callback;
                Composer composer = (Composer) composerObject;
                ((Number) flagsObject).intValue();
                // Forwarding kinds act as restart calls. The incoming flags are read but unused,
                // and the callee gets flags derived from 1, the forcing bit the skip checks in
                // this code read.
                LocationPickerKt.showCityDistrictPicker(city, district, function1, secondFunction1, function0, composer, Updater.updateChangedFlags(1));
                break;
            }
            case 2: {
                Profile profile = (Profile) this.second;
                String text = (String) this.third;
                Function0 function0 = (Function0) this.callback;
                Function0 secondFunction0 = (Function0) this.fourth;
                Modifier modifier = (Modifier) this.first;
                Composer composer = (Composer) composerObject;
                ((Number) flagsObject).intValue();
                // Forwards the same way, passing the profile, text, both callbacks and the
                // modifier in the callee's order.
                ComposeStatusUi.ProfileCard(profile, text, function0, secondFunction0, modifier, composer, Updater.updateChangedFlags(1));
                break;
            }
            case 3: {
                ImportEntry importEntry = (ImportEntry) this.first;
                String firstText = (String) this.second;
                String secondText = (String) this.third;
                JobsViewModel jobsViewModel = (JobsViewModel) this.fourth;
                Function0 function0 = (Function0) this.callback;
                Composer composer = (Composer) composerObject;
                ((Number) flagsObject).intValue();
                // Forwards the import entry with its two texts, the jobs view model and function0.
                ReportScreensKt.ReportMessage(importEntry, firstText, secondText, jobsViewModel, function0, composer, Updater.updateChangedFlags(1));
                break;
            }
            case 4: {
                MutableState2 firstText = (MutableState2) this.second;
                MutableState2 secondText = (MutableState2) this.first;
                MutableState2 thirdText = (MutableState2) this.third;
                MutableState2 fourthText = (MutableState2) this.fourth;
                MutableState2 fifthText = (MutableState2) this.callback;
                Composer composer = (Composer) composerObject;
                int changedFlags = ((Number) flagsObject).intValue();
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // A vertically scrolling column with 8 spacing between children and start
                    // alignment holds five text fields.
                    Modifier scrollModifier = BorderModifiers.verticalScroll(ModifierCompanion.instance, BorderModifiers.rememberScrollState(composer), true);
                    ArrangementValue columnPolicy = BoxLayout2.columnPolicy(Arrangement.spacedBy(8), Alignments.start, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext compositionContext = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materialize(scrollModifier, composer);
                    ComposeNodeCompanion.companion.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeFactories.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(columnPolicy, ComposeNodeFactories.setMeasurePolicy, composer);
                    Updater.set(compositionContext, ComposeNodeFactories.setLocals, composer);
                    Updater.set(Integer.valueOf(keyHash), ComposeNodeFactories.setKeyHash, composer);
                    Updater.applyKeyHash(composer, ComposeNodeFactories.keyHashUpdate);
                    Updater.set(materialized, ComposeNodeFactories.setModifier, composer);
                    // Each field shows its state's current text and writes edits back through its
                    // own StateUpdater. The updaters carry the numbers 2 to 6 and are remembered
                    // once per field.
                    String firstValue = (String) firstText.getValue();
                    Object firstUpdater = composer.rememberedValue();
                    EmptyMarker emptyMarker = ComposerEmpty.empty;
                    if (firstUpdater == emptyMarker) {
                        firstUpdater = new StateUpdater(firstText, 2);
                        composer.updateRememberedValue(firstUpdater);
                    }
                    OutlinedFieldRenderer.textField(firstValue, (Function1) firstUpdater, null, false, null, AboutScreenKt.firstFieldLabel, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257468);
                    String secondValue = (String) secondText.getValue();
                    Object secondUpdater = composer.rememberedValue();
                    if (secondUpdater == emptyMarker) {
                        secondUpdater = new StateUpdater(secondText, 3);
                        composer.updateRememberedValue(secondUpdater);
                    }
                    OutlinedFieldRenderer.textField(secondValue, (Function1) secondUpdater, null, false, null, AboutScreenKt.secondFieldLabel, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257468);
                    String thirdValue = (String) thirdText.getValue();
                    Object thirdUpdater = composer.rememberedValue();
                    if (thirdUpdater == emptyMarker) {
                        thirdUpdater = new StateUpdater(thirdText, 4);
                        composer.updateRememberedValue(thirdUpdater);
                    }
                    OutlinedFieldRenderer.textField(thirdValue, (Function1) thirdUpdater, null, false, null, AboutScreenKt.thirdFieldLabel, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257468);
                    String fourthValue = (String) fourthText.getValue();
                    Object fourthUpdater = composer.rememberedValue();
                    if (fourthUpdater == emptyMarker) {
                        fourthUpdater = new StateUpdater(fourthText, 5);
                        composer.updateRememberedValue(fourthUpdater);
                    }
                    OutlinedFieldRenderer.textField(fourthValue, (Function1) fourthUpdater, null, false, null, AboutScreenKt.fourthFieldLabel, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257468);
                    String fifthValue = (String) fifthText.getValue();
                    Object fifthUpdater = composer.rememberedValue();
                    if (fifthUpdater == emptyMarker) {
                        fifthUpdater = new StateUpdater(fifthText, 6);
                        composer.updateRememberedValue(fifthUpdater);
                    }
                    // The last field passes false and 3 where the other four pass true and 0, and
                    // it also uses different flag values.
                    OutlinedFieldRenderer.textField(fifthValue, (Function1) fifthUpdater, null, false, null, AboutScreenKt.fifthFieldLabel, null, null, null, null, null, false, null, null, null, false, 0, 3, null, null, composer, 1572912, 805306368, 7864252);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 5: {
                Profile profile = (Profile) this.first;
                CardSettings cardSettings = (CardSettings) this.second;
                ContactSummary contactSummary = (ContactSummary) this.third;
                Function0 function0 = (Function0) this.callback;
                Function1 function1 = (Function1) this.fourth;
                Composer composer = (Composer) composerObject;
                ((Number) flagsObject).intValue();
                // Flags 513 add bit 9 to the forcing bit 1.
                CardScreenKt.ShareSheet(profile, cardSettings, contactSummary, function0, function1, composer, Updater.updateChangedFlags(513));
                break;
            }
            case 6: {
                String title = (String) this.second;
                String subtitle = (String) this.third;
                String detail = (String) this.fourth;
                Modifier modifier = (Modifier) this.first;
                Function0 function0 = (Function0) this.callback;
                Composer composer = (Composer) composerObject;
                ((Number) flagsObject).intValue();
                // Flags 433 add 432 to the forcing bit 1.
                DirectoryScreenKt.TitledRow(title, subtitle, detail, modifier, function0, composer, Updater.updateChangedFlags(433));
                break;
            }
            case 7: {
                InboxItem inboxItem = (InboxItem) this.first;
                Function1 function1 = (Function1) this.second;
                Function1 secondFunction1 = (Function1) this.third;
                Function1 thirdFunction1 = (Function1) this.fourth;
                Function0 function0 = (Function0) this.callback;
                Composer composer = (Composer) composerObject;
                ((Number) flagsObject).intValue();
                // Forwards the inbox item, its three Function1 callbacks and function0 to the item
                // card.
                NotificationUi.itemCard(inboxItem, function1, secondFunction1, thirdFunction1, function0, composer, Updater.updateChangedFlags(1));
                break;
            }
            case 8: {
                JobAlertsViewModel jobAlertsViewModel = (JobAlertsViewModel) this.first;
                MutableState2 firstState = (MutableState2) this.second;
                UserPost userPost = (UserPost) this.third;
                Context context = (Context) this.fourth;
                MutableState2 secondState = (MutableState2) this.callback;
                Composer composer = (Composer) composerObject;
                int changedFlags = ((Number) flagsObject).intValue();
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The action is rebuilt when the view model or context is a different instance
                    // or the post is unequal. The two states are captured but not compared.
                    boolean invalid = composer.changedInstance(jobAlertsViewModel) | composer.changed(userPost) | composer.changedInstance(context);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == ComposerEmpty.empty) {
                        remembered = new ProfileAction(context, userPost, jobAlertsViewModel, firstState, secondState);
                        composer.updateRememberedValue(remembered);
                    }
                    ButtonComposable.button((Function0) remembered, null, false, null, null, null, AboutScreenKt.buttonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                Function0 function0 = (Function0) this.callback;
                Function1 function1 = (Function1) this.first;
                Function0 secondFunction0 = (Function0) this.second;
                Function2 function2 = (Function2) this.third;
                JobAlertsViewModel jobAlertsViewModel = (JobAlertsViewModel) this.fourth;
                Composer composer = (Composer) composerObject;
                ((Number) flagsObject).intValue();
                // Serves kind 9 and any unmatched kind, forwarding the three callbacks, the
                // Function2 and the view model to the jobs screen.
                JobScreensKt.JobsScreen(function0, function1, secondFunction0, function2, jobAlertsViewModel, composer, Updater.updateChangedFlags(1));
                break;
            }
        }
        return Unit.instance;
    }
}
