// A stand-in for the Realm database library (its native code cannot load here), written from the
// app's callers: only the members the app calls. Objects are kept in memory per configuration name.
package io.realm;

/** Brings stored data from an older schema version up to the configuration's. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
