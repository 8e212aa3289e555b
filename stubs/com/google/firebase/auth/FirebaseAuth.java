// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served here): local sign-in with no network; no password or token is checked. Java because Kotlin callers use both currentUser and getCurrentUser().
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * One process-wide instance. Anonymous, Google-credential and custom-token sign-in each make a local
 * {@link FirebaseUser}; listeners are told on {@link #t} (the main thread when there is one) of every
 * sign-in and sign-out, and once when added, as the real library does.
 */
public class FirebaseAuth {

    /** Told of sign-in and sign-out. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    /** The auth-state listeners (the code adds to and removes from this list as `auth.c`). */
    public final List<AuthStateListener> c = new CopyOnWriteArrayList<>();

    /** The executor listeners are told on (`auth.t` in the code): the main thread, or the caller's thread without a main looper. */
    public final Executor t;

    /** The signed-in user, or null (`auth.f` in the code). */
    public volatile FirebaseUser f;

    /** Users by credential identity ("google.com:<e-mail>"), so that a credential signs in to the user it was linked to. */
    final java.util.Map<String, FirebaseUser> accounts = new java.util.concurrent.ConcurrentHashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();

    protected FirebaseAuth() {
        Executor executor;
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            executor = handler::post;
        } catch (Throwable noLooper) {
            executor = Runnable::run;
        }
        t = executor;
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** Same single instance whatever the app. */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        return getInstance();
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    /** Keeps a current anonymous user, otherwise makes a new one with a random uid. */
    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = f;
        if (user == null || !user.isAnonymous()) {
            user = new FirebaseUser(randomUid(), true, null, null, null, null, null);
            setUser(user);
        }
        return Tasks.forResult(new AuthResult.Result(user, null));
    }

    /**
     * Signs in with the credential. A Google credential's ID token is read (never checked) for its
     * e-mail, name and subject, which give a stable uid; an unreadable token gives a uid from the token text.
     * A credential linked to a user (linkWithCredential) signs in to that user for the rest of the process.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String key = FirebaseUser.credentialKey(credential);
        FirebaseUser user = accounts.get(key);
        if (user == null) {
            user = FirebaseUser.fromCredential(credential);
            accounts.put(key, user);
        }
        setUser(user);
        return Tasks.forResult(new AuthResult.Result(user, credential));
    }

    /**
     * Signs in with a custom token. A JWT's `uid` (or `sub`) claim gives the uid and its `phone_number`
     * or `phone` claim the phone number; any other text gives a uid derived from it. Nothing is checked.
     */
    public Task<AuthResult> signInWithCustomToken(String token) {
        java.util.Map<String, String> claims = TokenText.claims(token);
        String uid = TokenText.first(claims, "uid", "user_id", "sub");
        if (uid == null || uid.isEmpty()) uid = TokenText.stableUid("custom:" + token);
        String phone = TokenText.first(claims, "phone_number", "phone");
        String email = TokenText.first(claims, "email");
        String name = TokenText.first(claims, "name");
        FirebaseUser user = new FirebaseUser(uid, false, email, name, phone, null, "custom");
        setUser(user);
        return Tasks.forResult(new AuthResult.Result(user, null));
    }

    public void signOut() {
        setUser(null);
    }

    public void addAuthStateListener(AuthStateListener listener) {
        c.add(listener);
        t.execute(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        c.remove(listener);
    }

    /** Makes [user] current (null signs out) and tells every listener. */
    void setUser(FirebaseUser user) {
        f = user;
        for (AuthStateListener listener : c) {
            t.execute(() -> listener.onAuthStateChanged(this));
        }
    }

    static String randomUid() {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder(28);
        for (int i = 0; i < 28; i++) sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return sb.toString();
    }
}
