// Short library name va.c0_2: a Firestore pipeline (firebase-firestore's Pipeline; stand-in, firebase-firestore is not served) as the decompiled code reads it: its stages in field c.
package va

class c0_2(@JvmField val c: List<Any?>)
