package com.weldavik.lib.mvp

import android.databinding.ObservableBoolean
import android.databinding.ObservableField

/**
 * View-facing loading and error state. The observable getters let layouts bind to the fields
 * directly, and the two ...FromUi methods are the only callbacks the UI makes back.
 */
interface ErrorLoadingData {
  /**
   * Observable boolean to get the loading state.
   */
  val loading: ObservableBoolean

  /**
   * Observable boolean to get the error state.
   */
  val error: ObservableBoolean

  /**
   * Observable boolean to get the state of confirmation. See {@link #getConfirmMessage()} and
   * {@link #getConfirmButtonMessage()} and {@link #confirmFromUi()}.
   */
  val confirm: ObservableBoolean

  /**
   * Error message to display in UIs. Set to {@code null} for not display.
   */
  val errorMessage: ObservableField<String>

  /**
   * Confirmation message to display in UIs. Set to {@code null} for not display.
   */
  val confirmMessage: ObservableField<String>

  /**
   * Observable string to expose a retry button in error state. Set to {@code null} for hide the
   * retry button or to a string to display as message in the button.
   *
   * @see #retryFromUi()
   */
  val retryButtonMessage: ObservableField<String>

  /**
   * Observable string to expose a confirm button along the {@link #getConfirmMessage()}. Set to
   * {@code null} for display no confirm button.
   *
   * @see #getConfirmMessage()
   */
  val confirmButtonMessage: ObservableField<String>

  /**
   * Retry the last call that fails with error.
   */
  fun retryFromUi()

  /**
   * Send the confirmed signal to the current Model object.
   */
  fun confirmFromUi()
}
