/*
 * Calls the stored two-argument callback with a key and a Boolean chosen by variant. Variants 0
 * and 2 send ("offer", false), 1 sends ("offer", true), and any other value sends ("request",
 * false).
 */
package app.ui2;

/**
 * Reports an "offer" or "request" choice to the callback; {@link #variant} picks which.
 */
public final class OfferRequestAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    /**
     * Receives the key string first and the Boolean second; its return value is ignored.
     */
    public final kotlin.jvm.functions.Function2 requestState;

    public OfferRequestAction(int variant, kotlin.jvm.functions.Function2 requestState) {
        this.variant = variant;
        this.requestState = requestState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    Boolean selected = Boolean.FALSE;
                    this.requestState.invoke("offer", selected);
                    break;
                }
            case 1:
                {
                    Boolean selected = Boolean.TRUE;
                    this.requestState.invoke("offer", selected);
                    break;
                }
            case 2:
                {
                    Boolean selected = Boolean.FALSE;
                    this.requestState.invoke("offer", selected);
                    break;
                }
            default:
                {
                    Boolean selected = Boolean.FALSE;
                    this.requestState.invoke("request", selected);
                    break;
                }
        }
        // Every branch breaks to here, so the callback runs exactly once per invocation before the
        // shared result object is returned.
        return ie.a0_2.a;
    }
}
