/*
 * Holds the search history list shown below the search box. It loads entries from the store that
 * DealDependencies supplies, both on creation and after each query change, and pairs each entry
 * with this view model. While the query is non-empty it shows an empty list. A confirmed result
 * for request 20002 with ACTION_TYPE 1 empties both the store and the list.
 */
package belmevo.app.ui.deal.module.history;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.ui.deal.di.DealDependencies;
import belmevo.app.uikit.activityandfragment.search.viewmodel.QueryListener;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.history.SearchHistoryStore;

public class DealSearchHistoryModuleViewModel extends ModuleViewModel<List<BindingPair<DealSearchHistoryModuleViewModel, String>>>
        implements QueryListener {

    private final SearchHistoryStore historyStore;
    private String keyword;

    public DealSearchHistoryModuleViewModel() {
        historyStore = DealDependencies.getInstance().getPreferences();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        refreshHistory();
    }

    /**
     * 根据条件刷新
     */
    private void refreshHistory() {
        // TextUtils.isEmpty treats null as empty, so before any query arrives the full history is
        // shown.
        if (TextUtils.isEmpty(keyword)) {
            //刷新出来
            ArrayList<String> history = historyStore.getAll();
            List<BindingPair<DealSearchHistoryModuleViewModel, String>> pairs = new ArrayList<>();
            for (String item : history) {
                pairs.add(new BindingPair<>(this, item));
            }
            data.set(new ArrayList<>(pairs));
        } else {
            //不显示历史记录
            data.set(new ArrayList<BindingPair<DealSearchHistoryModuleViewModel, String>>());
        }
    }

    @Override
    public void onQueryChanged(String s) {
        //根据条件刷新数据
        keyword = s;
        // The keyword is stored first because refreshHistory reads it to choose between the full
        // list and an empty one.
        refreshHistory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 20002: {
                // With a default of -1, an intent that lacks ACTION_TYPE never clears the history.
                if (intent.getIntExtra("ACTION_TYPE", -1) == 1) {
                    //删除历史记录
                    clearHistory();
                }
            }
            break;
            default:
                break;
        }

    }

    private void clearHistory() {
        // The list is set to empty directly rather than reloaded from the cleared store.
        historyStore.clear();
        data.set(new ArrayList<BindingPair<DealSearchHistoryModuleViewModel, String>>());
    }
}
