// Short library name ie.i_2: kotlin.NotImplementedError (Kotlin stdlib 2.2.21), thrown by Room's default RoomDatabase.createOpenDelegate().
package ie

typealias i_2 = kotlin.NotImplementedError
