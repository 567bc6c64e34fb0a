// Stand-in for Firebase Realtime Database's com.google.firebase.database.MutableData (not served): the value of a node
// as a transaction sees it and changes it (mapped to and from JSON with Gson).
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class MutableData {

    JsonElement value;
    private final Gson gson;

    MutableData(JsonElement value, Gson gson) {
        this.value = value;
        this.gson = gson;
    }

    /** The value as an instance of the class, or null when the node has none. */
    public <T> T getValue(Class<T> valueType) {
        return value == null || value instanceof JsonNull ? null : gson.fromJson(value, valueType);
    }

    /** The value as maps, lists, strings, numbers and booleans, or null. */
    public Object getValue() {
        // Every number comes back as a Double here. The real SDK gives whole numbers as Long.
        return getValue(Object.class);
    }

    /** A null value removes the node when the transaction commits. */
    public void setValue(Object newValue) {
        value = newValue == null ? null : gson.toJsonTree(newValue);
    }
}
