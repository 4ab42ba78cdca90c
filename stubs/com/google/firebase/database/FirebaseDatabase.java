// Stand-in for the Firebase Realtime Database (a server that can't be had here): an in-memory store
// that keeps each value set under its path, such as "Users/<uid>/Clicks", in values.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    public final Map<String, Object> values = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(values, "");
    }
}
