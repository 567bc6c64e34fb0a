// Stand-in for Firebase Realtime Database's com.google.firebase.database.DataSnapshot (not served): a copy of a node of
// the FirebaseDatabase stand-in's tree, read back into objects with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final JsonElement value;
    private final Gson gson;

    DataSnapshot(String key, JsonElement value, Gson gson) {
        this.key = key;
        this.value = value;
        this.gson = gson;
    }

    public String getKey() {
        return key;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(child.getKey(), child.getValue(), gson));
            }
        }
        return children;
    }

    /** The node as an instance of the class, or null when the node has no value. */
    public <T> T getValue(Class<T> valueType) {
        // Gson maps the node by fields here, not by the getters and public fields the real SDK
        // uses.
        return value == null || value instanceof JsonNull ? null : gson.fromJson(value, valueType);
    }
}
