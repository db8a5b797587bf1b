// Stand-in for the Firebase Realtime Database client and its server, which no registry here serves: one JSON tree
// in memory, loaded at first use from the file that the system property "database.json" names (empty when unset).
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** The whole tree: maps of children in key order, and leaves. */
    final Map<String, Object> root = newNode();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            String file = System.getProperty("database.json");
            if (file != null) {
                try {
                    instance.root.putAll(newNode(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))));
                } catch (IOException | JSONException e) {
                    throw new IllegalStateException("cannot load " + file, e);
                }
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Integer keys first, by value, then the others by text, as the real server orders them. */
    static Map<String, Object> newNode() {
        return new TreeMap<>((a, b) -> {
            boolean numA = a.matches("-?\\d{1,9}"), numB = b.matches("-?\\d{1,9}");
            return numA && numB ? Integer.compare(Integer.parseInt(a), Integer.parseInt(b))
                    : numA != numB ? (numA ? -1 : 1) : a.compareTo(b);
        });
    }

    private static Map<String, Object> newNode(JSONObject json) throws JSONException {
        Map<String, Object> node = newNode();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            node.put(key, value instanceof JSONObject ? newNode((JSONObject) value) : value);
        }
        return node;
    }


    /** A deep copy, so that a snapshot keeps its value and a written map is not shared with the caller. */
    static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> node = newNode();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            node.put(String.valueOf(e.getKey()), copy(e.getValue()));
        }
        return node;
    }
}
