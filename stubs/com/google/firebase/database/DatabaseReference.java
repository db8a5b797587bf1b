// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a path into the in-memory tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, (path + "/" + pathString).replaceAll("^/+|/+$", "").replaceAll("/+", "/"));
    }

    /** Answers later on the main looper, never inside this call, as the real client does. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot()));
    }

    /**
     * Completes at once from memory; the real client answers later.
     */
    public Task<DataSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        if (path.isEmpty()) {
            database.root.clear();
            database.root.putAll((Map<String, Object>) FirebaseDatabase.copy(value));
            return Tasks.forResult(null);
        }
        Map<String, Object> node = database.root;
        String[] keys = path.split("/");
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = node.get(keys[i]);
            if (!(next instanceof Map)) {
                next = FirebaseDatabase.newNode();
                node.put(keys[i], next);
            }
            node = (Map<String, Object>) next;
        }
        // Null stays stored under the key here; the real client deletes the node instead.
        node.put(keys[keys.length - 1], FirebaseDatabase.copy(value));
        return Tasks.forResult(null);
    }

    private DataSnapshot snapshot() {
        DataSnapshot root = new DataSnapshot(null, FirebaseDatabase.copy(database.root));
        return path.isEmpty() ? root : root.child(path);
    }
}
