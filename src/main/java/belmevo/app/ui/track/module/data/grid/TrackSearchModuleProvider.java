/*
 * Turns a view model's search result, a pair of the searched track number and its result list,
 * into the list items of a search page. It also says which binder renders each item layout. The
 * header and empty-state layouts take arrays of variable id and value pairs through
 * BindArrayHandler, while track rows go to TrackGridBinder.
 */
package belmevo.app.ui.track.module.data.grid;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.ErrorMessages;
import belmevo.app.ui.track.BindingLayoutIds;
import belmevo.app.ui.track.module.data.TrackSearchDataModuleViewModel;
import belmevo.app.ui.track.module.data.TrackSearchDataResult;
import belmevo.app.uikit.BindingVariables;
import belmevo.app.uikit.binding.BindArrayHandler;
import belmevo.app.uikit.framework.module.Module;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.adapter.BindingItem;

public class TrackSearchModuleProvider implements Module<TrackSearchDataModuleViewModel> {
    @Override
    public Map<Integer, BaseBinder> getBinders() {
        Map<Integer, BaseBinder> binders = new HashMap<>();
        binders.put(BindingLayoutIds.item_search_header, new BindArrayHandler());
        binders.put(BindingLayoutIds.item_search_track, new TrackGridBinder());
        binders.put(BindingLayoutIds.item_search_empty, new BindArrayHandler());
        return binders;
    }

    @Override
    public List<BindingItem> getItems(TrackSearchDataModuleViewModel vm) {
        List<BindingItem> results = new ArrayList<>();
        // With no search result yet, an empty list is returned, without even a header.
        BindingPair data = vm.searchResult.get();
        if (data == null) {
            return results;
        }
        // These casts are unchecked: first must be a String and second a list of results, or a
        // ClassCastException is thrown.
        String trackNo = (String) data.first;
        List<TrackSearchDataResult> resultList = (List<TrackSearchDataResult>) data.second;

        results.add(new BindingItem(BindingLayoutIds.item_search_header, new BindingPair[]{
                BindingPair.of(BindingVariables.title, AppPreferences.searchResultTitle.getText())
                , BindingPair.of(BindingVariables.subtitle, AppPreferences.searchResultSubtitle.getText())
                , BindingPair.of(BindingVariables.count, resultList == null ? 0 : resultList.size())}));

        // Example: number ABC with an empty or null list gives the header with count 0 plus one
        // empty-state item. With an empty number, only the header is returned.
        if(resultList == null || resultList.size() == 0){
            if(!TextUtils.isEmpty(trackNo)){
                results.add(buildTrackNoItem(vm, trackNo));
            }
        }else{
            for(TrackSearchDataResult item: resultList){
                results.add(new BindingItem(BindingLayoutIds.item_search_track, item));
            }
        }


        return results;
    }

    private BindingItem buildTrackNoItem(final TrackSearchDataModuleViewModel vm, final String trackNo){
        // Every {0} in the hint is replaced with the track number.
        String msg = ErrorMessages.noResultHint.getText()
                .replace("{0}", trackNo);
        String btnText = AppPreferences.addTrack.getText();
        // The button passes 20002 and a map holding the number under trackNo to navigate.
        View.OnClickListener addTrack = v -> {
            Map<String, Object> param = new HashMap<>();
            param.put("trackNo", trackNo);
            vm.navigation.navigate(20002, param);
        };
        return new BindingItem(BindingLayoutIds.item_search_empty, new BindingPair[]{
                BindingPair.of(BindingVariables.message, msg)
                , BindingPair.of(BindingVariables.buttonText, btnText)
                , BindingPair.of(BindingVariables.onButtonClick, addTrack)});
    }
}
