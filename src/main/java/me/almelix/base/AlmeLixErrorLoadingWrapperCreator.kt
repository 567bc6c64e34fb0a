package me.almelix.base

import android.app.Activity
import android.view.ViewGroup

import com.weldavik.games.ErrorLoadingWrapperCreator
import com.weldavik.lib.mvp.ErrorLoadingData

import me.almelix.databinding.ErrorLoadingWrapperBinding

/**
 * Inflates the app's loading/error overlay (layout error_loading_wrapper) bound to the screen's
 * presenter, which ErrorLoadingWrapper then lays over the content.
 */
class AlmeLixErrorLoadingWrapperCreator : ErrorLoadingWrapperCreator {

    override fun createErrorLoadingWrapper(activity: Activity, data: ErrorLoadingData): ViewGroup {
        val binding = ErrorLoadingWrapperBinding.inflate(activity.layoutInflater)
        // The overlay's views follow the presenter's loading and error fields through the binding.
        binding.presenter = data
        // The cast holds only while the layout's root is a ViewGroup.
        return binding.root as ViewGroup
    }
}
