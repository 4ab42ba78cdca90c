// Stand-in for a Firebase Realtime Database reference (a server that can't be had here): a path in FirebaseDatabase's store.
package com.google.firebase.database;

import java.util.Map;

public class DatabaseReference {
    private final Map<String, Object> values;
    private final String path;

    DatabaseReference(Map<String, Object> values, String path) {
        this.values = values;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(values, path.isEmpty() ? name : path + "/" + name);
    }

    public void setValue(Object value) {
        values.put(path, value);
    }
}
