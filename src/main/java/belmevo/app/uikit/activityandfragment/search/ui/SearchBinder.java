/*
 * Wires the search screen's views to YQSearchViewModel. initView prepares the search field and the
 * list. bindItem connects the query text, the clear, back and keyboard search actions, and the
 * module list. The actions never navigate directly: they post NavigationEvent2 codes on the view
 * model's navigationEvent, which SearchNavigator consumes. Emptying the query scrolls the list
 * back to its top.
 */
package belmevo.app.uikit.activityandfragment.search.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Map;

import belmevo.app.fundamental.Tools.ToolsHelper;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.activityandfragment.search.viewmodel.YQSearchViewModel;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.binding.ListContentBinding;
import belmevo.app.uikit.binding.SearchContentBinding;
import belmevo.app.uikit.binding.ViewStubHelper;
import belmevo.app.uikit.framework.module.ModuleBinder;
import belmevo.app.uikit.framework.module.Module;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class SearchBinder extends BaseBinder<YQSearchViewModel, ActivityBinding> {
    private final ModuleBinder<ListContentBinding> moduleBinder;

    /**
     * 创建SearchBinder
     *
     * @param bindings 用于创建ModuleView的Map
     */
    public SearchBinder(Map<Class<? extends ModuleViewModel>, Module> bindings) {
        // The flag is true here and false in SearchResultBinder; it is the only difference in how
        // the two screens build their ModuleBinder.
        moduleBinder = new ModuleBinder<>(bindings,
                true);
    }

    private void bindButtons(ObservableBinding observableBinding, final YQSearchViewModel viewModel, final SearchContentBinding searchContentBinding) {
        searchContentBinding.setQuery(viewModel.query);
        searchContentBinding.setClearClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty query the view model forwards the change to its modules with zero
                // delay. The scroll-to-top binding in bindItem also fires.
                viewModel.query.set("");
            }
        });
        searchContentBinding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 is not handled by SearchNavigator's overrides, which return false for it.
                viewModel.navigationEvent.post(new NavigationEvent2(1));
            }
        });
        searchContentBinding.setEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key counts, and initView sets it as the input's IME action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String query = viewModel.query.get();
                    // Blank text is ignored, so the result screen is never opened with an empty
                    // "text" extra.
                    if (!TextUtils.isEmpty(query)) {
                        // SearchNavigator turns code 20001 into a start of YQSearchResultActivity
                        // with this query.
                        viewModel.navigationEvent.post(new NavigationEvent2(20001, query));
                    }
                }
                // Returning true consumes every editor action, including non-search actions and
                // searches with empty text.
                return true;
            }
        });
    }

    @Override
    protected void bindItem(ObservableBinding observableBinding, final YQSearchViewModel viewModel, ActivityBinding binding) {
        final SearchContentBinding searchContentBinding = (SearchContentBinding) ViewStubHelper.inflateViewStubWithLayout(binding.toolbarStub, LayoutIds.searchContent);
        bindButtons(observableBinding, viewModel, searchContentBinding);

        final ListContentBinding listBinding = ViewStubHelper.inflateToolbar(binding.contentStub);
        moduleBinder.bind(viewModel.modules, listBinding);
        // This runs on each change of viewModel.query, whether it comes from typing, the clear
        // button or an intent.
        observableBinding.bindField1(viewModel.query, s -> {
            if (TextUtils.isEmpty(s)) {
                // The scroll goes through runOnMainThread, so the RecyclerView is touched on the
                // main thread whatever thread set the query.
                ToolsHelper.runOnMainThread(() -> listBinding.recyclerView.scrollToPosition(0));
            }
            // No nested bindings are returned; the callback only has the scroll side effect.
            return new ObservableBinding[0];
        });
    }

    @Override
    protected void initView(ActivityBinding binding) {
        super.initView(binding);

        SearchContentBinding searchContentBinding = (SearchContentBinding) ViewStubHelper.inflateViewStubWithLayout(binding.toolbarStub, LayoutIds.searchContent);
        // The hint comes from AppPreferences, not from the layout.
        searchContentBinding.setHint(AppPreferences.searchHint.get());
        searchContentBinding.searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Focus goes to the input when the view is set up.
        searchContentBinding.searchInput.requestFocus();

        ListContentBinding listBinding = ViewStubHelper.inflateToolbar(binding.contentStub);
        listBinding.setLoading(Boolean.FALSE);
        //noinspection WrongThread
        listBinding.setEmptyMessage(AppPreferences.emptyMessage.get());
        // This declares that item changes do not alter the RecyclerView's own size.
        listBinding.recyclerView.setHasFixedSize(true);
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
    }

}
