package me.almelix.services.offers

/**
 * The counts an offer is ranked by. cr (installs per click) and ctr (clicks per impression) are
 * percentages; an offer with no clicks, or no impressions, has 0.
 */
interface StatsData {
    val pos: Int
    val install: Int
    val click: Int
    val impression: Int
    val coins: Long
    val random: Int

    /**
     * The product is computed as a Long and the division truncates: 3 installs over 8 clicks is
     * 300 / 8 = 37.
     */
    val cr: Long
        get() = if (click == 0) 0 else install * 100L / click

    val ctr: Long
        get() = if (impression == 0) 0 else click * 100L / impression
}
