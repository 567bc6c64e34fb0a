// Stand-in for Firebase Realtime Database's com.google.firebase.database.Transaction (not served): the handler a
// DatabaseReference's runTransaction calls, and the result that commits the handler's data.
package com.google.firebase.database;

public class Transaction {

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {
        final MutableData data;

        private Result(MutableData data) {
            this.data = data;
        }
    }

    public static Result success(MutableData resultData) {
        return new Result(resultData);
    }
}
