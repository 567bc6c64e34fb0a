// Stand-in for the Pollfish SDK's PollfishSurveyReceivedListener: called when a survey is ready to show.
package com.pollfish.interfaces;

public interface PollfishSurveyReceivedListener {
    void onPollfishSurveyReceived(boolean playfulSurvey, int surveyPrice);
}
