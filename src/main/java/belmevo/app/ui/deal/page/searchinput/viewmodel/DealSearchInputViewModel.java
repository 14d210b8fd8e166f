/*
 * Holds the search input state: the query text and the module view models that react to it. Each
 * text change cancels the pending dispatch and posts it again after a delay, so only the last edit
 * in a burst reaches the modules. Incoming intents set the text from a deep link query parameter
 * or an extra. A new intent marks a search as pending so its text is dispatched without delay.
 */
package belmevo.app.ui.deal.page.searchinput.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.Observable;

import java.util.List;

import belmevo.app.fundamental.Tools.ToolsHelper;
import belmevo.app.uikit.activityandfragment.search.viewmodel.QueryListener;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class DealSearchInputViewModel extends MVVMViewModel {

    public final YQObservableString searchText = new YQObservableString();
    public final List<ModuleViewModel> modules;
    /**
     * One shared runnable, so cancel and post always refer to the same pending dispatch.
     */
    private Runnable searchRunnable;
    private boolean searchPending = false;//是否有查询挂起

    public DealSearchInputViewModel(List<ModuleViewModel> moduleViewModelList) {
        modules = moduleViewModelList;
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                final String query = searchText.get();
                // Only modules that implement QueryListener are notified; the others are skipped.
                for (ModuleViewModel module : modules) {
                    if (module instanceof QueryListener) {
                        ((QueryListener) module).onQueryChanged(query);
                    }
                }
                // Cleared after dispatch, so later typing goes back to the delayed path.
                searchPending = false;
            }
        };


        searchText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ToolsHelper.cancel(searchRunnable);

                // Empty text or a pending intent search gives a delay of 0, and anything else 500;
                // for example, typing "ab" quickly posts once for "a", cancels it and posts again
                // for "ab".
                int delay = TextUtils.isEmpty(searchText.get()) || searchPending == true ? 0 : 500;

                ToolsHelper.postDelayed(searchRunnable, delay);
            }
        });
    }

    @Override
    public boolean handleIntent(Bundle bundle, Intent intent) {
        // Only a null intent returns false.
        if (intent == null) return false;
        String action = intent.getAction();
        Uri uri = intent.getData();
        String text;
        if (Intent.ACTION_VIEW.equals(action) && uri != null) {
            // View intents with a URI read the text query parameter, which may be absent.
            text = uri.getQueryParameter("text");
        } else {

            text = intent.getStringExtra("text");
        }
        if (TextUtils.isEmpty(text)) {
            // Normalises a missing value to empty, so searchText never holds null from this path.
            text = "";
        }

        searchText.set(text);

        return true;
    }

    public void handleNewIntent(Intent intent) {
        searchPending = true;
        //handle parameter
        if (!handleIntent(new Bundle(), intent)) {
            // Reached only when the intent is null; posts navigation id 1.
            navigationEvent.navigate(1);
        }
    }
}
