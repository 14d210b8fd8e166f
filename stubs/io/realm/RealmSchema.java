// A stand-in for the Realm database library (its native code cannot load here), written from the
// app's callers: only the members the app calls. Objects are kept in memory per configuration name.
package io.realm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new ConcurrentHashMap<>();

    /** The schema of a stored class, or null when no object of it was ever stored. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    RealmObjectSchema of(Class<?> type) {
        return classes.computeIfAbsent(type.getSimpleName(), name -> new RealmObjectSchema(type));
    }
}
