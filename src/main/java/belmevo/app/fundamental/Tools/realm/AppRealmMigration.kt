/*
 * Realm migration that brings schema version 1 up to 2 by adding a Date field named
 * latestTrackTime to TrackingDALModel.
 */
package belmevo.app.fundamental.Tools.realm

import io.realm.DynamicRealm
import belmevo.app.fundamental.Tools.realm.RealmMigration
import java.util.Date

class AppRealmMigration: RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        var oldV = oldVersion

        if (oldV == 1L) {
            // If TrackingDALModel is absent from the schema, no field is added.
            realm.schema.get("TrackingDALModel")?.apply {
                addField("latestTrackTime", Date::class.java)
            }
            oldV++
        }
    }
}
