/*
 * Resumes a suspended loadConfig call on the value parser: invokeSuspend stores the result, sets
 * label's sign bit and calls loadConfig again with this continuation.
 */
package app.directory2;

import app.common.ResultSuccess;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlertLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FirestoreValueParser valueParser;

    public AlertLoadContinuation(FirestoreValueParser firestoreValueParser, Continuation continuation) {
        super(continuation);
        this.valueParser = firestoreValueParser;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadConfig = this.valueParser.loadConfig(null, this);
        // The suspended marker must pass through unchanged so the caller also suspends; any other
        // value is a finished load and is wrapped in ResultSuccess.
        return loadConfig == CoroutineSingletons.COROUTINE_SUSPENDED ? loadConfig : new ResultSuccess(loadConfig);
    }
}
