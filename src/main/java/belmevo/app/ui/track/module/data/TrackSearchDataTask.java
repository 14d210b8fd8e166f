/*
 * Owns one search. It gathers the database, tag searcher and repository from TrackComponent and
 * runs a TrackSearchDataTransaction on the database. It also scores records so the transaction can
 * sort them. The transaction reads the cancelled flag and calls back through callback via
 * SearchResultDelivery.
 */
package belmevo.app.ui.track.module.data;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import belmevo.app.commonbusinesslayer.tracking.repository.TrackingRepository;
import belmevo.app.fundamental.Tools.ResultCallback;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.index.IdSearcher;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.component.TrackComponent;

public class TrackSearchDataTask {
    final TrackingRepository detailProvider;
    final ResultCallback<List<BindingPair<TrackingDALModel, Map<String, String>>>> callback;
    final IdSearcher tagProvider ;
    final TrackingDAL database;

    /**
     * Set by cancel() and read by the transaction after sorting, before it builds and posts
     * results.
     */
    boolean cancelled = false;

    TrackSearchDataTask(ResultCallback<List<BindingPair<TrackingDALModel, Map<String, String>>>> callback) {
        this.callback = callback;
        TrackComponent trackComponent = TrackComponent.getInstance();
        database = trackComponent.getDatabase();
        tagProvider =  trackComponent.getIdSearcher();
        detailProvider = trackComponent.getRepository();
    }

    // Lower score means a better match.
    final int matchScore(TrackingDALModel t, String query) {
        // Number, alias and query are lowercased with a fixed locale, so matching does not depend
        // on the device language. A null alias becomes empty.
        String n = t.getTrackNo();
        String a = t.getTrackNoAlias();
        n = n.toLowerCase(Locale.ENGLISH);
        a = a == null ? "" : a.toLowerCase(Locale.ENGLISH);
        query = query.toLowerCase(Locale.ENGLISH);

        //运单号直接匹配
        if (n.startsWith(query)) {
            return 0;
        }
        //备注
        if (a.startsWith(query)) {
            return 1;
        }
        //空格分开但是这个单词开始匹配
        if (a.matches(String.format(".*\\s+%s.*(\\s.*)*", Pattern.quote(query)))) {
            // Reached when the alias contains whitespace followed by the query. Example: alias
            // "blue box" and query "bo" fail the prefix test but match here, giving 3.
            // Pattern.quote makes characters such as '.' in the query match literally.
            return 3;
        }
        //运单号中间匹配
        if (n.contains(query)) {
            // Example: number "AB123" with query "b12" has no prefix or alias match, but "ab123"
            // contains "b12", giving 4.
            return 4;
        }

        //备注中间配置
        if (a.contains(query)) {
            return 5;
        }

        //其他
        return 6;
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * Each call wraps the text in a new transaction for the database helper. Results reach
     * callback only if cancel() has not been called by the time the transaction checks the flag.
     */
    public void search(String text) {
        database.executeTransaction(new TrackSearchDataTransaction(this, text));
    }
}
