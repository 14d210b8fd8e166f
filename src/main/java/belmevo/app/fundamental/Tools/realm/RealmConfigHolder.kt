/*
 * Holds the single Realm configuration: the file name, the migration, schema version 2, and
 * queries and writes allowed on the UI thread.
 */
package belmevo.app.fundamental.Tools.realm

import io.realm.RealmConfiguration

object RealmConfigHolder {
    private const val REALM_NAME = "shipmentapp.realm"

    /**
     * Realm 配置
     */
    @JvmStatic
    val realmConfig: RealmConfiguration = RealmConfiguration.Builder().name(REALM_NAME).migration(AppRealmMigration()).schemaVersion(2)
            .allowQueriesOnUiThread(true).allowWritesOnUiThread(true).build()
}
