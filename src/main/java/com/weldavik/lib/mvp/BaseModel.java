package com.weldavik.lib.mvp;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

/**
 * Base Model implementation.
 */
public class BaseModel {
  /**
   * Observable boolean to get the error state.
   */
  public ObservableBoolean error = new ObservableBoolean();

  /**
   * Observable boolean to get the state of confirmation. See {@link #confirmMessage} and
   * {@link #confirmButtonMessage}.
   */
  public ObservableBoolean confirm = new ObservableBoolean();

  /**
   * Error message to display in UIs. Set to {@code null} for not display.
   */
  public ObservableField<String> errorMessage = new ObservableField<>();

  /**
   * Confirmation message to display in UIs. Set to {@code null} for not display.
   */
  public ObservableField<String> confirmMessage = new ObservableField<>();

  /**
   * Observable int to publish request code of the last confirmation.
   */
  public ObservableInt confirmRequestCode = new ObservableInt();

  /**
   * Observable string to expose a retry button in error state. Set to {@code null} for hide the
   * retry button or to a string to display as message in the button.
   */
  public ObservableField<String> retryButtonMessage = new ObservableField<>();

  /**
   * Observable string to expose a confirm button along the {@link #confirmMessage}. Set to
   * {@code null} for display no confirm button.
   *
   * @see #confirmMessage
   */
  public ObservableField<String> confirmButtonMessage = new ObservableField<>();

  /**
   * Class of the last error.
   */
  public Class<Throwable> lastError;
}
