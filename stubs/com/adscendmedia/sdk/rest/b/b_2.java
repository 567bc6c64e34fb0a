// Stand-in for the AdscendMedia SDK's offers listener, under the unreadable name com.adscendmedia.sdk.rest.b.b_2 the
// app calls: onSuccess gets a List<Offer>, onFailure the error text.
package com.adscendmedia.sdk.rest.b;

public interface b_2 {
    void onSuccess(int statusCode, Object response, int offerwallId);

    void onFailure(int statusCode, Object response);
}
