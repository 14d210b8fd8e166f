/*
 * Binds one search-data section. It reads the section's title, size and type from the pair's map
 * and shows them with the shared label texts. It also wires the more link to emit navigation event
 * 20001, carrying the current search text and type, on the pair's view model.
 */
package belmevo.app.ui.deal.module.data.search;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.ui.deal.databinding.DealSearchDataBinding;
import belmevo.app.ui.deal.module.data.DealSearchDataModuleViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class DealSearchDataItemBinder extends BaseBinder<BindingPair<DealSearchDataModuleViewModel, Map>, DealSearchDataBinding> {

    @Override
    protected void bindItem(ObservableBinding observableBinding, final BindingPair<DealSearchDataModuleViewModel, Map> item, DealSearchDataBinding views) {
        Map map = item.second;
        // Both casts unbox, so the map must hold Integer values under "size" and "type".
        final int size = (int) map.get("size");//当前数量
        final int type = (int) map.get("type");//当前的type
        String title = (String) map.get("title");
        // Read once at bind time. The click listener sends this captured string, not the value
        // getSearchString would return at click time.
        final String searchString = item.first.getSearchString();

        views.setTitle(title);

        views.setLabel(AppPreferences.dataLabel.getText());

        views.setMoreText(AppPreferences.moreLabel.getText() + ">>");

        views.setSize(size);

        views.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map resultMap = new HashMap();
                resultMap.put("text", searchString);
                resultMap.put("type", type);
                // 跳转到搜索结果页
                item.first.navigationEvent.set(new NavigationEvent2(20001, resultMap));
            }
        });
    }
}
