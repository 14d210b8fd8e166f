/*
 * Orders tracking records by ascending match score against the transaction's search text, so
 * better matches come first. Scores stay between 0 and 6, so the subtraction cannot overflow.
 */
package belmevo.app.ui.track.module.data;

import java.util.Comparator;

import belmevo.app.trackingdal.TrackingDALModel;

class TrackNoMatchComparator implements Comparator<TrackingDALModel> {
    final TrackSearchDataTransaction transaction;

    TrackNoMatchComparator(TrackSearchDataTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public int compare(TrackingDALModel o1, TrackingDALModel o2) {

        return transaction.task.matchScore(o1, transaction.searchText) - transaction.task.matchScore(o2, transaction.searchText);
    }
}
