/*
 * Checks TrackingDAL against a freshly named Realm configuration: it saves two records, counts the
 * change notice, and checks the order getAll returns. It then archives one record through an
 * edited copy and update, and runs a case-insensitive query inside executeTransaction. Last, it
 * deletes a record and reads back through new TrackingDAL instances on the same configuration,
 * which shows the writes reached the stored data.
 */
package belmevo.app.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.trackingdal.TrackingDALModel;
import io.realm.Case;
import io.realm.RealmConfiguration;
import io.realm.Sort;

/** The tracking store on the Realm stand-in: add, query, update, delete, and a reopen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackingDALTest {
    /**
     * System.nanoTime in the name gives each test instance its own store, so no earlier records
     * can inflate the counts asserted below.
     */
    private final RealmConfiguration config = new RealmConfiguration.Builder().name("test-" + System.nanoTime()).build();

    /**
     * Builds an unsaved model with only the number, alias and time set; the time (1 or 2 ms since
     * the epoch) is what the ascending sort in the query orders by.
     */
    private static TrackingDALModel model(String trackNo, String alias, long time) {
        TrackingDALModel model = new TrackingDALModel();
        model.setTrackNo(trackNo);
        model.setTrackNoAlias(alias);
        model.setLatestUpdateTime(new Date(time));
        return model;
    }

    @Test
    public void addQueryUpdateDeleteAndReopen() {
        TrackingDAL dal = new TrackingDAL(config);
        AtomicInteger notices = new AtomicInteger();
        // The observer is registered before the save, so the save's notice is counted.
        dal.changes().observe(() -> notices.incrementAndGet());
        // Both models go in one call, and the test expects exactly one notice for it; a save that
        // notified per model would fail the check below.
        dal.save(model("RB123456785CN", "shoes", 1), model("LX000111222GB", "books", 2));
        // Runs the work queued on the main looper so the notice is delivered before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notices.get());

        // The expected order puts LX000111222GB (time 2) before RB123456785CN (time 1), the
        // reverse of the save order, so getAll's ordering is fixed by this check.
        assertEquals(Arrays.asList("LX000111222GB", "RB123456785CN"),
                dal.getAll().stream().map(TrackingDALModel::getTrackNo).collect(java.util.stream.Collectors.toList()));

        TrackingDALModel copy = dal.getByTrackNo("RB123456785CN");
        copy.setArchived(true);
        assertTrue(dal.getArchivedTracks().isEmpty()); // a read gives a copy: unchanged until saved
        // After the update, RB123456785CN is the only archived track, which leaves LX000111222GB
        // as the single active one checked next.
        dal.update(new TrackingDALModel[]{copy});
        assertEquals("RB123456785CN", dal.getArchivedTracks().get(0).getTrackNo());
        assertEquals(1, dal.getActiveTrackings().size());

        // A one-element array lets the lambda hand out its result, since a captured local must be
        // effectively final; a generic array can only be made raw.
        List<TrackingDALModel>[] found = new List[1];
        // "lx0" ignoring case matches LX000111222GB's number, and "SHOES" ignoring case matches
        // the other record's alias "shoes". So both rows match, and the ascending time sort puts
        // RB123456785CN (time 1) first.
        dal.executeTransaction(realm -> found[0] = dal.toList(realm.where(TrackingDALModel.class)
                .contains("trackNo", "lx0", Case.INSENSITIVE).or()
                .contains("trackNoAlias", "SHOES", Case.INSENSITIVE)
                .sort("latestUpdateTime", Sort.ASCENDING).findAll()));
        assertEquals(2, found[0].size());
        assertEquals("RB123456785CN", found[0].get(0).getTrackNo());

        // Deletes the record that findByTrackNo returns for that number.
        dal.delete(dal.findByTrackNo("LX000111222GB"));
        // A new TrackingDAL on the same configuration no longer finds the deleted track.
        assertNull(new TrackingDAL(config).findTrack("LX000111222GB"));
        // The record that was not deleted keeps its alias when read through another new instance.
        assertEquals("shoes", new TrackingDAL(config).getModelByTrackNo("RB123456785CN").getTrackNoAlias());
    }
}
