package com.weldavik.lib.mvp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts the loading/error overlay over a screen's content. The overlay binds itself to the same
 * ErrorLoadingData, so it shows the spinner or the error and its retry button as the presenter
 * changes state.
 */
public class ErrorLoadingWrapper {
  /**
   * Returns a FrameLayout holding the content (laid out with the given params) and, above it, the
   * overlay filling the whole frame.
   */
  public View wrapLayout(ErrorLoadingData presenter, View root, ViewGroup errorLoadingLayout,
      FrameLayout.LayoutParams params) {
    FrameLayout layout = new FrameLayout(root.getContext());
    // FrameLayout draws children in the order added: the content first, then the overlay over it,
    // sized to the whole frame.
    layout.addView(root, params);
    layout.addView(errorLoadingLayout, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return layout;
  }
}
