/*
 * Binds the search input screen's layout to its view model. initView fills two view stubs, a
 * search bar and a list area, sets the hint and tip texts, and configures the RecyclerView.
 * bindItem then connects the query field, the clear, back and keyboard search actions, and the
 * module list. User actions never navigate directly: they write to searchText or post events on
 * the view model's navigationEvent.
 */
package belmevo.app.ui.deal.page.searchinput.binding;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.Map;

import belmevo.app.index.resource.AppPreferences;
import belmevo.app.ui.deal.DealBindingIds;
import belmevo.app.ui.deal.page.searchinput.viewmodel.DealSearchInputViewModel;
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

public class SearchInputBinder extends BaseBinder<DealSearchInputViewModel, ActivityBinding> {

    private final ModuleBinder<ListContentBinding> moduleBinder;

    /**
     * The map links each module view model class to the module that draws it; it is typically
     * supplied by the activity's module helper.
     */
    public SearchInputBinder(Map<Class<? extends ModuleViewModel>, Module> moduleBinderMap) {
        moduleBinder = new ModuleBinder<>(moduleBinderMap, true);
    }


    @Override
    protected void bindItem(ObservableBinding itemBinding, final DealSearchInputViewModel vm, ActivityBinding binding) {
        // The search bar stub is resolved again here to get the same bar that initView set up.
        SearchContentBinding searchContent = (SearchContentBinding) ViewStubHelper.inflateViewStubWithLayout(binding.searchStub, DealBindingIds.searchBar);

        bindSearchInput(itemBinding, vm, searchContent);

        ListContentBinding listContent = ViewStubHelper.inflateToolbar(binding.contentStub);
        // Renders each module view model in vm.modules into the list content.
        moduleBinder.bind(vm.modules, listContent);
    }

    private void bindSearchInput(ObservableBinding itemBinding, final DealSearchInputViewModel vm, SearchContentBinding searchContent) {
        // Two-way link to searchText, so each keystroke fires the view model's change callback and
        // its delayed module query.
        searchContent.setQuery(vm.searchText);

        //clear
        searchContent.setOnClearClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string makes the view model dispatch at once with no delay, so modules
                // reset immediately.
                vm.searchText.set("");
            }
        });

        //back
        searchContent.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts event id 1 with no data; the search input navigator has no case for it.
                vm.navigationEvent.setEvent(new NavigationEvent2(1));
            }
        });

        //完成
        searchContent.setOnEditorAction(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search key submits, which matches the IME option set in
                // initView.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String queryText = vm.searchText.get();
                    // Empty or null text does not navigate, so the user stays on the input screen.
                    if (!TextUtils.isEmpty(queryText)) {
                        // Id 20001 carries the query as a String; the navigator casts it and opens
                        // the result screen.
                        vm.navigationEvent.setEvent(new NavigationEvent2(20001, queryText));
                    }
                }
                // Returns true for every action id, so the editor action is always consumed here,
                // even when nothing is submitted.
                return true;
            }
        });
    }

    @Override
    protected void initView(ActivityBinding binding) {
        super.initView(binding);

        SearchContentBinding searchContent = (SearchContentBinding) ViewStubHelper.inflateViewStubWithLayout(binding.searchStub, DealBindingIds.searchBar);
        searchContent.setHint(AppPreferences.search.getText());

        // Makes the keyboard show a search key whose action id the editor listener above checks
        // for.
        searchContent.editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // Focuses the field so typing can start without a tap.
        searchContent.editText.requestFocus();

        ListContentBinding listContent = ViewStubHelper.inflateToolbar(binding.contentStub);

        //列表状态
        listContent.setLoading(false);

        listContent.setTip(AppPreferences.listTip.getText());

        //init recycler view
        RecyclerView recyclerView = listContent.recyclerView;
        // Fixed size lets RecyclerView skip re-measuring itself when item content changes.
        recyclerView.setHasFixedSize(true);
        SimpleItemAnimator animator = new DefaultItemAnimator();
        //关闭change动画
        animator.setSupportsChangeAnimations(false);

        recyclerView.setItemAnimator(animator);

        recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));

    }
}
