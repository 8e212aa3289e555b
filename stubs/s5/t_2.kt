// Short library name s5.t_2: androidx.room.RoomOpenDelegate.ValidationResult (Room 2.7.0).
// The app's code builds it as t_2(expectedFoundMsg, isValid): R8 swapped the constructor's parameters,
// so the function below takes them in that order and hands on to the real constructor.
package s5

typealias t_2 = androidx.room.RoomOpenDelegate.ValidationResult

/** ValidationResult(isValid, expectedFoundMsg), called with the message first. */
fun t_2(expectedFoundMsg: String?, isValid: Boolean): t_2 =
    androidx.room.RoomOpenDelegate.ValidationResult(isValid, expectedFoundMsg)
