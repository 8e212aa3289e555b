/*
 * Coroutine body that talks to the WhatsApp OTP service in one of two ways chosen by kind: kind 0
 * posts a not-mine report for an OTP poll, kind 1 fetches that poll's verification status and
 * returns it parsed. Both send the id, the poll value and the verifier's lazily loaded install
 * value through WhatsAppVerifier.sendRequest. create copies the instance for a new completion and
 * keeps kind, and invoke runs that copy at once, so each call starts a fresh body.
 */
package app.directory2;

import java.net.URLEncoder;

import org.json.JSONObject;

public final class MarkOtpNotMineCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String id;
    /**
     * Either 0 or 1, fixed by which constructor ran; the two constructors differ only in argument
     * order.
     */
    public final int kind;
    public final String poll;
    public final WhatsAppVerifier verifier;

    public MarkOtpNotMineCoroutine(WhatsAppVerifier whatsAppVerifier, String id, String poll, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.verifier = whatsAppVerifier;
        this.id = id;
        this.poll = poll;
    }

    public MarkOtpNotMineCoroutine(String id, String poll, WhatsAppVerifier whatsAppVerifier, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.id = id;
        this.poll = poll;
        this.verifier = whatsAppVerifier;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        switch (this.kind) {
            case 0:
                return new MarkOtpNotMineCoroutine(this.verifier, this.id, this.poll, completion);
            default:
                return new MarkOtpNotMineCoroutine(this.id, this.poll, this.verifier, completion);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MarkOtpNotMineCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(app.common.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons;
            switch (this.kind) {
                case 0:
                    coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows a failure delivered on resume before any request is sent.
                    kotlin.ResultKt.throwOnFailure($result);
                    // The response of this POST is discarded; the coroutine returns Unit.
                    WhatsAppVerifier.sendRequest(this.verifier, "POST", "/otp/wa/not-mine", new JSONObject().put("id", this.id).put("poll", this.poll).put("install", (String) this.verifier.lazyValue.getValue()), null);
                    return app.common.Unit.INSTANCE;
                default:
                    coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure($result);
                    // Each value is URL-encoded so characters such as & or = cannot split the
                    // query; an id of a&b becomes a%26b.
                    String encodedId = URLEncoder.encode(this.id, "UTF-8");
                    String encodedPoll = URLEncoder.encode(this.poll, "UTF-8");
                    String encodedInstall = URLEncoder.encode((String) this.verifier.lazyValue.getValue(), "UTF-8");
                    // The encoded parts are joined into a query on the status path, and the GET
                    // response is passed to parseVerificationStatus, whose value becomes the
                    // coroutine's result.
                    return WhatsAppVerifier.parseVerificationStatus(this.verifier, WhatsAppVerifier.sendRequest(this.verifier, "GET", q.StringBuilderKt.withQuery("/otp/wa/status?", q.StringBuilderKt.buildQuery("id=", encodedId, "&poll=", encodedPoll, "&install=").append(encodedInstall).toString()), null, null));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (JSON and URL encoding) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
