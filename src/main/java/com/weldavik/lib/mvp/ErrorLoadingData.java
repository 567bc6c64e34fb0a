package com.weldavik.lib.mvp;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * View-facing loading and error state. The observable getters let layouts bind to the fields
 * directly, and the two ...FromUi methods are the only callbacks the UI makes back.
 */
public interface ErrorLoadingData {
  /**
   * Observable boolean to get the loading state.
   */
  ObservableBoolean getLoading();

  /**
   * Observable boolean to get the error state.
   */
  ObservableBoolean getError();

  /**
   * Observable boolean to get the state of confirmation. See {@link #getConfirmMessage()} and
   * {@link #getConfirmButtonMessage()} and {@link #confirmFromUi()}.
   */
  ObservableBoolean getConfirm();

  /**
   * Error message to display in UIs. Set to {@code null} for not display.
   */
  ObservableField<String> getErrorMessage();

  /**
   * Confirmation message to display in UIs. Set to {@code null} for not display.
   */
  ObservableField<String> getConfirmMessage();

  /**
   * Observable string to expose a retry button in error state. Set to {@code null} for hide the
   * retry button or to a string to display as message in the button.
   *
   * @see #retryFromUi()
   */
  ObservableField<String> getRetryButtonMessage();

  /**
   * Observable string to expose a confirm button along the {@link #getConfirmMessage()}. Set to
   * {@code null} for display no confirm button.
   *
   * @see #getConfirmMessage()
   */
  ObservableField<String> getConfirmButtonMessage();

  /**
   * Retry the last call that fails with error.
   */
  void retryFromUi();

  /**
   * Send the confirmed signal to the current Model object.
   */
  void confirmFromUi();
}
