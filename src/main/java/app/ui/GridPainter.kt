/*
 * Passes each cell of a QrCode for which isDark is true to d_2.C0 in the given color, and kind
 * selects the layout. Kind 0 places one square per cell from the top-left corner; any other kind
 * centres the grid and joins each horizontal run of such cells into one rectangle. Both layouts
 * pack position and size as two float bit patterns in one Long, x or width in the high 32 bits.
 */
package app.ui

import app.qr.QrCode
import y1.d_2
import v1.c
import v1.d
import y1.C0
import y1.d

class GridPainter(grid: QrCode, color: Long, val kind: Int): (d_2) -> Unit {
    val grid = grid
    val color = color
    override fun invoke(p1: d_2) {
        when (kind) {
            0 -> {
                val grid = grid
                val color = color
                val size = grid.size.toFloat()
                // Cell width is v1.e_2.c(p1.d()) divided by the column count; 290 over a size-29
                // grid gives 10.
                val cellW = v1.e_2.c(p1.d()) / size
                // The extra 0.5 makes neighbouring squares overlap slightly instead of meeting
                // exactly on fractional edges; with cellW 10 each square is 10.5 wide.
                val cellSizePx = cellW + 0.5f

                for (row in 0 until grid.height) {
                    for (col in 0 until grid.size) {
                        if (grid.isDark(col, row)) {
                            // Position et taille packées : x dans les 32 bits hauts, y dans les 32 bits bas.
                            val topLeft = ((col.toFloat() * cellW).toRawBits().toLong() shl 32) or
                                ((row.toFloat() * cellW).toRawBits().toLong() and 0xFFFFFFFFL)
                            val cellBits = cellSizePx.toRawBits().toLong()
                            // The same float bits go into both halves, so the size is a square of
                            // cellSizePx by cellSizePx.
                            val cellSize = (cellBits shl 32) or (cellBits and 0xFFFFFFFFL)
                            d_2.C0(p1, color, topLeft, cellSize, 0.0f, 120)
                        }
                    }
                }
            }
            else -> {
                val grid = grid
                val color = color
                // Returning on an empty grid also keeps the division by grid.size below from
                // producing infinity.
                if (grid.size == 0) return
                val canvasSize = v1.e_2.c(p1.d())
                val cellSize = canvasSize / grid.size.toFloat()

                // Centre du motif dans le canvas.
                val xOffset = (Float.fromBits((p1.d() shr 32).toInt()) - grid.size.toFloat() * cellSize) / 2.0f
                val yOffset = (Float.fromBits((p1.d() and 0xFFFFFFFFL).toInt()) - grid.size.toFloat() * cellSize) / 2.0f

                for (row in 0 until grid.height) {
                    var col = 0
                    while (col < grid.size) {
                        if (grid.isDark(col, row)) {
                            val start = col
                            // Avancer tant qu'on est sur des cellules sombres consécutives
                            while (col + 1 < grid.size && grid.isDark(col + 1, row)) {
                                col++
                            }
                            // After the inner loop col sits on the run's last dark cell, so dark
                            // columns 3, 4 and 5 give start 3, col 5 and runLength 3.
                            val runLength = (col - start + 1).toFloat()
                            val topLeft = ((xOffset + start.toFloat() * cellSize).toRawBits().toLong() shl 32) or
                                ((yOffset + row.toFloat() * cellSize).toRawBits().toLong() and 0xFFFFFFFFL)
                            // Width and height both get 0.6 added so runs and rows overlap
                            // slightly; a run of 3 at cellSize 10 is 30.6 by 10.6.
                            val runSize = ((runLength * cellSize + 0.6f).toRawBits().toLong() shl 32) or
                                ((cellSize + 0.6f).toRawBits().toLong() and 0xFFFFFFFFL)
                            d_2.C0(
                                p1,
                                color,
                                topLeft,
                                runSize,
                                0.0f, 120,
                            )
                        }
                        // This step moves past a light cell or past the last cell of a run, so no
                        // cell is examined twice.
                        col++
                    }
                }
            }
        }
    }
}
