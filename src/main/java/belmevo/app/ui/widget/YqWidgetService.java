/*
 * Supplies the rows of the widget's list. The factory builds every row view once, in its
 * constructor. It copies the stored trackings, sorts unread ones first, keeps at most 20 and maps
 * each to a RemoteViews that shows a status icon, an unread dot, the number, a second line and
 * either the latest event or a status text. onDataSetChanged does nothing, so a factory's rows
 * stay fixed after construction. When there is at least one tracking, getCount adds a final "view
 * more" row. Each row's fill-in intent carries its trackNo to the provider's click handler, and
 * the "view more" row's fill-in intent carries no trackNo.
 */
package belmevo.app.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import belmevo.app.R;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto.TrackDetailDto;
import belmevo.app.fundamental.Tools.CollectionMapper;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.TrackImageUtils;
import belmevo.app.ui.track.carrierlabel.EventLocationFormatter;
import belmevo.app.ui.track.carrierlabel.TrackItemHelper;

public class YqWidgetService extends RemoteViewsService {
    public static final String className = YqWidgetService.class.getName();

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // The application Context is kept by the factory and used to build every RemoteViews.
        return new ListRemoteViewsFactory(getApplicationContext(), intent);
    }

    private static class ListRemoteViewsFactory implements RemoteViewsFactory {
        private final Context context;
        private final List<RemoteViews> itemViews = new ArrayList<>();
        private int itemCount;

        ListRemoteViewsFactory(Context context, Intent intent) {
            this.context = context;
            // Copied so that the sort below does not reorder the list the DAL returned.
            List<TrackingDALModel> trackInfos = new ArrayList<>(TrackComponent.getInstance().getTrackingDAL().getTrackings());
            //未读单号排在前面
            Collections.sort(trackInfos, (o1, o2) -> {
                boolean t1 = o1.getHadRead();
                boolean t2 = o2.getHadRead();
                if (t1 && !t2) {
                    return 1;
                }
                if (!t1 && t2) {
                    return -1;
                }
                return 0;
            });
            itemCount = trackInfos.size();
            // Capped at 20, the same limit the provider uses for its query: 35 trackings show 20,
            // and 0 give an empty list.
            itemCount = Math.min(itemCount, 20);
            Logger.info(className, "更新小插件,小插件单号数量:%s", itemCount);
            List<TrackingDALModel> widgetDisplayItems = new ArrayList<>(trackInfos.subList(0, itemCount));
            itemViews.clear();
            itemViews.addAll(CollectionMapper.map(widgetDisplayItems, this::buildItemViews));
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onDestroy() {

        }

        @Override
        public void onDataSetChanged() {
        }

        private RemoteViews buildItemViews(final TrackingDALModel trackingItem) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_listview_item);

            //包裹状态
            remoteViews.setImageViewBitmap(R.id.iv_package_state, TrackImageUtils.createStatusIcon(trackingItem.getPackageState()));

            //显示未读图标
            remoteViews.setViewVisibility(R.id.view_circle, trackingItem.getHadRead() ? View.GONE : View.VISIBLE);

            //单号
            remoteViews.setTextViewText(R.id.title, TrackItemHelper.getDisplayTrackNo(trackingItem));
            //第二行
            remoteViews.setTextViewText(R.id.sub_title, TrackItemHelper.getTrackTitle(trackingItem));

            //最新事件
            TrackDetailDto.TrackEventDto eventInfo = TrackItemHelper.parseLatestEvent(trackingItem);
            if (eventInfo != null) {
                // 加载事件数据
                //显示最新时间
                remoteViews.setViewVisibility(R.id.latest_event, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.latest_event_time, View.VISIBLE);
                //隐藏没有事件提示
                remoteViews.setViewVisibility(R.id.no_event_tips, View.GONE);
                final Map<String, String> translateText = TrackComponent.getInstance().getTrackingRepository().getTranslations(trackingItem);
                // Translations are passed only when the item is set to show translated results.
                // Otherwise the formatter gets null.
                remoteViews.setTextViewText(R.id.latest_event, EventLocationFormatter.formatLocation(eventInfo, trackingItem.getShowTranslateResult() ? translateText : null));
                remoteViews.setTextViewText(R.id.latest_event_time, eventInfo.getTimeText());
            } else {
                // 加载空页面
                //隐藏最新事件
                remoteViews.setViewVisibility(R.id.latest_event, View.GONE);
                remoteViews.setViewVisibility(R.id.latest_event_time, View.GONE);
                //显示没有事件提示
                remoteViews.setViewVisibility(R.id.no_event_tips, View.VISIBLE);
                remoteViews.setTextViewText(R.id.no_event_tips, TrackItemHelper.getStatusText(trackingItem));
            }

            Intent fillInIntent = new Intent();
            fillInIntent.putExtra("trackNo", trackingItem.getTrackNo());
            // Put on loaded_state so that a tap anywhere on that view sends the provider's
            // list-item template with this trackNo merged in.
            remoteViews.setOnClickFillInIntent(R.id.loaded_state, fillInIntent);

            return remoteViews;
        }


        @Override
        public RemoteViews getLoadingView() {
            // A null loading view makes the host use its default one.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            // Two row layouts are used: tracking rows and the "view more" row.
            return 2;
        }

        @Override
        public int getCount() {
            //有单号时多出一项“查看更多”
            int item_count = itemCount;
            // Returning 0 with no trackings lets the widget's empty view appear. Otherwise one
            // extra row is added: 20 items give 21, and position 20 is "view more".
            if (item_count == 0) {
                return 0;
            } else {
                return item_count + 1;
            }
        }

        @Override
        public RemoteViews getViewAt(int position) {
            // Any position at or past itemCount gets a newly built "view more" row.
            if (position < itemCount) {
                return itemViews.get(position);
            } else {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_view_more_item);
                remoteViews.setTextViewText(R.id.tv_view_more, AppPreferences.WIDGET_VIEW_MORE.getText());
                //单号为空表示查看更多
                Intent fillInIntent = new Intent();
                // An empty fill-in intent leaves trackNo absent, which the provider treats as
                // "view more".
                remoteViews.setOnClickFillInIntent(R.id.tv_view_more, fillInIntent);
                return remoteViews;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are positions, and the sort by read state can move a tracking between positions,
            // so ids are reported as not stable.
            return false;
        }
    }
}
