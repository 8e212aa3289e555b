/*
 * Serves two separate jobs over one set of fields. Built from a DateInputFormat, it inserts the
 * format's delimiter into typed digits. Built from an i_2 sink, it encodes HPACK integers and
 * strings into that sink and keeps an HPACK-style dynamic table. The fields target, count, head,
 * size and entries change meaning with the constructor: in date mode they hold the format, the
 * delimiter positions, the pattern length and the HeaderMapper; in table mode they hold the sink,
 * the entry count, the free slot, the byte total and the entry array. Only methods that match the
 * constructor used may be called, since each one casts target or entries to its own type.
 */
package app.codec

import app.compose.lambda.h_2
import app.mapping.HeaderMapper
import app.ui3.DateInputFormat
import dg.i_2
import dg.l_2
import f3.e0_2
import f3.g0_2
import java.util.Arrays
import f3.d

/**
 * Inserts the date delimiters into typed text; also writes HPACK integers, strings and
 * dynamic-table entries into a buffer.
 */
internal class HpackWriter : g0_2 {
    internal constructor(format: DateInputFormat) {
        this.target = format
        val pattern = format.pattern
        val delimiter = format.delimiter
        // count is the index of the first delimiter and head the index of the last one; for
        // "dd/MM/yyyy" with '/', they are 2 and 5.
        this.count = pattern.indexOf(delimiter)
        this.head = pattern.lastIndexOf(delimiter)
        this.size = format.patternWithDelimiters.length
        this.entries = HeaderMapper(this)
    }

    override fun a(text: h_2): e0_2 {
        val raw: String = text.text
        val length = raw.length
        val maxLength = (this.target as DateInputFormat).patternWithoutDelimiters.length
        val trimmed = when {
            // Input longer than the pattern's digit count is cut to that count before delimiters
            // are added.
            length <= maxLength -> raw
            else -> raw.substring(0 until maxLength)
        }
        var strResult = ""
        val iterator = trimmed.iterator()
        var j = 0
        while (iterator.hasNext()) {
            val ch = iterator.nextChar()
            val i = j + 1

            strResult += ch

            // i counts the characters emitted so far. A delimiter follows the character that
            // reaches the first delimiter's index, or the one just before the last delimiter's
            // index, so count 2 and head 5 turn "25122023" into "25/12/2023".
            if (i == this.count || i + 1 == this.head) {
                strResult += (this.target as DateInputFormat).delimiter
            }
            j = i
        }
        return e0_2(
            h_2(strResult),
            this.entries as HeaderMapper,
        )
    }

    private var target: Any? = null
    private var size = 0
    var count: Int = 0
    private var head: Int = 0
    private var entries: Any? = null

    internal constructor(sink: i_2) {
        // Entries fill the array from the end toward index 0: head is the next free slot, head+1
        // holds the newest entry and the last index holds the oldest.
        this.entries = arrayOfNulls<ActionModeAction>(8)
        this.head = 7
        this.target = sink
    }

    fun addEntry(entry: ActionModeAction) {
        val delta = entry.size
        // An entry larger than the whole table clears it.
        if (delta > 4096) {
            Arrays.fill(entries as Array<ActionModeAction?>, null)
            head = (entries as Array<ActionModeAction?>).size - 1
            count = 0
            size = 0
            return
        }
        // This is the number of bytes over the 4096 limit once the new entry is added; eviction
        // stops as soon as it is no longer positive.
        var bytesToEvict = size + delta - 4096
        run {
            var entriesToEvict1 = 0
            if (bytesToEvict > 0) {
                // Evict the oldest entries until there is room for the new one.
                var j = (entries as Array<ActionModeAction?>).size - 1
                while (j >= head && bytesToEvict > 0) {
                    val toEvict = (entries as Array<ActionModeAction?>)[j]!!
                    bytesToEvict -= toEvict.size
                    size -= toEvict.size
                    count--
                    entriesToEvict1++
                    j--
                }
                // Shifts the count surviving entries right by the number evicted, so they stay
                // packed against the end of the array.
                System.arraycopy(
                    entries as Array<ActionModeAction?>, head + 1,
                    entries, head + 1 + entriesToEvict1, count,
                )
                head += entriesToEvict1
            }
        }

        // When the array is full, it doubles and the old entries are copied into its back half, so
        // the free slot becomes the last index of the front half.
        if (count + 1 > (entries as Array<ActionModeAction?>).size) {
            val doubled =
                arrayOfNulls<ActionModeAction>((entries as Array<ActionModeAction?>).size * 2)
            System.arraycopy(
                entries as Array<ActionModeAction?>, 0, doubled, (entries as Array<ActionModeAction?>).size,
                (entries as Array<ActionModeAction?>).size,
            )
            head = (entries as Array<ActionModeAction?>).size - 1
            entries = doubled
        }
        (entries as Array<ActionModeAction?>)[head--] = entry
        count++
        size += delta
    }

    // Writes an HPACK integer with the given prefix mask and high bits.
    fun writeInteger(value: Int, prefixMask: Int, bits: Int) {
        val sink = this.target as i_2
        // prefixMask is the largest value the prefix can hold (2^N-1); smaller values go in one
        // byte, OR-ed with the flag bits.
        if (value < prefixMask) {
            sink.h0(bits or value) // Fits in the prefix byte.
            return
        }
        sink.h0(bits or prefixMask) // Fill the prefix byte.
        var value = value
        value -= prefixMask
        // The remainder is sent 7 bits at a time, low bits first, with the high bit marking
        // continuation; for example, 1337 with a prefix of 31 writes 31, then 1306 as 154 and 10.
        while (value >= 0x80) {
            val b = value and 0x7f
            sink.h0(b or 0x80)
            value = value ushr 7
        }
        sink.h0(value)
    }

    fun writeString(data: l_2) {
        // The value from data.d() goes first with a 7-bit prefix and the high bit clear, which in
        // HPACK marks the bytes as not Huffman-coded.
        writeInteger(
            value = data.d(),
            prefixMask = 0x7f,
            bits = 0x00,
        )
        val sink = this.target as i_2
        sink.f0(data)
    }
}
