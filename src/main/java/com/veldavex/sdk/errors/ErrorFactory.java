/*
 * Builds SDK exceptions from a code, message and level; the parsers and URL builder raise errors
 * through it.
 */
package com.veldavex.sdk.errors;

import com.veldavex.sdk.exception.ErrorLevel;
import com.veldavex.sdk.exception.OTException;

public class ErrorFactory {

    public static OTException create(int code, String message, ErrorLevel level) {
        return new OTException(code, message, level);
    }
}
