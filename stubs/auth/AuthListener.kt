// Stand-in name auth.AuthListener, as AuthStateReporter calls it: com.google.firebase.auth.FirebaseAuth.AuthStateListener (its stand-in in stubs/com/google/firebase/auth).
package auth

typealias AuthListener = com.google.firebase.auth.FirebaseAuth.AuthStateListener
