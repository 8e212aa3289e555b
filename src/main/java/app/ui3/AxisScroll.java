/*
 * Callback that, when invoked with a DrawOperations receiver, places the stored DrawState at the
 * negated distance along one axis and returns Kotlin's Unit.
 */
package app.ui3;

import app.common.Unit;
import kotlin.jvm.functions.Function1;
import layout.DrawOperations;
import layout.DrawState;

public final class AxisScroll implements Function1 {
  public final int axis;
  public final int distance;

  public final DrawState target;

  /**
   * The first argument is stored as distance and the second as axis.
   */
  public AxisScroll(int offset, int margins, DrawState drawState) {
    this.axis = margins;
    this.target = drawState;
    this.distance = offset;
  }

  // Axis 0 shifts along the second coordinate, any other axis along the first.
  @Override
  public final Object invoke(Object operations) {
    // For example, distance 30 with axis 0 calls placeAt with 0 and -30, while axis 1 calls it
    // with -30 and 0.
    switch(axis) {
      case 0: {
        int oldX = -distance;
        DrawOperations.placeAt((DrawOperations)operations, target, 0, oldX);
        break;
      }

      default: {
        int oldY = -distance;
        DrawOperations.placeAt((DrawOperations)operations, target, oldY, 0);
        break;
      }
    }

    return Unit.INSTANCE;
  }
}
