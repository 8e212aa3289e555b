// Short library name kg.f_2: androidx.room.EntityInsertAdapter (Room 2.7.0); members k, h are createQuery, bind.
// R8 also merged statics of other classes into it (u is NavDestination.hierarchy); those are mended at their call sites.
package kg

typealias f_2<T> = androidx.room.EntityInsertAdapter<T>
