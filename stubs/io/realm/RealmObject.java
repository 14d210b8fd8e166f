// A stand-in for the Realm database library (its native code cannot load here), written from the
// app's callers: only the members the app calls. Objects are kept in memory per configuration name.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** Deletes an object that a query of an open store found. */
    public static <E extends RealmModel> void deleteFromRealm(E object) {
        Realm.deleteStored(object);
    }
}
