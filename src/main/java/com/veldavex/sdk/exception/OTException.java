package com.veldavex.sdk.exception;

/**
 * An SDK error with a numeric code, for example 1005 for an unknown host or 1007 for a response
 * that could not be parsed.
 */
public class OTException extends Exception {
    private final int code;
    private final ErrorLevel level;

    /**
     * The message becomes the exception message. code and level cannot change after construction.
     */
    public OTException(int code, String message, ErrorLevel level) {
        super(message);
        this.code = code;
        this.level = level;
    }

    public int getCode() {
        return code;
    }

    public ErrorLevel getLevel() {
        return level;
    }
}
