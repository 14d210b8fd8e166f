/*
 * Renders the category grid. initView gives the row's RecyclerView a wrapping flexbox layout, and
 * bindItem fills it with one clickable item per category string. A click posts the localized label
 * as a navigation event on the view model, and TrackSearchCategoryNavigator turns that event into
 * a search-result screen.
 */
package belmevo.app.ui.track.module.category;

import android.content.Context;
import android.view.View;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.index.resource.LocalizedTexts;
import belmevo.app.ui.track.BindingLayoutIds;
import belmevo.app.ui.track.binding.ItemTrackSearchCategoryGroupBinding;
import belmevo.app.uikit.BindingVariables;
import belmevo.app.uikit.binding.BindArrayHandler;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.adapter.BindingItem;
import belmevo.app.uikit.observable.adapter.ItemAdapter;

public class TrackSearchCategoryModuleView extends BaseBinder<BindingPair<TrackSearchCategoryModuleViewModel, List<String>>, ItemTrackSearchCategoryGroupBinding> {

    /**
     * Looks up the display label for a category key and builds a categoryItem row whose text and
     * click listener both use that label. The navigation payload is therefore the localized text,
     * not the key.
     */
    private BindingItem createCategoryItem(final TrackSearchCategoryModuleViewModel viewModel, String category) {
        final String label = LocalizedTexts.categories.get(category);
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.navigationEvent.post(TrackSearchCategoryNavigator.NAVIGATION_APP_SEARCHRES_CATRGORY, label);
            }
        };
        return new BindingItem(BindingLayoutIds.categoryItem,
                new BindingPair[]{BindingPair.of(BindingVariables.text, label),
                        BindingPair.of(BindingVariables.clickListener, l)});
    }

    @Override
    protected void bindItem(ObservableBinding model,
                            BindingPair<TrackSearchCategoryModuleViewModel, List<String>> item,
                            ItemTrackSearchCategoryGroupBinding moduleBinding) {
        // A new adapter is created and attached on every bind and replaces any adapter from an
        // earlier bind. It maps categoryItem rows to BindArrayHandler, which matches the
        // BindingPair arrays built in createCategoryItem.
        ItemAdapter itemAdapter = new ItemAdapter() {
            @Override
            protected void registerBinders(Map<Integer, BaseBinder> binders) {
                binders.put(BindingLayoutIds.categoryItem, new BindArrayHandler());
            }
        };

        moduleBinding.recyclerView.setAdapter(itemAdapter);

        // item.a is the view model and item.b the category list, as packed by
        // TrackSearchCategoryModuleViewModel. That view model sets null instead of publishing an
        // empty list.
        TrackSearchCategoryModuleViewModel viewModel = item.a;
        List<BindingItem> bindingItems = new ArrayList<>();
        for (String v : item.b) {
            BindingItem i = createCategoryItem(viewModel, v);
            bindingItems.add(i);
        }
        itemAdapter.setItems(bindingItems);
    }

    /**
     * Row direction with wrap places items left to right and starts a new line when a line is
     * full. FLEX_START aligns items to the top of each line instead of stretching them.
     */
    @Override
    protected void initView(ItemTrackSearchCategoryGroupBinding binding) {
        Context context = binding.getRoot().getContext();
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.FLEX_START);
        binding.recyclerView.setLayoutManager(manager);
    }
}
