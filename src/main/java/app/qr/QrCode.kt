package app.qr

/**
 * A QR code symbol: a square grid of dark and light modules, [size] modules wide ([width] and
 * [height] are the same). Built by [encodeQr] (byte mode, error correction level M, the smallest
 * version that holds the text, and the mask with the lowest penalty score).
 */
class QrCode internal constructor(val size: Int, private val modules: Array<BooleanArray>) {
    val width: Int get() = size
    val height: Int get() = size

    /** True if the module at column [x], row [y] is dark; false outside the grid. */
    fun get(x: Int, y: Int): Boolean = x in 0 until size && y in 0 until size && modules[y][x]

    fun isDark(x: Int, y: Int): Boolean = get(x, y)
}

/** Encodes [text] (UTF-8) as a QR code, or null when it is too long for version 40. */
fun encodeQr(text: String): QrCode? = QrEncoder.encode(text.toByteArray(Charsets.UTF_8))

/** Same as [encodeQr]. */
fun encodeQrCode(text: String): QrCode? = encodeQr(text)

/** QR encoder following ISO/IEC 18004 (byte mode, level M). */
internal object QrEncoder {
    // Level M: error correction codewords per block and number of blocks, indexed by version.
    private val ECC_PER_BLOCK = intArrayOf(-1,
        10, 16, 26, 18, 24, 16, 18, 22, 22, 26, 30, 22, 22, 24, 24, 28, 28, 26, 26, 26,
        26, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28)
    private val NUM_BLOCKS = intArrayOf(-1,
        1, 1, 1, 2, 2, 4, 4, 4, 5, 5, 5, 8, 9, 9, 10, 10, 11, 13, 14, 16,
        17, 17, 18, 20, 21, 23, 25, 26, 28, 29, 31, 33, 35, 37, 38, 40, 43, 45, 47, 49)
    /** Format-information bits for level M. */
    private const val ECC_FORMAT_BITS = 0

    fun encode(data: ByteArray): QrCode? {
        var version = 1
        while (true) {
            val ccBits = if (version <= 9) 8 else 16
            val capacityBits = dataCodewords(version) * 8
            if (data.size < (1 shl ccBits) && 4 + ccBits + data.size * 8 <= capacityBits) break
            version++
            if (version > 40) return null
        }
        val capacityBits = dataCodewords(version) * 8
        val bits = BitBuffer()
        bits.append(0x4, 4)
        bits.append(data.size, if (version <= 9) 8 else 16)
        for (b in data) bits.append(b.toInt() and 0xFF, 8)
        bits.append(0, minOf(4, capacityBits - bits.size))
        bits.append(0, (8 - bits.size % 8) % 8)
        var pad = 0xEC
        while (bits.size < capacityBits) {
            bits.append(pad, 8)
            pad = pad xor 0xEC xor 0x11
        }
        val dataBytes = ByteArray(bits.size / 8)
        for (i in 0 until bits.size) {
            if (bits[i]) dataBytes[i ushr 3] = (dataBytes[i ushr 3].toInt() or (1 shl (7 - (i and 7)))).toByte()
        }
        val all = addEccAndInterleave(version, dataBytes)

        val size = version * 4 + 17
        val grid = Grid(size)
        grid.drawFunctionPatterns(version)
        grid.drawCodewords(all)
        var bestMask = 0
        var bestPenalty = Int.MAX_VALUE
        for (mask in 0 until 8) {
            grid.applyMask(mask)
            grid.drawFormatBits(mask)
            val penalty = grid.penalty()
            if (penalty < bestPenalty) {
                bestPenalty = penalty
                bestMask = mask
            }
            grid.applyMask(mask) // undo (XOR)
        }
        grid.applyMask(bestMask)
        grid.drawFormatBits(bestMask)
        return QrCode(size, grid.modules)
    }

    private fun rawDataModules(ver: Int): Int {
        var result = (16 * ver + 128) * ver + 64
        if (ver >= 2) {
            val numAlign = ver / 7 + 2
            result -= (25 * numAlign - 10) * numAlign - 55
            if (ver >= 7) result -= 36
        }
        return result
    }

    private fun dataCodewords(ver: Int): Int =
        rawDataModules(ver) / 8 - ECC_PER_BLOCK[ver] * NUM_BLOCKS[ver]

    private fun addEccAndInterleave(ver: Int, data: ByteArray): ByteArray {
        val numBlocks = NUM_BLOCKS[ver]
        val blockEccLen = ECC_PER_BLOCK[ver]
        val rawCodewords = rawDataModules(ver) / 8
        val numShortBlocks = numBlocks - rawCodewords % numBlocks
        val shortBlockLen = rawCodewords / numBlocks
        val divisor = reedSolomonDivisor(blockEccLen)
        val blocks = ArrayList<ByteArray>()
        var k = 0
        for (i in 0 until numBlocks) {
            val datLen = shortBlockLen - blockEccLen + (if (i < numShortBlocks) 0 else 1)
            val dat = data.copyOfRange(k, k + datLen)
            k += datLen
            val ecc = reedSolomonRemainder(dat, divisor)
            val block = ByteArray(shortBlockLen + 1)
            System.arraycopy(dat, 0, block, 0, dat.size)
            // Short blocks get a placeholder byte so all blocks line up; it is skipped below.
            System.arraycopy(ecc, 0, block, block.size - blockEccLen, blockEccLen)
            blocks.add(block)
        }
        val result = ByteArray(rawCodewords)
        var n = 0
        for (i in 0 until shortBlockLen + 1) {
            for (j in blocks.indices) {
                if (i != shortBlockLen - blockEccLen || j >= numShortBlocks) {
                    result[n++] = blocks[j][i]
                }
            }
        }
        return result
    }

    private fun reedSolomonDivisor(degree: Int): ByteArray {
        val result = ByteArray(degree)
        result[degree - 1] = 1
        var root = 1
        for (i in 0 until degree) {
            for (j in result.indices) {
                result[j] = gfMultiply(result[j].toInt() and 0xFF, root).toByte()
                if (j + 1 < result.size) result[j] = (result[j].toInt() xor result[j + 1].toInt()).toByte()
            }
            root = gfMultiply(root, 0x02)
        }
        return result
    }

    private fun reedSolomonRemainder(data: ByteArray, divisor: ByteArray): ByteArray {
        val result = ByteArray(divisor.size)
        for (b in data) {
            val factor = (b.toInt() xor result[0].toInt()) and 0xFF
            System.arraycopy(result, 1, result, 0, result.size - 1)
            result[result.size - 1] = 0
            for (i in result.indices) {
                result[i] = (result[i].toInt() xor gfMultiply(divisor[i].toInt() and 0xFF, factor)).toByte()
            }
        }
        return result
    }

    private fun gfMultiply(x: Int, y: Int): Int {
        var z = 0
        for (i in 7 downTo 0) {
            z = (z shl 1) xor ((z ushr 7) * 0x11D)
            z = z xor (((y ushr i) and 1) * x)
        }
        return z
    }

    private class BitBuffer {
        private val bits = ArrayList<Boolean>()
        val size: Int get() = bits.size
        operator fun get(i: Int): Boolean = bits[i]
        fun append(value: Int, len: Int) {
            for (i in len - 1 downTo 0) bits.add(((value ushr i) and 1) != 0)
        }
    }

    private class Grid(val size: Int) {
        val modules = Array(size) { BooleanArray(size) }
        private val isFunction = Array(size) { BooleanArray(size) }

        private fun setFunction(x: Int, y: Int, dark: Boolean) {
            modules[y][x] = dark
            isFunction[y][x] = true
        }

        fun drawFunctionPatterns(ver: Int) {
            for (i in 0 until size) {
                setFunction(6, i, i % 2 == 0)
                setFunction(i, 6, i % 2 == 0)
            }
            drawFinder(3, 3)
            drawFinder(size - 4, 3)
            drawFinder(3, size - 4)
            val align = alignmentPositions(ver)
            val n = align.size
            for (i in 0 until n) {
                for (j in 0 until n) {
                    if ((i == 0 && j == 0) || (i == 0 && j == n - 1) || (i == n - 1 && j == 0)) continue
                    for (dy in -2..2) for (dx in -2..2) {
                        setFunction(align[i] + dx, align[j] + dy, maxOf(Math.abs(dx), Math.abs(dy)) != 1)
                    }
                }
            }
            drawFormatBits(0)
            if (ver >= 7) {
                var rem = ver
                repeat(12) { rem = (rem shl 1) xor ((rem ushr 11) * 0x1F25) }
                val bits = (ver shl 12) or rem
                for (i in 0 until 18) {
                    val bit = ((bits ushr i) and 1) != 0
                    val a = size - 11 + i % 3
                    val b = i / 3
                    setFunction(a, b, bit)
                    setFunction(b, a, bit)
                }
            }
        }

        private fun drawFinder(x: Int, y: Int) {
            for (dy in -4..4) for (dx in -4..4) {
                val dist = maxOf(Math.abs(dx), Math.abs(dy))
                val xx = x + dx
                val yy = y + dy
                if (xx in 0 until size && yy in 0 until size) setFunction(xx, yy, dist != 2 && dist != 4)
            }
        }

        private fun alignmentPositions(ver: Int): IntArray {
            if (ver == 1) return IntArray(0)
            val numAlign = ver / 7 + 2
            val step = (ver * 8 + numAlign * 3 + 5) / (numAlign * 4 - 4) * 2
            val result = IntArray(numAlign)
            result[0] = 6
            var pos = size - 7
            for (i in numAlign - 1 downTo 1) {
                result[i] = pos
                pos -= step
            }
            return result
        }

        fun drawFormatBits(mask: Int) {
            val data = (ECC_FORMAT_BITS shl 3) or mask
            var rem = data
            repeat(10) { rem = (rem shl 1) xor ((rem ushr 9) * 0x537) }
            val bits = ((data shl 10) or rem) xor 0x5412
            fun bit(i: Int) = ((bits ushr i) and 1) != 0
            for (i in 0..5) setFunction(8, i, bit(i))
            setFunction(8, 7, bit(6))
            setFunction(8, 8, bit(7))
            setFunction(7, 8, bit(8))
            for (i in 9 until 15) setFunction(14 - i, 8, bit(i))
            for (i in 0 until 8) setFunction(size - 1 - i, 8, bit(i))
            for (i in 8 until 15) setFunction(8, size - 15 + i, bit(i))
            setFunction(8, size - 8, true)
        }

        fun drawCodewords(data: ByteArray) {
            var i = 0
            var right = size - 1
            while (right >= 1) {
                if (right == 6) right = 5
                for (vert in 0 until size) {
                    for (j in 0 until 2) {
                        val x = right - j
                        val upward = ((right + 1) and 2) == 0
                        val y = if (upward) size - 1 - vert else vert
                        if (!isFunction[y][x] && i < data.size * 8) {
                            modules[y][x] = ((data[i ushr 3].toInt() ushr (7 - (i and 7))) and 1) != 0
                            i++
                        }
                    }
                }
                right -= 2
            }
        }

        fun applyMask(mask: Int) {
            for (y in 0 until size) for (x in 0 until size) {
                val invert = when (mask) {
                    0 -> (x + y) % 2 == 0
                    1 -> y % 2 == 0
                    2 -> x % 3 == 0
                    3 -> (x + y) % 3 == 0
                    4 -> (x / 3 + y / 2) % 2 == 0
                    5 -> x * y % 2 + x * y % 3 == 0
                    6 -> (x * y % 2 + x * y % 3) % 2 == 0
                    else -> ((x + y) % 2 + x * y % 3) % 2 == 0
                }
                if (invert && !isFunction[y][x]) modules[y][x] = !modules[y][x]
            }
        }

        /** Penalty score of the current grid (rules N1 to N4 of the standard). */
        fun penalty(): Int {
            var result = 0
            // N1: runs of five or more same-coloured modules in a row or column; N3: finder-like
            // patterns 1:1:3:1:1 with four light modules on one side.
            for (pass in 0..1) {
                for (a in 0 until size) {
                    var runColor = false
                    var run = 0
                    for (b in 0 until size) {
                        val c = if (pass == 0) modules[a][b] else modules[b][a]
                        if (b > 0 && c == runColor) {
                            run++
                        } else {
                            if (run >= 5) result += run - 2
                            runColor = c
                            run = 1
                        }
                    }
                    if (run >= 5) result += run - 2
                    for (b in 0..size - 11) {
                        fun m(k: Int) = if (pass == 0) modules[a][b + k] else modules[b + k][a]
                        val core = m(0) && !m(1) && m(2) && m(3) && m(4) && !m(5) && m(6)
                        if (!core) continue
                        if (!m(7) && !m(8) && !m(9) && !m(10)) result += 40
                    }
                    for (b in 4..size - 7) {
                        fun m(k: Int) = if (pass == 0) modules[a][b + k] else modules[b + k][a]
                        val core = m(0) && !m(1) && m(2) && m(3) && m(4) && !m(5) && m(6)
                        if (core && !m(-1) && !m(-2) && !m(-3) && !m(-4)) result += 40
                    }
                }
            }
            // N2: 2x2 blocks of one colour.
            for (y in 0 until size - 1) for (x in 0 until size - 1) {
                val c = modules[y][x]
                if (c == modules[y][x + 1] && c == modules[y + 1][x] && c == modules[y + 1][x + 1]) result += 3
            }
            // N4: balance of dark and light modules.
            var dark = 0
            for (row in modules) for (c in row) if (c) dark++
            val total = size * size
            val k = (Math.abs(dark * 20 - total * 10) + total - 1) / total - 1
            result += k * 10
            return result
        }
    }
}
