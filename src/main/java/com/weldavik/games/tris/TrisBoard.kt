/*
 * Immutable nine-cell tris board with cells indexed 0 to 8 row by row, where the user plays X and
 * the computer answers with CIRCLE. addPiece places the user's move and, unless the game is over,
 * emits the computer's reply a second later through play. play tries a fixed order of strategies,
 * and each one returns a new cell list or null. The board is written to a Parcel by cell and
 * status names.
 */
package com.weldavik.games.tris

import android.os.Parcel
import android.os.Parcelable
import com.weldavik.games.tris.CellStatus.*
import com.weldavik.games.tris.TrisStatus.*
import com.weldavik.games.tris.TrisStatus.Companion.calculate
import io.mironov.smuggler.AutoParcelable
import io.reactivex.Observable
import java.util.Collections
import java.util.concurrent.TimeUnit

data class TrisBoard(
        val board: List<CellStatus> = listOf(EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY),
        val gameStatus: TrisStatus = WAITING_USER
) : AutoParcelable {

    /**
     * Returns the same board when it is not the user's turn or cell i is taken. Otherwise the
     * first emission has the X placed and a status from calculate; the reply is computed right
     * away by play but emitted only after one second.
     */
    fun addPiece(i: Int): Observable<TrisBoard> {
        return if (gameStatus != WAITING_USER) Observable.just(this)
        else if (board[i] != EMPTY) Observable.just(this)
        else {
            val newBoard = board.toMutableList().apply {
                set(i, X)
            }

            val result = TrisBoard(newBoard, calculate(newBoard, CALCULATING))

            val observable = Observable.just(result)
            if (result.isFinished) observable
            else observable.concatWith(Observable
                    .just(result.play())
                    .delay(1, TimeUnit.SECONDS)
            )
        }
    }

    override fun toString(): String = """
        ||${board[0].string}${board[1].string}${board[2].string}|
        ||${board[3].string}${board[4].string}${board[5].string}|
        ||${board[6].string}${board[7].string}${board[8].string}|
        |$gameStatus
    """.trimMargin()

    fun play(): TrisBoard =
            if (gameStatus != CALCULATING) this
            else {
                // Order matters: a winning line is taken before blocking the user, and a random
                // empty cell is used only when no rule applies.
                val newBoard = avoidCorners() ?: tryToWin() ?: avoidLose() ?: randomPlay()

                TrisBoard(newBoard, calculate(newBoard, WAITING_USER))
            }

    // A first move on a corner is answered by taking the centre
    private fun avoidCorners(): List<CellStatus>? {
        val emptyCells = getEmptyCells(board)

        val firstMoveOnCorner = emptyCells.size == 8 &&
                (get(0) == X || get(2) == X || get(6) == X || get(8) == X)

        return if (firstMoveOnCorner) board.toMutableList().apply {
            set(4, CIRCLE)
        } else null
    }

    private fun randomPlay(): List<CellStatus> =
            board.toMutableList().apply {
                val emptyCells = getEmptyCells(board)
                Collections.shuffle(emptyCells)
                set(emptyCells[0], CIRCLE)
            }

    private fun tryToWin(): List<CellStatus>? {
        WIN_COMBINATIONS.forEach { winCombination ->
            val statusMap = getStatusMap(winCombination[0], winCombination[1], winCombination[2])
            // Example: cells CIRCLE, CIRCLE, EMPTY give {CIRCLE=2, EMPTY=1}, so the empty cell is
            // filled; a status missing from the map yields null, which never equals 1 or 2.
            if (statusMap[EMPTY] == 1 && statusMap[CIRCLE] == 2) return board.toMutableList().apply {
                set(getCell(EMPTY, *winCombination), CIRCLE)
            }
        }
        return null
    }

    private fun avoidLose(): List<CellStatus>? {
        WIN_COMBINATIONS.forEach { winCombination ->
            val statusMap = getStatusMap(winCombination[0], winCombination[1], winCombination[2])
            if (statusMap[EMPTY] == 1 && statusMap[X] == 2) return board.toMutableList().apply {
                set(getCell(EMPTY, *winCombination), CIRCLE)
            }
        }

        return null
    }

    /**
     * Returns the first listed index holding status, or -1; callers pass a line known to hold
     * exactly one EMPTY cell.
     */
    private fun getCell(status: CellStatus, vararg index: Int): Int =
            index.find { board[it] == status } ?: -1

    /**
     * Counts each status among the three cells; statuses that do not appear have no entry.
     */
    private fun getStatusMap(i: Int, j: Int, k: Int): Map<CellStatus, Int> {
        return listOf(i, j, k)
                .map { board[it] }
                .groupBy { it }
                .map { it.key to it.value.size }
                .toMap()
    }

    private fun <K, V> MutableMap<K, V>.addInMap(key: K, value: V) =
            apply { put(key, value) }

    operator fun get(i: Int): CellStatus =
            board[i]

    val isFinished: Boolean
        get() = gameStatus == WIN || gameStatus == LOST || gameStatus == DRAW

    override fun describeContents() = 0

    /**
     * Field order here must match the read order in the auto creator; cells and status go by
     * name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(board.map { it.name })
        parcel.writeString(gameStatus.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TrisBoard> = `TrisBoard$$AutoCreator`()

        var WIN_COMBINATIONS = listOf(
                intArrayOf(0, 1, 2), intArrayOf(3, 4, 5), intArrayOf(6, 7, 8),
                intArrayOf(0, 3, 6), intArrayOf(1, 4, 7), intArrayOf(2, 5, 8),
                intArrayOf(0, 4, 8), intArrayOf(2, 4, 6))

        /**
         * Returns the shared status when all three cells match, EMPTY included, and null
         * otherwise; for example X, X, X gives X and X, CIRCLE, X gives null.
         */
        fun areSameContent(board: List<CellStatus>, i: Int, j: Int, k: Int): CellStatus? {
            val set = listOf(i, j, k).map { board[it] }.toSet().toList()
            return if (set.size != 1) null
            else set[0]
        }

        /**
         * Indices come out in ascending order.
         */
        fun getEmptyCells(board: List<CellStatus>): List<Int> = ArrayList<Int>().apply {
            for (i in 0 until board.size) {
                if (board[i] == EMPTY) add(i)
            }
        }

        /**
         * Builds a board from the given cells, with its status computed by calculate with
         * WAITING_USER passed.
         */
        fun create(vararg board: CellStatus): TrisBoard {
            val asList = listOf(*board)
            return TrisBoard(asList, calculate(asList, WAITING_USER))
        }

    }
}
