/*
 * Bundles the five drawable layers of one crate look: backdrop, base, front, sliding part and
 * sliding coins. The companion holds fixed sets: three colour variants (blue, red, black) in
 * AD_GRAPHIC and a single grey one in SURVEY_GRAPHIC. These are plain arrays, so callers index
 * into them by position.
 */
package me.almelix.main.mission

import me.almelix.R

class MissionGraphic(
	val backDropImageRes: Int,
	val baseImageRes: Int,
	val frontImageRes: Int,
	val slidingImageRes: Int,
	val slidingCoinsImageRes: Int
) {
	companion object {
		val AD_GRAPHIC = arrayOf(
			MissionGraphic(
				R.drawable.crate_blue_backdrop,
				R.drawable.crate_blue_base,
				R.drawable.crate_blue_front,
				R.drawable.crate_blue_sliding,
				R.drawable.crate_blue_sliding_coins
			),
			MissionGraphic(
				R.drawable.crate_red_backdrop,
				R.drawable.crate_red_base,
				R.drawable.crate_red_front,
				R.drawable.crate_red_sliding,
				R.drawable.crate_red_sliding_coins
			),
			MissionGraphic(
				R.drawable.crate_black_backdrop,
				R.drawable.crate_black_base,
				R.drawable.crate_black_front,
				R.drawable.crate_black_sliding,
				R.drawable.crate_black_sliding_coins
			)
		)

		val SURVEY_GRAPHIC = arrayOf(
			MissionGraphic(
				R.drawable.crate_grey_backdrop,
				R.drawable.crate_grey_base,
				R.drawable.crate_grey_front,
				R.drawable.crate_grey_sliding,
				R.drawable.crate_grey_sliding_coins
			)
		)
	}
}
