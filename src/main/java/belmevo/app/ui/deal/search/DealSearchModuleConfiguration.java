/*
 * Registers the deal search modules with the two shared search activities when the class is first
 * loaded. The history, prompt and hot factories go to YQSearchActivity's module helper. The data,
 * petal and recommend factories go to YQSearchResultActivity's.
 */
package belmevo.app.ui.deal.search;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.ui.deal.module.data.DealSearchDataModuleFactory;
import belmevo.app.ui.deal.module.history.DealSearchHistoryModuleFactory;
import belmevo.app.ui.deal.module.hot.DealSearchHotModuleFactory;
import belmevo.app.ui.deal.module.petal.DealSearchPetalModuleFactory;
import belmevo.app.ui.deal.module.promt.DealSearchPromptModuleFactory;
import belmevo.app.ui.deal.module.recommend.DealSearchRecommendModuleFactory;
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;
import belmevo.app.uikit.framework.module.registry.ModuleHelper;

@ModuleName("DealSearchConfiguration")
public class DealSearchModuleConfiguration extends ModuleConfiguration {
    static {
        ModuleHelper h = YQSearchActivity.moduleHelper;
        //历史记录的页面
        h.register(new DealSearchHistoryModuleFactory());

        //prompt的页面
        h.register(new DealSearchPromptModuleFactory());

        //热门搜索
        h.register(new DealSearchHotModuleFactory());

        h = YQSearchResultActivity.moduleHelper;
        h.register(new DealSearchDataModuleFactory());

        //花瓣列表
        h.register(new DealSearchPetalModuleFactory());

        //推荐结果内容
        h.register(new DealSearchRecommendModuleFactory());
    }
}
