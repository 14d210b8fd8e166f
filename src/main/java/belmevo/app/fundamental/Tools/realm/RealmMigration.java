package belmevo.app.fundamental.Tools.realm;

/**
 * The app's migration step type; RealmConfiguration.Builder.migration takes it as a Realm migration.
 */
public interface RealmMigration extends io.realm.RealmMigration {
}
