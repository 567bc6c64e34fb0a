// Stand-in for the Appnext SDK's AppnextAdRequest: how many native ads one load asks for.
package com.appnext.appnextsdk.API;

public class AppnextAdRequest {

    private int count = 1;

    public AppnextAdRequest setCount(int count) {
        this.count = count;
        return this;
    }

    public int getCount() {
        return count;
    }
}
