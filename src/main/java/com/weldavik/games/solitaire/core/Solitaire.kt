package com.weldavik.games.solitaire.core

import com.badlogic.gdx.ApplicationAdapter
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.InputAdapter

/**
 * The solitaire game: a Klondike deal laid out in seven columns (stock, waste and the four
 * foundations on the top row, the tableau below) and played by touch: a tap on the stock draws, a
 * tap on a card sends it where it fits, a drag drops it on the pile under the finger.
 */
class Solitaire(private val actionResolver: Helper.ActionResolver) : ApplicationAdapter() {

  var game = Klondike()
  /**
   * Starts at 1 until resize gives the real size, so the layout never divides by zero.
   */
  private var width = 1f
  private var height = 1f
  /**
   * The pile and index picked on touch down. The move itself is decided on touch up.
   */
  private var touched: Pair<MutableList<Card>, Int>? = null
  private var ended = false

  private val columnWidth get() = width / 7
  private val cardHeight get() = columnWidth * 1.4f
  /**
   * Height left below 2.2 card heights, split into 19 steps. With a 700 x 1000 screen: 100 / 140,
   * then (1000 - 308) / 19 ≈ 36.4.
   */
  private val fanOffset get() = (height - 2.2f * cardHeight) / 19

  override fun create() {
    Gdx.input.inputProcessor = object : InputAdapter() {
      override fun touchDown(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
        touched = cardAt(screenX.toFloat(), screenY.toFloat())
        return true
      }

      override fun touchUp(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
        // A touch that began on no pile does nothing.
        val (from, index) = touched ?: return true
        touched = null
        val (to, _) = cardAt(screenX.toFloat(), screenY.toFloat()) ?: return true
        when {
          from === game.stock && to === game.stock -> game.draw()
          // Down and up on the same pile count as a tap, and the touched card goes wherever it
          // fits.
          from === to -> game.autoMove(from, index)
          else -> game.move(from, index, to)
        }
        // Checked after every touch. ended keeps endGame to a single call.
        if (game.isWon && !ended) {
          ended = true
          actionResolver.endGame()
        }
        return true
      }
    }
  }

  override fun resize(width: Int, height: Int) {
    this.width = width.toFloat()
    this.height = height.toFloat()
  }

  /** The pile under a point, and the index of the card touched in it (its top card when it's not a column). */
  fun cardAt(x: Float, y: Float): Pair<MutableList<Card>, Int>? {
    // Points beyond either edge fall in the outer columns.
    val column = (x / columnWidth).toInt().coerceIn(0, 6)
    if (y < cardHeight) {
      val pile = when (column) {
        0 -> game.stock
        1 -> game.waste
        // The top row's third slot is empty space.
        2 -> return null
        else -> game.foundations[column - 3]
      }
      // The index is -1 for an empty top-row pile, which move rejects.
      return pile to pile.size - 1
    }
    val pile = game.tableau[column]
    // Tableau cards start at 1.2 card heights and step down by fanOffset. A touch below the last
    // card picks the last one. An empty pile gives index 0.
    val index = ((y - 1.2f * cardHeight) / fanOffset).toInt().coerceIn(0, maxOf(pile.size - 1, 0))
    return pile to index
  }

  /** Where a tableau card is drawn: the center of card [index] in [column]. */
  fun tableauPoint(column: Int, index: Int) =
    Pair(columnWidth * (column + 0.5f), 1.2f * cardHeight + fanOffset * index + fanOffset / 2)

  /** The center of a top-row slot (0 stock, 1 waste, 3..6 foundations). */
  fun topRowPoint(column: Int) = Pair(columnWidth * (column + 0.5f), cardHeight / 2)
}
