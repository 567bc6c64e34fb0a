package com.weldavik.lib.mvp;

import com.weldavik.lib.R;

/**
 * Throw this exception to indicate that there is not a network connection.
 */
public class ConnectionNotAvailableException extends ManagedException {
  /**
   * Supplies the connection error message and a reconnect label, which suits a retry button.
   */
  public ConnectionNotAvailableException() {
    super(R.string.connection_error_message, R.string.reconnect);
  }
}
