// Stand-in name host.AppHolder, as AuthStateReporter calls it: com.google.firebase.crashlytics.FirebaseCrashlytics (its stand-in in stubs/com/google/firebase/crashlytics).
package host

typealias AppHolder = com.google.firebase.crashlytics.FirebaseCrashlytics
