// Stand-in for the Pollfish SDK's PollfishClosedListener: called when the survey panel closes.
package com.pollfish.interfaces;

public interface PollfishClosedListener {
    void onPollfishClosed();
}
