// Short library name o9.p_2: com.google.firebase.Timestamp (firebase-common 21.0.0).
package o9

typealias p_2 = com.google.firebase.Timestamp
