package com.weldavik.games.tris

enum class TrisStatus {
    WAITING_USER,
    CALCULATING,
    WIN,
    LOST,
    DRAW;

    companion object {
        fun calculate(board: List<CellStatus>, defaultStatus: TrisStatus): TrisStatus {
            return TrisBoard.WIN_COMBINATIONS
                    .map {
                        // A line of three X cells is a win and three CIRCLE cells a loss; any
                        // other line maps to WAITING_USER and is filtered out.
                        TrisBoard.areSameContent(board, it[0], it[1], it[2]).toGameStatus()
                    } // check if a row is equals
                    .filter { it == WIN || it == LOST }
                    .firstOrNull()
                    ?: if (TrisBoard.getEmptyCells(board).isEmpty()) DRAW else defaultStatus // if no empty cells then draw
        }

        private fun CellStatus?.toGameStatus() = when (this) {
            CellStatus.X -> WIN
        // therefore CIRCLE
            CellStatus.CIRCLE -> LOST
        // user has to do the next move
            else -> WAITING_USER
        }
    }
}
