package app.codec

import kc.a_2
import kc.m_2

/**
 * Growable int array with a length counter, used as a set of code point ranges
 * (pairs of min and max), as a stack of ints, or as flag bits with stored values.
 */
class IntRangeSet {
    /**
     * Adopts the given array as storage, with length at its full size.
     */
    constructor(ranges: IntArray) {
        type = 1
        this.ranges = ranges
        length = ranges.size
    }

    val type: Int

    var ranges: IntArray?

    var length: Int = 0

    constructor(type: Int, unused: Byte) {
        this.type = type
        when (type) {
            1 -> {
                ranges = m_2.a
                length = 0
            }

            3 -> ranges = IntArray(10)
            else -> ranges = IntArray(10)
        }
    }

    constructor(size: Int) {
        type = 2
        ranges = IntArray(size = size)
    }

    fun addAllRanges(rangeList: Array<IntArray>) {
        for (range in rangeList) {
            var min = range[0]
            val max = range[1]
            val stride = range[2]
            if (stride == 1) {
                addPair(min, max)
            } else {
                // A stride other than 1 adds single points: [0x100, 0x105, 2] adds 0x100, 0x102
                // and 0x104. The stride must be positive for this loop to end.
                while (min <= max) {
                    addPair(min, min)
                    min += stride
                }
            }
        }
    }

    /**
     * Push a single integer value.
     */
    fun push(value: Int) {
        var tmpRanges = ranges
        val length = length

        if (length >= tmpRanges!!.size) {
            val grown = tmpRanges.size * 2
            tmpRanges = tmpRanges.copyOf(grown)
            ranges = tmpRanges
        }
        tmpRanges[length] = value
        this.length = length + 1
    }

    /**
     * Remove and return the top element.
     */
    fun pop(): Int {
        // Requires length > 0.
        return ranges!![--length]
    }

    /**
     * Look at the top element without removing it.
     */
    fun peekOr(defaultValue: Int): Int {
        val index = length - 1
        return if (index >= 0) ranges!![index] else defaultValue
    }

    /**
     * Push three integers: the first two offset by the third, then the third.
     */
    fun pushTriplet(value1: Int, value2: Int, value3: Int) {
        var tmpRanges = ranges
        val length = length
        val total = length + 3

        // Grows when the three values would fill the array exactly, so one free slot always
        // remains after the push.
        if (total >= tmpRanges!!.size) {
            tmpRanges = tmpRanges.copyOf(tmpRanges.size * 2)
            ranges = tmpRanges
        }
        // pushTriplet(5, 9, 100) stores 105, 109, 100.
        tmpRanges[length] = value1 + value3
        tmpRanges[length + 1] = value2 + value3
        tmpRanges[length + 2] = value3
        this.length = total
    }

    /**
     * Push four integers.
     */
    fun pushQuad(value1: Int, value2: Int, value3: Int, value4: Int) {
        var tmpRanges = ranges
        val length = length
        val total = length + 4

        if (total >= tmpRanges!!.size) {
            tmpRanges = tmpRanges.copyOf(tmpRanges.size * 2)
            ranges = tmpRanges
        }
        tmpRanges[length] = value1
        tmpRanges[length + 1] = value2
        tmpRanges[length + 2] = value3
        tmpRanges[length + 3] = value4
        this.length = total
    }

    /**
     * Quicksorts the triplets between [from] and [to] by their first value, then their
     * second; the triplet at [to] is the pivot.
     */
    fun sortTriples(from: Int, to: Int) {
        if (from >= to) return
        val tmpRanges = ranges!!
        val center = to
        var lt = from - 3
        // Lomuto partition over triples: lt ends at the last triple placed before the pivot, so
        // the pivot lands at lt + 3.
        var gt = to

        var i = from
        while (i < gt) {
            val val0 = tmpRanges[i]
            val rangeVal = tmpRanges[center]

            if (val0 < rangeVal || (val0 == rangeVal && tmpRanges[i + 1] <= tmpRanges[center + 1])) {
                lt += 3
                swap(lt, i)
            }
            i += 3
        }
        // Move pivot to the middle.
        swap(lt + 3, center)

        sortTriples(from, lt)
        // Skips the pivot triple now at lt + 3.
        sortTriples(lt + 6, to)
    }

    // Swap three int elements starting at block pos up with elements starting at pos down.
    fun swap(pos: Int, down: Int) {
        val tmpRanges = ranges

        val third1 = tmpRanges!![pos]
        tmpRanges[pos] = tmpRanges[down]
        tmpRanges[down] = third1

        var index1 = pos + 1
        var index2 = down + 1

        val second1 = tmpRanges[index1]
        tmpRanges[index1] = tmpRanges[index2]
        tmpRanges[index2] = second1

        index1 = pos + 2
        index2 = down + 2

        val first1 = tmpRanges[index1]
        tmpRanges[index1] = tmpRanges[index2]
        tmpRanges[index2] = first1
    }

    /**
     * Returns the trimmed backing array. The caller may not modify it!
     */
    fun toArray(): IntArray {
        val length = length
        val tmpRanges = ranges
        // A full array is returned itself, not a copy, so later writes to this set show through.
        if (length == tmpRanges!!.size) return tmpRanges
        val trimmed = IntArray(length)
        System.arraycopy(tmpRanges, 0, trimmed, 0, length)
        return trimmed
    }

    /**
     * Adds multiple code ranges in a single call.
     * Flat array pairs: [min1, max1, min2, max2, ...].
     * A negative [limit] adds the complement of the ranges up to 0x10FFFF instead.
     */
    fun addRanges(limit: Int, ranges: IntArray) {
        if (limit >= 0) {
            var i = 0
            while (i < ranges.size) {
                addPair(ranges[i], ranges[i + 1])
                i += 2
            }
            return
        }
        // The complement assumes pairs sorted ascending and disjoint. [0x41, 0x5A] gives [0, 0x40]
        // and [0x5B, 0x10FFFF].
        var nextMin = 0
        var i = 0
        while (i < ranges.size) {
            val emStart = ranges[i]
            val emEnd = ranges[i + 1]
            val gapEnd = emStart - 1
            if (nextMin <= gapEnd) {
                // Add the gap before this range.
                addPair(nextMin, gapEnd)
            }
            nextMin = emEnd + 1
            i += 2
        }
        if (nextMin <= 0x10FFFF) addPair(
            min = nextMin,
            max = 0x10FFFF,
        )
    }

    /**
     * Add a class code ranges in a single call. Optionally
     * case-folds the added code ranges.
     */
    fun addSet(ranges: a_2, isCaseInsensitive: Boolean) {
        var tmpRanges = ranges.b
        if (isCaseInsensitive) {
            val folded = IntRangeSet(1, 0.toByte())
            var i = 0
            while (i < tmpRanges.size) {
                folded.addRangeFolded(tmpRanges[i], tmpRanges[i + 1])
                i += 2
            }
            // Sorted and merged first, so a negative first argument to addRanges sees ordered,
            // disjoint pairs.
            folded.compact()
            tmpRanges = folded.toArray()
        }
        addRanges(ranges.a, tmpRanges)
    }

    /**
     * Adds a range to this, expanding to include Unicode case-variant equivalents.
     * A range that covers or misses the whole folding interval is added directly;
     * otherwise each code point inside it is added with all its case variants.
     */
    fun addRangeFolded(min: Int, max: Int) {
        if (min <= 0x41 && max >= 0x1044F) {
            addPair(min, max)
            return
        } else if (max >= 0x41 && min <= 0x1044F) {
            var start = min
            var end = max
            // Parts below 0x41 or above 0x1044F are added whole; only the part inside is expanded
            // point by point.
            if (start < 0x41) {
                addPair(start, 0x40)
                start = 0x41
            }
            if (end > 0x1044F) {
                addPair(0x10450, end)
                end = 0x1044F
            }
            var i = start
            while (i <= end) {
                addPair(i, i)
                // Walk the fold orbit back to i.
                var variant: Int = m_2.f(i)
                // Ends only when the chain returns to i.
                while (variant != i) {
                    addPair(variant, variant)
                    variant = m_2.f(variant)
                }
                i++
            }
            return
        }
        addPair(min, max)
    }

    /**
     * Adds the range [min, max] to this set, merging it into one of the last two
     * ranges when it overlaps or touches it.
     */
    fun addPair(min: Int, max: Int) {
        var i = 2
        while (length > 0 && i <= 4) {
            // i 2 checks the last range and i 4 the one before it. Touching counts, so [10,20]
            // followed by (21,30) becomes [10,30]. Older ranges are not checked, so overlaps can
            // remain until compact.
            if (length >= i
                && min <= ranges!![length - i + 1] + 1
                && ranges!![length - i] <= max + 1
            ) {
                if (min < ranges!![length - i]) ranges!![length - i] = min
                if (max > ranges!![length - i + 1]) ranges!![length - i + 1] = max
                return
            }
            i += 2
        }
        val newSize = length + 2
        var tmpRanges = ranges

        // Grow ranges if necessary for two additional entries.
        if (tmpRanges!!.size < newSize) {
            val doubledLength = length * 2
            // Grows to twice the current length, or just enough for one pair when that is larger.
            val grown = IntArray(if (newSize < doubledLength) doubledLength else newSize)
            System.arraycopy(tmpRanges, 0, grown, 0, length)
            tmpRanges = grown
            ranges = tmpRanges
        }
        tmpRanges[length] = min
        length += 1
        tmpRanges[length] = max
        length += 1
    }

    /**
     * Sets bit [flag] in [length] and stores [storage] at that index, if it fits.
     */
    fun setFlag(flag: Int, storage: Int) {
        if (flag >= ranges!!.size) return
        // Here length serves as a bit mask, so flag must be below 32. A flag past the array end is
        // ignored entirely, bit included.
        length = length or (1 shl flag)
        ranges!![flag] = storage
    }

    /**
     * Sorts the ranges and merges overlapping or adjacent ones.
     */
    fun compact() {
        // Fewer than two pairs need no sorting or merging.
        if (length < 4) return
        // [5,8, 1,3, 4,4] sorts to [1,3, 4,4, 5,8] and merges to [1,8] with length 2.
        sortPairs(ranges!!, 0, length - 2)

        var i = 2
        var j = 2
        while (i < length) {
            val a1 = ranges!![i]
            val a2 = ranges!![i + 1]

            val bTo = ranges!![j - 1]
            if (a1 > bTo + 1) {
                // Disjoint from the previous range: keep it.
                ranges!![j] = a1
                ranges!![j + 1] = a2
                j += 2
            } else if (a2 > bTo) {
                // Overlaps the previous range and reaches further: extend it.
                ranges!![j - 1] = a2
            }

            // Otherwise the previous range already contains it.
            i += 2
        }
        length = j // Trim to just the data size.
    }

    fun hasFlag(flag: Int): Boolean {
        return length and (1 shl flag) != 0
    }

    override fun toString(): String {
        val array = ranges!!
        val end = length
        // Only type 1 holds ranges; other types print the default object form.
        if (type != 1) return super.toString()
        val builder = StringBuilder("[")
        var index = 0
        while (index < end) {
            if (index > 0) builder.append(' ')
            val min = array[index]
            val max = array[index + 1]
            if (min == max) {
                // Hex digits come out lowercase: [0x41,0x5A,0x5F,0x5F] prints as [0x41-0x5a 0x5f].
                builder.append("0x").append(Integer.toHexString(min))
            } else {
                builder.append("0x").append(Integer.toHexString(min)).append("-0x").append(Integer.toHexString(max))
            }
            index += 2
        }
        builder.append(']')
        return builder.toString()
    }

    companion object {
        /**
         * Sorts (key, value) pairs in place by quicksort, by key, then value.
         *
         * [from] and [to] are the even indices of the first and last pair.
         */
        fun sortPairs(array: IntArray, from: Int, to: Int) {
            // Clearing the low bit puts the pivot on a pair start: from 0 and to 6 give mid 2.
            val mid = ((to + from) / 2) and 1.inv()
            val rKey = array[mid]
            val rVal = array[mid + 1]
            var left = from
            var right = to

            while (left <= right) {
                // Search for an entry ≥ pivot.
                var diff = 0
                // The bounds keep both scans inside [from, to].
                while (left < to) {
                    diff = array[left] - rKey
                    if (diff != 0) {
                        if (diff >= 0) break else left += 2
                    } else {
                        diff = rVal - array[left + 1]
                        if (diff >= 0) break else left += 2
                    }
                }

                // Search for an entry ≤ pivot.
                while (right > from) {
                    diff = array[right] - rKey
                    if (diff != 0) {
                        if (diff <= 0) break else right -= 2
                    } else {
                        diff = rVal - array[right + 1]
                        if (diff <= 0) break else right -= 2
                    }
                }

                if (left <= right) {
                    if (left != right) {
                        // Swap {@code left} and {@code right} entries.
                        var t = array[left]
                        array[left] = array[right]
                        array[right] = t
                        t = array[left + 1]
                        array[left + 1] = array[right + 1]
                        array[right + 1] = t
                    }
                    left += 2
                    right -= 2
                }
            }
            if (from < right) sortPairs(array = array, from = from, to = right)
            if (left < to) sortPairs(array = array, from = left, to = to)
        }
    }
}
