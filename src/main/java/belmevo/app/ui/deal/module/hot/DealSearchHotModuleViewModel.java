/*
 * Chooses the hot search keyword list from the query text. An empty or null query shows the
 * keywords from the deal business layer, and any typed text replaces them with an empty list.
 */
package belmevo.app.ui.deal.module.hot;

import android.text.TextUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;

import belmevo.app.commonbusinesslayer.config.HotSearchConfig;
import belmevo.app.ui.deal.di.DealDependencies;
import belmevo.app.uikit.activityandfragment.search.viewmodel.QueryListener;
import belmevo.app.uikit.framework.module.ModuleViewModel;

public final class DealSearchHotModuleViewModel extends ModuleViewModel<List<? extends HotSearchConfig>>
        implements QueryListener {
    @Override
    public void onQueryChanged(String s) {
        if (!TextUtils.isEmpty(s)) {
            // 不为空则不显示
            data.set(CollectionsKt.<HotSearchConfig>emptyList());
        } else {
            // The keywords are fetched again each time the query changes back to empty.
            data.set(DealDependencies.getInstance().getBusinessLayer().getHotKeywords());

        }
    }

}
