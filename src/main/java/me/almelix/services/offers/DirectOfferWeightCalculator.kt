/*
 * Scores StatsData as a weighted sum of cr, ctr and random, with the three weights parsed from an
 * underscore-separated config string. It is usable directly as a function.
 */
package me.almelix.services.offers

class DirectOfferWeightCalculator(config: String) :
        (StatsData) -> Long {

    private val weightCr: Long
    private val weightCtr: Long
    private val weightRandom: Long

    init {
        // Config format: "<cr>_<ctr>_<random>", missing parts default to 1
        val params = config.split('_').map { it.toLong() }

        // For config "2_3" the weights are cr 2, ctr 3 and random 1; a non-numeric part makes
        // toLong throw during construction.
        weightCr = params.getOrElse(0) { 1L }
        weightCtr = params.getOrElse(1) { 1L }
        weightRandom = params.getOrElse(2) { 1L }
    }

    /**
     * With the default "1_1_0" and cr 5, ctr 3, random 9, the score is 5 + 3 + 0 = 8.
     */
    override fun invoke(statsData: StatsData): Long =
            (statsData.cr * weightCr) +
                    (statsData.ctr * weightCtr) +
                    (statsData.random * weightRandom)

    companion object {
        const val SORT_WEIGHT = "sort_weight"
        const val SORT_WEIGHT_DEFAULT = "1_1_0"
    }
}
