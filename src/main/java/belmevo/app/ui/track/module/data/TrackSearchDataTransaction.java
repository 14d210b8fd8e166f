/*
 * Database transaction that fetches tracking records whose number or alias contains the search
 * text, ignoring case, or whose tag type is among the ids the tag searcher returns for that text.
 * Records come back newest-updated first and are then reordered by match score. Each record is
 * then paired with repository details and posted back to the task's callback.
 */
package belmevo.app.ui.track.module.data;

import io.realm.Case;
import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.Tools.ToolsHelper;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.trackingdal.TrackingDALModel;

class TrackSearchDataTransaction implements Realm.Transaction {
    final TrackSearchDataTask task;
    final String searchText;

    TrackSearchDataTransaction(TrackSearchDataTask task, String searchText) {
        this.task = task;
        this.searchText = searchText;
    }

    @Override
    public void execute(Realm realm) {

        List<TrackingDALModel> query = task.database.toList(
                realm.where(TrackingDALModel.class)
                        .contains("trackNo", searchText, Case.INSENSITIVE).or()
                        .contains("trackNoAlias", searchText, Case.INSENSITIVE).or()
                        .in("tagType", task.tagProvider.searchIds(searchText).toArray(new Integer[0])).sort("latestUpdateTime", Sort.DESCENDING)
                        .findAll());

        // Collections.sort is stable, so records with equal scores keep the newest-first order
        // from the query. For example, two records that both score 4 stay in latestUpdateTime
        // order.
        Collections.sort(query, new TrackNoMatchComparator(this));


        // Checked after sorting and before the per-record detail lookups, so a task cancelled by
        // then skips those lookups and posts nothing.
        if (task.cancelled) {
            return;
        }

        List<BindingPair<TrackingDALModel, Map<String, String>>> result = new ArrayList<>();

        for (TrackingDALModel t : query) {
            BindingPair<TrackingDALModel, Map<String, String>> data = BindingPair.of(t, task.detailProvider.getDetails(t));
            result.add(data);
        }
        ToolsHelper.post(new SearchResultDelivery(this, result));

    }
}
