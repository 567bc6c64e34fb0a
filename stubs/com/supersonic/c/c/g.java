// Stand-in for the Supersonic SDK's error type, under the unreadable name com.supersonic.c.c.g the app calls.
package com.supersonic.c.c;

public class g {

    private final int code;
    private final String message;

    public g(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "errorCode:" + code + ", errorMessage:" + message;
    }
}
