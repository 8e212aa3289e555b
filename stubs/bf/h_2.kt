// Short library name bf.h_2: kotlin.ranges.IntRange (Kotlin stdlib 2.2.21).
package bf

typealias h_2 = kotlin.ranges.IntRange
