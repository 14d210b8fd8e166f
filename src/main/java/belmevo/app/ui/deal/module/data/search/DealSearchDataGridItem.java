/*
 * Reuses DealItemBinder's binding for search lists, changing only getSize, which returns 2.
 */
package belmevo.app.ui.deal.module.data.search;

import belmevo.app.ui.deal.list.binders.DealItemBinder;

/**
 * 搜索页面列表用的视图绑定者
 */
public class DealSearchDataGridItem extends DealItemBinder {

    @Override
    public int getSize() {
        return 2;
    }

}
