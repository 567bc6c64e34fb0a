// Stand-in for the Supersonic SDK's offerwall listener, under the unreadable name com.supersonic.c.e.k the app calls.
package com.supersonic.c.e;

import com.supersonic.c.c.g;

public interface k {
    void onOfferwallInitSuccess();

    void onOfferwallInitFail(g error);

    void onOfferwallOpened();

    void onOfferwallShowFail(g error);

    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onGetOfferwallCreditsFail(g error);

    void onOfferwallClosed();
}
