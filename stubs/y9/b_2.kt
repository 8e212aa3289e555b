// Short library name y9.b_2: com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics; here its stand-in in stubs/com/google/firebase/crashlytics).
package y9

typealias b_2 = com.google.firebase.crashlytics.FirebaseCrashlytics
