/*
 * Reads a search query from a launch intent, records it for analytics and search history, and
 * keeps it in `queryText`. It also creates two search data sources lazily and releases them on
 * destroy. `handleIntent` takes the query from the "text" parameter of a VIEW intent's URI. For
 * any other intent it takes the "text" extra, plus an optional "type" extra that goes into the
 * static `searchType`. `getTracker` and `getSubmitter` each build their data source once, on first
 * call, passing this view model.
 */
package belmevo.app.ui.deal.page.searchresult.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.ui.deal.common.utils.logging.DealAnalytics;
import belmevo.app.ui.deal.page.searchresult.viewmodel.datasource.LinkSearchDataSource;
import belmevo.app.ui.deal.page.searchresult.viewmodel.datasource.ProductSearchDataSource;
import belmevo.app.uikit.framework.toolbox.InstanceUtils;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.manager.ServiceLocator;

public class DealSearchResultViewModel extends MVVMViewModel {
    private LinkSearchDataSource tracker;
    private ProductSearchDataSource submitter;

    /**
     * Marked for instance-state handling; `handleIntent` sets it only after a non-empty query has
     * been recorded.
     */
    @InstanceUtils.InstanceStateField
    public String queryText;

    public SingleUIEvent<String> toastEvent = new SingleUIEvent<>();

    /**
     * Static, so one value is shared by every instance. It starts at 3 and changes only through a
     * non-VIEW intent that carries a "type" extra; without that extra the current value is kept,
     * so a type from an earlier intent persists.
     */
    public static int searchType = 3;

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);

        // Each data source exists only if its getter was called, so both are null-checked before
        // release.
        if(tracker != null){
            tracker.release();
        }

        if(submitter != null){
            submitter.release();
        }
    }


    @Override
    public boolean handleIntent(Bundle savedInstanceState, Intent intent) {
        if(intent == null){
            return false;
        }

        String action = intent.getAction();
        Uri uri = intent.getData();

        String queryText;
        // A VIEW intent without data falls through to the extras branch, just like any other
        // action.
        if(Intent.ACTION_VIEW.equals(action) && uri != null){
            queryText = uri.getQueryParameter("text");

        } else {
            queryText = intent.getStringExtra("text");
            searchType = intent.getIntExtra("type",searchType);
        }

        // A null or empty query returns false before anything is tracked, leaving `queryText`
        // unchanged.
        if(TextUtils.isEmpty(queryText)){
            return false;
        }

        EventTracker.track("Deal-搜索内容",queryText == null?"":queryText);
        DealAnalytics.setSearchTerm(queryText);

        ServiceLocator.ThemeManager.getInstance().recordSearch(queryText);

        // Stored only after tracking, analytics and search history have all received the same
        // query.
        this.queryText = queryText;

        return true;
    }

    public LinkSearchDataSource getTracker(){
        if(tracker == null){
            tracker = new LinkSearchDataSource(this);
        }
        return tracker;
    }

    public ProductSearchDataSource getSubmitter(){
        if(submitter == null){
            submitter = new ProductSearchDataSource(this);
        }
        return submitter;
    }

}
