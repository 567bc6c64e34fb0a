/*
 * Checks Klondike's rules on a cleared board: a Random(7) deal has every pile emptied, so each
 * test builds only the cards it needs. card makes face-up cards, while Card without faceUp is face
 * down, as the run test relies on. Ranks go from 1, the ace, to 13, the king; by the tableau
 * test's comments, suits 0 and 3 are black and suit 1 is red.
 */
package com.weldavik.games.solitaire.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Random

class KlondikeTest {

  private val game = Klondike(Random(7)).apply {
    (listOf(stock, waste) + foundations + tableau).forEach { it.clear() }
  }

  private fun card(suit: Int, rank: Int) = Card(suit, rank, faceUp = true)

  @Test
  fun dealsSevenPilesWithTheirTopCardUpAndTheRestInTheStock() {
    val deal = Klondike(Random(1))
    assertEquals((1..7).toList(), deal.tableau.map { it.size })
    assertTrue(deal.tableau.all { pile -> pile.last().faceUp && pile.dropLast(1).none { it.faceUp } })
    assertEquals(24, deal.stock.size)
    // suit * 13 + rank maps suit 0 to 1..13, suit 1 to 14..26 and so on. 52 distinct keys from 28
    // tableau and 24 stock cards mean no card appears twice.
    assertEquals(52, (deal.stock + deal.tableau.flatten()).map { it.suit * 13 + it.rank }.toSet().size)
  }

  @Test
  fun foundationsTakeTheAceThenTheSameSuitUpward() {
    game.waste.add(card(0, 2))
    // A two cannot start a foundation; the ace, at index 1, then can.
    assertFalse(game.move(game.waste, 0, game.foundations[0]))
    game.waste.add(card(0, 1))
    assertTrue(game.move(game.waste, 1, game.foundations[0]))
    game.waste.add(card(3, 2))
    assertFalse("other suit", game.move(game.waste, 1, game.foundations[0]))
    // Removing the other suit's two leaves the suit-0 two at index 0.
    game.waste.removeAt(1)
    assertTrue(game.move(game.waste, 0, game.foundations[0]))
    assertEquals(2, game.foundations[0].size)
  }

  @Test
  fun tableauTakesAlternatingColoursDownwardAndOnlyAKingWhenEmpty() {
    game.tableau[0].add(card(0, 9))          // black nine
    game.waste.add(card(3, 8))               // black eight
    assertFalse(game.move(game.waste, 0, game.tableau[0]))
    game.waste.add(card(1, 8))               // red eight
    assertTrue(game.move(game.waste, 1, game.tableau[0]))
    game.waste.add(card(2, 12))
    assertFalse("only a king on an empty pile", game.move(game.waste, 1, game.tableau[1]))
    game.waste.add(card(2, 13))
    assertTrue(game.move(game.waste, 2, game.tableau[1]))
  }

  @Test
  fun aRunMovesWholeAndTheCardUnderneathTurnsUp() {
    game.tableau[0].addAll(listOf(Card(2, 5), card(0, 9), card(1, 8)))
    game.tableau[1].add(card(2, 10))
    assertFalse("face-down card", game.move(game.tableau[0], 0, game.tableau[1]))
    // Moving from index 1 carries the nine and the eight together onto the ten, and the five left
    // behind turns face up.
    assertTrue(game.move(game.tableau[0], 1, game.tableau[1]))
    assertEquals(listOf(10, 9, 8), game.tableau[1].map { it.rank })
    assertTrue(game.tableau[0].single().faceUp)
    game.foundations[1].add(card(1, 1))
    assertFalse("only single cards go to a foundation", game.move(game.tableau[1], 1, game.foundations[1]))
  }

  @Test
  fun theStockDealsOneByOneThenTurnsTheWasteBackInOrder() {
    game.stock.addAll(listOf(Card(0, 1), Card(0, 2), Card(0, 3)))
    // Each draw moves the stock's last card onto the waste, so the waste reads 3, 2, 1.
    repeat(3) { game.draw() }
    assertEquals(listOf(3, 2, 1), game.waste.map { it.rank })
    // A draw from an empty stock turns the waste back reversed and face down, so the next draw
    // gives the 3 again.
    game.draw()
    assertTrue(game.waste.isEmpty())
    assertEquals(listOf(1, 2, 3), game.stock.map { it.rank })
    assertTrue(game.stock.none { it.faceUp })
    game.draw()
    assertEquals(3, game.waste.single().rank)
  }

  @Test
  fun theGameIsWonWhenEveryCardIsOnTheFoundations() {
    // Cards go home in suit and rank order through autoMove, and isWon stays false until the 52nd
    // card.
    for (suit in 0..3) for (rank in 1..13) {
      assertFalse(game.isWon)
      game.waste.add(card(suit, rank))
      assertTrue(game.autoMove(game.waste, 0))
    }
    assertTrue(game.isWon)
  }
}
