/*
 * Turns the category view model's current pair into a three-row list for a module-based screen: a
 * title row, the category grid row and a spacing row. Every layout id that getItems emits needs an
 * entry in the map from getBinders, so a new row type needs a binder there too.
 */
package belmevo.app.ui.track.module.category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.ui.track.BindingLayoutIds;
import belmevo.app.ui.track.TrackLayoutIds;
import belmevo.app.uikit.BindingVariables;
import belmevo.app.uikit.binding.BindArrayHandler;
import belmevo.app.uikit.framework.module.Module;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.adapter.BindingItem;
import belmevo.app.uikit.utils.ViewUtils;

public class TrackSearchCategoryModuleProvider implements Module<TrackSearchCategoryModuleViewModel> {

    /**
     * The title and space rows carry BindingPair arrays and are mapped to BindArrayHandler
     * instances. The grid row carries the view-model/categories pair and is mapped to
     * TrackSearchCategoryModuleView.
     */
    @Override
    public Map<Integer, BaseBinder> getBinders() {
        Map<Integer, BaseBinder> map = new HashMap<>();
        map.put(BindingLayoutIds.titleItem, new BindArrayHandler());
        map.put(BindingLayoutIds.categoryModule, new TrackSearchCategoryModuleView());
        map.put(BindingLayoutIds.spaceItem, new BindArrayHandler());
        return map;
    }

    @Override
    public List<BindingItem> getItems(TrackSearchCategoryModuleViewModel viewModel) {
        List<BindingItem> bindingItems = new ArrayList<>();

        BindingPair<TrackSearchCategoryModuleViewModel, List<String>> data = viewModel.data.get();
        // The view model sets a null pair when the query is non-empty or no categories are stored,
        // and that yields an empty list, so none of the three rows appear.
        if (data == null) {
            return bindingItems;
        }

        bindingItems.add(new BindingItem(
                BindingLayoutIds.titleItem,
                new BindingPair[]{BindingPair.of(BindingVariables.text, AppPreferences.categoryTitle.getValue())})
        );

        // The pair is passed through unchanged; the view reads the view model from it for click
        // events and the string list for the items.
        bindingItems.add(new BindingItem(
                BindingLayoutIds.categoryModule,
                data));

        // The gap height is a dimension resource converted to pixels for the space row.
        bindingItems.add(new BindingItem(
                BindingLayoutIds.spaceItem,
                new BindingPair[]{BindingPair.of(BindingVariables.height, ViewUtils.dimenToPixels(TrackLayoutIds.categorySpacing))}));

        return bindingItems;
    }
}
