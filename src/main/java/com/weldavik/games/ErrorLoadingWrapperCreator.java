/*
 * Builds a ViewGroup wrapper for an Activity from the given ErrorLoadingData.
 */
package com.weldavik.games;

import android.app.Activity;
import android.view.ViewGroup;

import com.weldavik.lib.mvp.ErrorLoadingData;

public interface ErrorLoadingWrapperCreator {
    ViewGroup createErrorLoadingWrapper(Activity activity, ErrorLoadingData data);
}
