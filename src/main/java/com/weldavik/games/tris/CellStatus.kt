/*
 * Board cell states with their one-character text; from maps a character back to a state, or
 * returns null when none matches.
 */
package com.weldavik.games.tris

enum class CellStatus(val string: String) {
    EMPTY(" "),
    X("x"),
    CIRCLE("o");

    companion object {
        fun from(c: Char) = CellStatus.values().find { it.string[0] == c }
    }
}
