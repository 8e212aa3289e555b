/*
 * Composable helpers built on the Compose restart-group pattern. Each function opens a group under
 * a fixed key and folds per-argument change checks into a dirty mask. It skips its body when
 * nothing changed and caches derived objects in remembered slots. When the group closes, it stores
 * a lambda holding its own arguments as the scope's update block. Between them, the helpers wire a
 * closeable into a button container or a positioned popup, draw a theme attribute's resource as a
 * tinted icon-sized box, and place content in a menu column.
 */
package app.dravivio;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.DispatchingInvoker;

import app.capture.MultiLambda;
import app.core.DeferredAction;
import app.core.DispatchLambda;
import app.core.PhotoScreenLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.modifiers.BoxLayout;
import app.modifiers.SizeModifiers;
import app.proto.MenuContent;

import draw.PaddingHelper;

import graphics.ColorFilterHelper;
import graphics.ColorFilterState;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambdaFactory;

import measure.TextStyleDefaults;

import popup.ObjectPool;
import popup.ScaffoldHelper;

import positioning.MeasureDelegate;

import res.TypographyHelper;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import runtime.EmptyMarker;
import runtime.ScopeUpdate;

import scopes.ColumnDefaults;
import androidx.compose.foundation.layout.ColumnScope;

import theme.ButtonContainer;
import app.theme.ThemeColors;

import toolbar.Alignment;
import toolbar.Closeable2;

import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

public abstract class ComposeHelpers {
    /**
     * A pool of 30 that every ActionModeContent call shares and hands to ScaffoldHelper.show.
     */
    public static final ObjectPool cache = new ObjectPool(30);

    public static final void ActionModeEffect(final Closeable2 closeable2, final Alignment alignment, Composer composer, final int changed) {
        composer.startRestartGroup(1904307118);
        // Each argument has a three-bit slot in the mask. At bits 1–3, 4 marks the closeable as
        // changed and 2 as unchanged; 32 and 16 do the same for the alignment at bits 4–6.
        int dirty = (composer.changed(closeable2) ? 4 : 2) | changed | (composer.changedInstance(alignment) ? 32 : 16);
        // The mask 19 keeps the forcing bit 0 and the unchanged bits of both slots. Only the value
        // 18, meaning both arguments are unchanged and nothing forces a rerun, lets the body be
        // skipped.
        if (!composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            composer.skipToGroupEnd();
        } else {
            Context context;
            // The context is only read on API level 28 and above; below that it stays null.
            // Separate replace groups with distinct keys keep the slot table consistent when the
            // branch taken changes between compositions.
            if (Build.VERSION.SDK_INT >= 28) {
                composer.startReplaceGroup(-1009482584);
                context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1009433480);
                composer.end(false);
                context = null;
            }
            // The remembered lambda is rebuilt when the closeable's slot reads changed, or when
            // the alignment or context is a different instance.
            boolean invalid = ((dirty & 14) == 4) | composer.changedInstance(alignment) | composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerEmpty.empty) {
                remembered = new MultiLambda(alignment, context, closeable2, 6);
                composer.updateRememberedValue(remembered);
            }
            ButtonContainer.render(null, null, (Function1) remembered, composer, 0, 3);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PhotoScreenLambda(closeable2, alignment, changed, 7);
        }
    }

    public static final void TextStyleFromAttr(final int attr, final int changed, final long tint, Composer composer) {
        int dirty;
        composer.startRestartGroup(-1240244237);
        // The attribute is only compared here when the caller's flags leave its slot (mask 6)
        // empty; otherwise the caller's result is kept. The tint's slot at mask 48 follows the
        // same rule.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(attr) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(tint) ? 32 : 16;
        }
        if (!composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            boolean invalid = ((dirty & 14) == 4) | composer.changed(context);
            Object remembered = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerEmpty.empty;
            if (invalid || remembered == emptyMarker) {
                // The resource id is looked up once per attribute and context. The default -1
                // comes back when the attribute has no resource id, and the TypedArray must be
                // recycled after reading.
                TypedArray styledAttrs = context.obtainStyledAttributes(new int[]{attr});
                remembered = Integer.valueOf(styledAttrs.getResourceId(0, -1));
                styledAttrs.recycle();
                composer.updateRememberedValue(remembered);
            }
            int resourceId = ((Number) remembered).intValue();
            // The theme attribute does not resolve to a resource: nothing to draw.
            if (resourceId == -1) {
                // The group is still closed and a restart block registered before returning. This
                // block uses kind 1, where the normal end uses kind 0.
                ScopeUpdate scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new ActionModeLambda(attr, changed, 1, tint);
                    return;
                }
                return;
            }
            TextStyle image = TypographyHelper.loadResource(resourceId, composer);
            boolean tintChanged = (dirty & 112) == 32;
            Object rememberedFilter = composer.rememberedValue();
            if (tintChanged || rememberedFilter == emptyMarker) {
                // The filter is rebuilt when the tint's slot reads 32 (changed). A tint equal to
                // 16 gives no filter; any other tint builds one from 5 and the tint.
                rememberedFilter = tint == 16 ? null : new ColorFilterHelper(5, tint);
                composer.updateRememberedValue(rememberedFilter);
            }
            // The box is sized to the theme's icon size and painted with the loaded resource,
            // using the fit setting and the remembered filter.
            BoxLayout.layout(PaddingHelper.paint(SizeModifiers.size(ModifierCompanion.instance, ThemeColors.iconSize), image, null, TextStyleDefaults.fit, 0.0f, (ColorFilterState) rememberedFilter, 22), composer, 0);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateBlock = new ActionModeLambda(attr, changed, 0, tint);
    }

    public static final void ActionModeContent(final Closeable2 closeable2, final ColumnScope columnScope, final Function0 function0, Composer composer, final int changed) {
        int dirty;
        composer.startRestartGroup(-2040393164);
        if ((changed & 6) == 0) {
            // When bit 8 of the caller's flags is set, the closeable is compared by instance;
            // otherwise it is compared by equality. Bit 64 chooses the same way for the column
            // scope.
            dirty = (((changed & 8) == 0 ? composer.changed(closeable2) : composer.changedInstance(closeable2)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changed(columnScope) : composer.changedInstance(columnScope)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(function0) ? 256 : 128;
        }
        // The mask 147 keeps bit 0 and the unchanged bits of all three slots, so 146 means no
        // argument changed and nothing forces a rerun.
        if (!composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            // The position provider is rebuilt only when the column scope changed. It wraps the
            // scope and function0 in a measure delegate behind a MeasureCache, so repeated
            // placements with equal inputs reuse the last position.
            boolean scopeChanged = (dirty & 112) == 32 || ((dirty & 64) != 0 && composer.changedInstance(columnScope));
            Object remembered = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerEmpty.empty;
            if (scopeChanged || remembered == emptyMarker) {
                remembered = new MeasureCache(new MeasureDelegate(new DeferredAction(9, columnScope, function0), 29));
                composer.updateRememberedValue(remembered);
            }
            MeasureCache measureCache = (MeasureCache) remembered;
            // The dismiss callback is rebuilt when the closeable changed, using the same
            // equality-or-instance rule as the dirty mask.
            boolean closeableChanged = (dirty & 14) == 4 || ((dirty & 8) != 0 && composer.changedInstance(closeable2));
            Object rememberedDismiss = composer.rememberedValue();
            if (closeableChanged || rememberedDismiss == emptyMarker) {
                rememberedDismiss = new DispatchingInvoker(closeable2, 18);
                composer.updateRememberedValue(rememberedDismiss);
            }
            Function0 onDismiss = (Function0) rememberedDismiss;
            ComposableLambda content = ComposableLambdaFactory.rememberLambda(1315155414, new PhotoScreenLambda(6, columnScope, closeable2), composer);
            ObjectPool objectPool = cache;
            // The popup receives the cached position provider, the dismiss callback, the shared
            // pool and the content lambda kept under a fixed key.
            ScaffoldHelper.show(measureCache, onDismiss, objectPool, content, composer, 3456, 0);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DispatchLambda(changed, 4, closeable2, columnScope, function0);
        }
    }

    public static final void ThemedContent(final Modifier modifier, final ComposableLambda composableLambda, Composer composer, final int changed) {
        int dirty;
        composer.startRestartGroup(1392105195);
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(composableLambda) ? 32 : 16;
        }
        if (!composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            composer.skipToGroupEnd();
        } else {
            // The modifier's slot passes through unchanged, the lambda's slot is shifted six bits
            // higher for the callee, and 432 is added as constant flags.
            MenuContent.render(modifier, ColumnDefaults.instance, composableLambda, composer, (dirty & 14) | 432 | ((dirty << 6) & 7168));
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LazyItemRenderer(modifier, composableLambda, changed, 2);
        }
    }
}
