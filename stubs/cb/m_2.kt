// Short library name cb.m_2: the Firestore pipeline ordering direction (stand-in, firebase-firestore is not served).
package cb

enum class m_2 { ASCENDING, DESCENDING }
