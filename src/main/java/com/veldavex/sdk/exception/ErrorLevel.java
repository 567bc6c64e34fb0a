/*
 * Severity attached to each OTException; ERROR is the only level defined.
 */
package com.veldavex.sdk.exception;

public enum ErrorLevel {
    ERROR
}
