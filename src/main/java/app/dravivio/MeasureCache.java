/*
 * Memoizes a position calculation. calculatePosition returns the stored result while the input,
 * layout direction and constraints all equal those of the last computed call; otherwise it asks
 * the wrapped delegate and stores the new inputs and result. Every cached field starts null, so
 * the first call always reaches the delegate.
 */
package app.dravivio;

import popup.PositionProvider;

import positioning.MeasureDelegate;

import unit.Constraints;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.MeasureScope;
import unit.MeasuredSize;

public final class MeasureCache implements PositionProvider {
    /**
     * These fields hold the last inputs and result. They stay null until the delegate has run once
     * and are replaced together after every delegate call.
     */
    public Constraints lastInput;
    public LayoutDirection lastLayoutDirection;
    public Constraints lastConstraints;
    public MeasuredSize cachedResult;
    public final MeasureDelegate delegate;

    public MeasureCache(MeasureDelegate measureDelegate) {
        this.delegate = measureDelegate;
    }

    // Returns the previous result while all inputs are unchanged.
    @Override // popup.PositionProvider
    public final long calculatePosition(MeasureScope measureScope, long input, LayoutDirection layoutDirection, long constraints) {
        MeasuredSize cached = this.cachedResult;
        if (cached != null) {
            Constraints previousInput = this.lastInput;
            boolean sameConstraints = false;
            // For example, a second call with equal input and constraints but the direction
            // changed from left-to-right to right-to-left fails this test and recomputes.
            if ((previousInput != null && Constraints.areEqual(previousInput.value, input)) && this.lastLayoutDirection == layoutDirection) {
                Constraints previousConstraints = this.lastConstraints;
                if (previousConstraints != null) {
                    sameConstraints = Constraints.areEqual(previousConstraints.value, constraints);
                }
                if (sameConstraints) {
                    return cached.value;
                }
            }
        }
        long result = this.delegate.calculatePosition(measureScope, input, layoutDirection, constraints);
        this.lastInput = new Constraints(input);
        this.lastLayoutDirection = layoutDirection;
        this.lastConstraints = new Constraints(constraints);
        this.cachedResult = new MeasuredSize(result);
        return result;
    }
}
