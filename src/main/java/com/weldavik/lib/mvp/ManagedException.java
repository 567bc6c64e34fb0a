package com.weldavik.lib.mvp;

/**
 * An error meant to be shown to the user: it names the message resource and the label of the
 * retry button. A resource id of 0 means "none": the exception's own message is shown instead and
 * the retry button keeps its default label.
 */
public class ManagedException extends RuntimeException {
  /**
   * Both ids are fixed at construction. 0 in either means none.
   */
  private final int errorMessageRes;
  private final int retryButtonText;

  public ManagedException(int errorMessageRes, int retryButtonText) {
    this.errorMessageRes = errorMessageRes;
    this.retryButtonText = retryButtonText;
  }

  public int getErrorMessageRes() {
    return errorMessageRes;
  }

  public int getRetryButtonText() {
    return retryButtonText;
  }

  /**
   * The exception's own text, used when no message resource is given.
   */
  public String getErrorMessage() {
    // The same as getMessage, so a subclass that overrides getMessage changes this too.
    return getMessage();
  }
}
