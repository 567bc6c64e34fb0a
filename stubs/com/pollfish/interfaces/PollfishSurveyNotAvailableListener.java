// Stand-in for the Pollfish SDK's PollfishSurveyNotAvailableListener: called when no survey is found.
package com.pollfish.interfaces;

public interface PollfishSurveyNotAvailableListener {
    void onPollfishSurveyNotAvailable();
}
