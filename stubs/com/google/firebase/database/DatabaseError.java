// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseError (not served): why a read or a
// transaction failed; the FirebaseDatabase stand-in reports one when a transaction handler throws.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;
    private final Throwable cause;

    private DatabaseError(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError("the transaction handler threw " + e, e);
    }

    public RuntimeException toException() {
        return new RuntimeException("Firebase Database error: " + message, cause);
    }
}
