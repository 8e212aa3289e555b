/*
 * Draws a platform Icon or Drawable at the theme's icon size in Compose. IconContent loads the
 * icon into a Drawable with the current context and caches it until the icon or context changes.
 * It then hands the result to DrawableContent, which draws it behind an icon-sized box through a
 * remembered draw callback. Both functions register a restart block when their group ends.
 */
package app.dravivio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.core.DrawableLambda;
import app.core.PhotoScreenLambda;
import app.modifiers.BoxLayout;
import app.modifiers.SizeModifiers;

import draw.PaddingHelper;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ScopeUpdate;

import app.theme.ThemeColors;

import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

public final class IconContent {
    public static final IconContent INSTANCE = new IconContent();

    public final void DrawableContent(final Drawable drawable, Composer composer, final int changed) {
        composer.startRestartGroup(257732500);
        int dirty = (composer.changedInstance(drawable) ? 4 : 2) | changed;
        // Only the masked value 2 allows skipping: the drawable is unchanged and the forcing bit
        // is clear.
        if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            Modifier sizeModifier = SizeModifiers.size(ModifierCompanion.instance, ThemeColors.iconSize);
            boolean drawableChanged = composer.changedInstance(drawable);
            Object remembered = composer.rememberedValue();
            // The draw callback is rebuilt whenever a different drawable instance arrives.
            if (drawableChanged || remembered == ComposerEmpty.empty) {
                remembered = new DrawableLambda(drawable, 18);
                composer.updateRememberedValue(remembered);
            }
            BoxLayout.layout(PaddingHelper.drawBehind(sizeModifier, (kotlin.jvm.functions.Function1) remembered), composer, 0);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PhotoScreenLambda(this, drawable, changed, 8);
        }
    }

    public final void IconContent(final Icon icon, Composer composer, final int changed) {
        composer.startRestartGroup(2116504409);
        int dirty = (composer.changedInstance(icon) ? 4 : 2) | changed;
        if (!composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            boolean invalid = composer.changed(icon) | composer.changed(context);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerEmpty.empty) {
                // Icon.loadDrawable may return null. That null is remembered too, so a failed load
                // is not retried until the icon or context changes.
                remembered = icon.loadDrawable(context);
                composer.updateRememberedValue(remembered);
            }
            Drawable drawable = (Drawable) remembered;
            // The icon could not be loaded: nothing to draw.
            if (drawable == null) {
                // The early exit still ends the restart group and registers a restart block, with
                // kind 0 here and kind 1 at the normal end.
                ScopeUpdate scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new IconLambda(this, icon, changed, 0);
                    return;
                }
                return;
            }
            DrawableContent(drawable, composer, 48);
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateBlock = new IconLambda(this, icon, changed, 1);
    }
}
