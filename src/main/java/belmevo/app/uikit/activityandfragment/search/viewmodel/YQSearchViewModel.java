/*
 * Holds the search text and the module view models shown for it, and forwards each settled query
 * to the modules that implement QueryListener. Every change to query cancels the pending forward
 * and schedules it again. The delay is 500 ms while typing, and zero when the text is empty or was
 * just set from an intent. handleIntent sets searching before setting query, so an intent's text
 * is forwarded without delay.
 */
package belmevo.app.uikit.activityandfragment.search.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.Observable;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.Tools.ToolsHelper;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class YQSearchViewModel extends MVVMViewModel {

    /**
     * 查询的文本
     */
    public final YQObservableString query = new YQObservableString();

    /**
     * 实际展示的内容
     */
    public final List<ModuleViewModel> modules = new ArrayList<>();


    /**
     * This is set before an intent-driven query change and reset after the next forward runs;
     * while it is true the forward is scheduled with zero delay.
     */
    private boolean searching;
    private Runnable searchRunnable;

    public YQSearchViewModel(List<ModuleViewModel> moduleModels) {
        // 添加module
        modules.addAll(moduleModels);

        searchRunnable = new Runnable() {
            @Override
            public void run() {
                String query = YQSearchViewModel.this.query.get();
                for (ModuleViewModel viewModel : modules) {
                    if (viewModel instanceof QueryListener) {
                        ((QueryListener) viewModel).onQueryChanged(query);
                    }
                }
                // Cleared after forwarding, so later typing is delayed again.
                YQSearchViewModel.this.searching = false;
            }
        };

        // 输入变化时延迟查询
        query.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ToolsHelper.removeCallbacks(searchRunnable);
                // Example: typing "a" then "ab" within 500 ms cancels the first run, so only "ab"
                // is forwarded. Clearing the text to "" is forwarded at once.
                int delay = !TextUtils.isEmpty(YQSearchViewModel.this.query.get()) && !searching ? 500 : 0;
                ToolsHelper.postDelayed(searchRunnable, delay);
            }
        });
    }

    @Override
    public boolean handleIntent(Bundle savedInstanceState, Intent intent) {
        if (intent == null) {
            return false;
        }
        String action = intent.getAction();
        Uri data = intent.getData();
        String queryText = "";
        // A VIEW intent carrying a URI supplies the text query parameter. Any other intent
        // supplies the "text" extra, which SearchNavigator sets.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            queryText = data.getQueryParameter("text");
        } else {
            queryText = intent.getStringExtra("text");
        }
        // A missing parameter or extra gives null, which becomes "" so query never holds null from
        // here.
        queryText = TextUtils.isEmpty(queryText) ? "" : queryText;
        searching = true;
        query.set(queryText);
        return true;
    }

    public void handleNewIntent(Intent intent) {
        searching = true;
        if (!handleIntent(new Bundle(), intent)) {
            // A null intent is the only case where handleIntent returns false, and it posts
            // navigation code 1.
            this.navigationEvent.postCode(1);
        }
    }
}
