/*
 * Builds game screens by wrapping a content view in an error and loading wrapper and adding a
 * small banner, then fills that banner with a native ad. wrapLayout builds the view tree. renderAd
 * later finds the banner by the banner_layout id in the activity, so a view with that id must
 * already be attached when the ad arrives.
 */
package com.weldavik.games

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.weldavik.games.databinding.GameBannerSmallBinding
import com.weldavik.lib.mvp.ErrorLoadingData
import com.weldavik.lib.mvp.ErrorLoadingWrapper
import com.weldavik.mediation.AdPlacement
import com.weldavik.mediation.NativeAdManager
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class GameLayoutManager @Inject constructor(
		private val errorLoadingWrapperCreator: ErrorLoadingWrapperCreator,
		private val nativeAdManager: NativeAdManager
) {

	fun createErrorLoadingWrapper(activity: Activity, presenter: ErrorLoadingData): ViewGroup
			= errorLoadingWrapperCreator.createErrorLoadingWrapper(activity, presenter)

	fun  wrapLayout(activity: Activity, errorLoadingWrapper: ErrorLoadingWrapper, presenter: ErrorLoadingData, root: View): View {
		val pxHeight = activity.resources.getDimensionPixelSize(R.dimen.banner_height)
		val errorLoadingLayout = createErrorLoadingWrapper(activity, presenter)
		val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		// The bottom margin equals banner_height, so the wrapped content stops above a bottom
		// strip of that many pixels.
		params.bottomMargin = pxHeight
		val contentView = errorLoadingWrapper.wrapLayout(presenter, root, errorLoadingLayout, params) as ViewGroup
		// With attachToRoot true, the banner is added as the last child of contentView, after the
		// wrapped content.
		GameBannerSmallBinding.inflate(activity.layoutInflater, contentView, true)
		return contentView
	}

	/**
	 * The default animator only makes the banner visible. The result is the subscription's
	 * Disposable, which the caller can dispose to drop a pending ad.
	 */
	fun renderAd(activity: Activity, animator: (View) -> Unit = { it.visibility = View.VISIBLE }) =
		nativeAdManager.getAd(activity, object : AdPlacement {
			override fun maxDurationInSeconds(): Int {
				return 30
			}
		})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					val root = activity.findViewById<View>(R.id.banner_layout)
					animator(root)
					// Errors are only logged at debug level, so a failed ad leaves the banner
					// untouched.
					it.init(root)
				}, {
					Timber.d(it)
				})
}
