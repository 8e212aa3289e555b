// Short library name v7.a_2: com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth; here its stand-in in stubs/com/google/android/gms/auth/api/signin).
package v7

typealias a_2 = com.google.android.gms.auth.api.signin.GoogleSignInClient
