/*
 * Builds two shared modifiers once, at class load. Each wraps a layout lambda on the modifier
 * companion, adds a drawing wrapper with a MultiLambda, then pads with SPACING. The two differ
 * only in the layout lambda selector, in which padding argument receives SPACING, and in the final
 * int.
 */
package app.ui3;

import app.modifiers.PaddingModifiers;
import app.nav3.MultiLambda;
import app.ui2.ActionButtonsLambda;
import drawing.DrawModifiers;
import layout.ModifierHelper;
import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;

public abstract class LayoutDefaults {
  public static final float SPACING;
  public static final float BASE_SPACING = 10;

  public static final Modifier leadingModifier;
  public static final Modifier trailingModifier;

  static {
    // SPACING takes the value of BASE_SPACING, 10.
    SPACING = BASE_SPACING;
    ActionButtonsLambda sizeFallacy = new ActionButtonsLambda(5);
    Modifier basePadding = ModifierHelper.withLayout(ModifierCompanion.INSTANCE, sizeFallacy);
    MultiLambda nodeOpLambda = new MultiLambda(23);
    Modifier drawWithPadding = DrawModifiers.wrap(basePadding, true, nodeOpLambda);
    leadingModifier = PaddingModifiers.pad(drawWithPadding, SPACING, 0.0f, 2);

    ActionButtonsLambda oldSchoolX = new ActionButtonsLambda(6);
    Modifier basePadding2 = ModifierHelper.withLayout(ModifierCompanion.INSTANCE, oldSchoolX);
    MultiLambda nodeOpLambda2 = new MultiLambda(23);
    Modifier drawWithPadding2 = DrawModifiers.wrap(basePadding2, true, nodeOpLambda2);
    // Unlike the leading modifier, SPACING goes in the second float argument and the last argument
    // is 1 instead of 2.
    trailingModifier = PaddingModifiers.pad(drawWithPadding2, 0.0f, SPACING, 1);
  }
}
