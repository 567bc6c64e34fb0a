package com.weldavik.games.solitaire.core

import java.util.Random

class Card(val suit: Int, val rank: Int, var faceUp: Boolean = false) {
  /**
   * Suits 1 and 2 are red, 0 and 3 black. Only colour matters when building on the tableau.
   */
  val red: Boolean get() = suit == 1 || suit == 2
}

/**
 * Klondike rules: seven tableau piles, stock and waste (one card drawn at a time), four foundations
 * built up by suit from the ace.
 */
class Klondike(random: Random = Random()) {

  /**
   * In every pile the last element is the top card.
   */
  val stock = mutableListOf<Card>()
  val waste = mutableListOf<Card>()
  val foundations = List(4) { mutableListOf<Card>() }
  val tableau = List(7) { mutableListOf<Card>() }

  init {
    // Card i gets suit i / 13 and rank i % 13 + 1, so card 27 is suit 2, rank 2.
    val deck = (0 until 52).map { Card(it / 13, it % 13 + 1) }.shuffled(random).toMutableList()
    for (i in 0 until 7) {
      // Pile j gets j + 1 cards, dealt row by row from the deck's end. That is 28 cards in all,
      // leaving 24 for the stock.
      for (j in i until 7) tableau[j].add(deck.removeAt(deck.size - 1))
      tableau[i].last().faceUp = true
    }
    stock.addAll(deck)
  }

  val isWon: Boolean get() = foundations.all { it.size == 13 }

  /** Turns the stock's top card onto the waste, or turns the waste back over when the stock is empty. */
  fun draw() {
    if (stock.isNotEmpty()) {
      waste.add(stock.removeAt(stock.size - 1).apply { faceUp = true })
    } else {
      // Reversing puts the first card drawn back on top, so the stock replays in its first order.
      // With both piles empty this does nothing.
      stock.addAll(waste.reversed().onEach { it.faceUp = false })
      waste.clear()
    }
  }

  /**
   * Only an ace starts a foundation. After that, each card must be the same suit and one rank
   * higher.
   */
  fun canPlaceOnFoundation(card: Card, foundation: List<Card>) =
    if (foundation.isEmpty()) card.rank == 1
    else foundation.last().suit == card.suit && foundation.last().rank + 1 == card.rank

  /**
   * Only a king fills an empty pile. Otherwise the card must be the opposite colour and one rank
   * lower, on a face-up card.
   */
  fun canPlaceOnTableau(card: Card, pile: List<Card>) =
    if (pile.isEmpty()) card.rank == 13
    else pile.last().faceUp && pile.last().red != card.red && pile.last().rank - 1 == card.rank

  /** Moves the cards of [from] from [index] on to [to]; false, with nothing moved, when the rules forbid it. */
  fun move(from: MutableList<Card>, index: Int, to: MutableList<Card>): Boolean {
    // Also rejects a bad index (such as -1 for an empty pile) and a face-down card.
    if (from === to || index !in from.indices || !from[index].faceUp) return false
    val run = from.subList(index, from.size)
    val legal = when {
      // A foundation takes exactly one card at a time.
      foundations.any { it === to } -> run.size == 1 && canPlaceOnFoundation(run[0], to)
      tableau.any { it === to } -> canPlaceOnTableau(run[0], to)
      else -> false
    }
    val fromTableau = tableau.any { it === from }
    // Only a tableau pile gives up more than one card. Every check comes before any change, so a
    // refusal leaves all piles as they were.
    if (!legal || (!fromTableau && run.size != 1)) return false
    to.addAll(run)
    // run is a view of from, so clearing it removes the moved cards from from. It must be copied
    // into to first.
    run.clear()
    // Turns up the newly exposed card. Does nothing when the pile is now empty.
    if (fromTableau) from.lastOrNull()?.faceUp = true
    return true
  }

  /** A tapped card goes to a foundation when it can, else to the first tableau pile that takes it. */
  fun autoMove(from: MutableList<Card>, index: Int): Boolean =
    (index == from.size - 1 && foundations.any { move(from, index, it) }) || tableau.any { move(from, index, it) }
}
