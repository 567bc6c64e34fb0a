// Stand-in for Firebase Realtime Database's com.google.firebase.database.FirebaseDatabase (not served): one in-memory
// JSON tree, which lives as long as the Application (a new, empty one under each Robolectric test). Values are mapped
// to and from JSON with Gson, so an object is stored by its fields. Reads, writes and transactions take the database's
// lock, so transactions from many threads are atomic.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Application application = ActivityThread.currentApplication();
    final Gson gson = new Gson();
    private final JsonObject root = new JsonObject();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null || instance.application != ActivityThread.currentApplication()) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    /** A copy of the value at path, or null when there is none. */
    synchronized JsonElement read(List<String> path) {
        JsonElement node = root;
        for (String key : path) {
            if (!node.isJsonObject()) return null;
            node = node.getAsJsonObject().get(key);
            if (node == null) return null;
        }
        return node.deepCopy();
    }

    /** Sets the value at path, making the parents it needs; a null value removes the node. */
    synchronized void write(List<String> path, JsonElement value) {
        if (path.isEmpty()) {
            for (String key : root.keySet().toArray(new String[0])) root.remove(key);
            if (value != null && value.isJsonObject()) {
                for (String key : value.getAsJsonObject().keySet()) root.add(key, value.getAsJsonObject().get(key));
            }
            return;
        }
        JsonObject parent = root;
        for (String key : path.subList(0, path.size() - 1)) {
            JsonElement child = parent.get(key);
            if (child == null || !child.isJsonObject()) {
                if (value == null || value instanceof JsonNull) return;
                child = new JsonObject();
                parent.add(key, child);
            }
            parent = child.getAsJsonObject();
        }
        String last = path.get(path.size() - 1);
        // Empty objects stay in this tree, so such a node reads as {}. The real database keeps no
        // empty node and reads it as null.
        if (value == null || value instanceof JsonNull) parent.remove(last);
        else parent.add(last, value);
    }
}
