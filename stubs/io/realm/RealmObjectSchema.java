// A stand-in for the Realm database library (its native code cannot load here), written from the
// app's callers: only the members the app calls. Objects are kept in memory per configuration name.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/** The fields of one stored class. */
public class RealmObjectSchema {
    final Map<String, Class<?>> fields = new LinkedHashMap<>();

    RealmObjectSchema(Class<?> type) {
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                fields.put(field.getName(), field.getType());
            }
        }
    }

    public RealmObjectSchema addField(String name, Class<?> type) {
        if (fields.containsKey(name)) {
            throw new IllegalArgumentException("Field already exists: " + name);
        }
        fields.put(name, type);
        return this;
    }
}
