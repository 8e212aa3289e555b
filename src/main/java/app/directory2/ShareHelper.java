/*
 * Wraps a transaction step as a no-argument function that runs the step and returns Unit, tagged
 * with a variant number.
 */
package app.directory2;

import app.common.Unit;
import kotlin.jvm.functions.Function0;
import firestore.transactions.TransactionStep;

public final class ShareHelper implements Function0 {
    public final int variant;
    public final TransactionStep step;

    // Every variant runs the same step; the variant only tells the call sites apart.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.step.run();
                return Unit.INSTANCE;
            case 1:
                this.step.run();
                return Unit.INSTANCE;
            case 2:
                this.step.run();
                return Unit.INSTANCE;
            default:
                this.step.run();
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments come as step then variant, the reverse of the field order.
     */
    public ShareHelper(TransactionStep transactionStep, int variant) {
        this.variant = variant;
        this.step = transactionStep;
    }
}
