// A stand-in for the Realm database library (its native code cannot load here), written from the
// app's callers: only the members the app calls. Objects are kept in memory per configuration name.
package io.realm;

/** What a migration sees: the stored schema, by class name. */
public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
