// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseReference (not served): a path in the
// FirebaseDatabase stand-in's tree. A transaction runs its handler on the caller's thread under the database's lock,
// so concurrent transactions on a node never lose an update; listeners and onComplete are called on the main thread,
// as the real SDK calls them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) childPath.add(key);
        }
        return new DatabaseReference(database, childPath);
    }

    private String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(key(), database.read(path), database.gson);
        onMainThread(() -> listener.onDataChange(snapshot));
    }

    public void runTransaction(Transaction.Handler handler) {
        DatabaseError error = null;
        boolean committed = false;
        JsonElement value;
        // The handler runs once, on the caller's thread. The real SDK runs it on its own thread
        // and may call it again on a conflict.
        synchronized (database) {
            MutableData data = new MutableData(database.read(path), database.gson);
            try {
                database.write(path, handler.doTransaction(data).data.value);
                committed = true;
            } catch (RuntimeException e) {
                error = DatabaseError.fromException(e);
            }
            value = database.read(path);
        }
        DatabaseError reported = error;
        boolean done = committed;
        DataSnapshot snapshot = new DataSnapshot(key(), value, database.gson);
        onMainThread(() -> handler.onComplete(reported, done, snapshot));
    }

    private static void onMainThread(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
