// Short library name s5.t_2: androidx.room.RoomOpenDelegate.ValidationResult (Room 2.7.0).
package s5

typealias t_2 = androidx.room.RoomOpenDelegate.ValidationResult
