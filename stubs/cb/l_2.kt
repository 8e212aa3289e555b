// Short library name cb.l_2: a Firestore pipeline stage that needs an ordering before it (stand-in, firebase-firestore is not served; the decompiled code only tests for it).
package cb

open class l_2(name: String) : q_2(name)
