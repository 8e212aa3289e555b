/*
 * Holds the resume state of a suspended ProfileComponents.launchContact call and re-enters that
 * method when resumed.
 */
package app.ui;

import android.content.Context;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public String value;
    public kotlin.jvm.functions.Function0 contact;
    public String name;
    public Context code;
    public String text;
    public String extra;
    public Object result;

    public SuspendContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit before re-entry. For example, label 1 becomes 1 | MIN_VALUE, a
        // negative int.
        label |= Integer.MIN_VALUE;
        return ProfileComponents.launchContact(null, null, null, null, this);
    }
}
