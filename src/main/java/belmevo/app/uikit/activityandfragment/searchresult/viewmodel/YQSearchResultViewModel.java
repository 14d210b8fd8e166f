/*
 * Holds the search-results page's query and its module view models. handleIntent takes the query
 * from the intent and stores it, returning false when there is none. onLifecycleCreate then hands
 * that query to each module that implements QueryListener. The constructor copies the module list,
 * so later changes to the caller's list don't reach this page.
 */
package belmevo.app.uikit.activityandfragment.searchresult.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.uikit.activityandfragment.search.viewmodel.QueryListener;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

/**
 * The results page: the query it was opened with (extra "text", or ACTION_VIEW "?text="), which every module
 * gets once the page is created.
 */
public class YQSearchResultViewModel extends MVVMViewModel {
    public final YQObservableString query = new YQObservableString();

    public final List<ModuleViewModel> modules = new ArrayList<>();

    public YQSearchResultViewModel(List<ModuleViewModel> moduleModels) {
        modules.addAll(moduleModels);
    }

    /** An intent without a query finishes the page. */
    @Override
    public boolean handleIntent(Bundle savedInstanceState, Intent intent) {
        if (intent == null) {
            return false;
        }
        Uri data = intent.getData();
        // For ACTION_VIEW with a data Uri, the query is its text parameter, so "...?text=shoes"
        // gives "shoes". Any other intent, including ACTION_VIEW without data, uses the string
        // extra "text".
        String queryText = Intent.ACTION_VIEW.equals(intent.getAction()) && data != null
                ? data.getQueryParameter("text") : intent.getStringExtra("text");
        // Null and empty strings both count as no query.
        if (TextUtils.isEmpty(queryText)) {
            return false;
        }
        query.set(queryText);
        return true;
    }

    @Override
    public void onLifecycleCreate(LifecycleOwner owner) {
        for (ModuleViewModel module : modules) {
            // Modules that don't implement QueryListener are skipped.
            if (module instanceof QueryListener) {
                ((QueryListener) module).onQueryChanged(query.get());
            }
        }
    }
}
