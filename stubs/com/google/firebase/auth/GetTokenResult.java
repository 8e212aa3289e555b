// Stand-in for com.google.firebase.auth.GetTokenResult (firebase-auth is not served here): an opaque ID token string. Java because Kotlin callers use both token and getToken(), and the field `a`.
package com.google.firebase.auth;

import java.util.Collections;
import java.util.Map;

public class GetTokenResult {
    /** The ID token (`result.a` in the code). */
    public final String a;
    private final Map<String, Object> claims;

    public GetTokenResult(String token, Map<String, Object> claims) {
        this.a = token;
        this.claims = claims == null ? Collections.emptyMap() : claims;
    }

    public String getToken() {
        return a;
    }

    public Map<String, Object> getClaims() {
        return claims;
    }

    public String getSignInProvider() {
        Object provider = claims.get("sign_in_provider");
        return provider == null ? null : provider.toString();
    }
}
