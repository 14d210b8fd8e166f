/*
 * Runs the home-screen widget: it answers the widget's three click broadcasts (input icon, refresh
 * icon, list row) and passes every other broadcast with an action to the base class. updateWidgets
 * rebuilds each widget's RemoteViews, binding the list to YqWidgetService, filling the empty-view
 * text and routing clicks back to this provider as broadcasts. The refreshing flag is shared
 * between the refresh branch, its delayed runnable and updateWidgets, and picks either the refresh
 * button or the in-progress indicator. A refresh also starts a backend query for up to 20
 * trackings, and QueryFinishedListener redraws every widget when that query reports a state other
 * than 1.
 */
package belmevo.app.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.R;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackCache;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackInfo;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.DataReadyEvent;
import belmevo.app.fundamental.Tools.ToolsHelper;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.index.resource.DialogEvents;
import belmevo.app.trackingdal.TrackingDALModel;

public class YqWidgetProvider extends AppWidgetProvider {
    /**
     * Read by updateWidgets to choose the refresh button's state; set true just before the first
     * redraw of a refresh and cleared by the delayed runnable just before the second.
     */
    private boolean refreshing;
    private static final String tag = YqWidgetProvider.class.getName();

    static String getTag() {
        return tag;
    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateWidgets(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        EventTracker.logEvent("其它-插件", "删除");
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        EventTracker.logEvent("其它-插件", "添加");
        super.onEnabled(context);
    }


    @Override
    public void onReceive(final Context context, Intent intent) {
        final String action = intent.getAction();
        // A broadcast with no action is dropped here and never reaches super.onReceive.
        if (action == null) return;

        // Shared by the input and list-item branches. FLAG_ACTIVITY_NEW_TASK is needed because
        // startActivity is called from a receiver Context, not from an Activity.
        Intent showIntent = new Intent();
        showIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        showIntent.setAction(Intent.ACTION_VIEW);
        showIntent.putExtra("time", Calendar.getInstance().getTimeInMillis());

        switch (action) {
            case "belmevo.app.appwidget.CLICK_INPUT_ICON":
                EventTracker.logEvent("其它-插件", "输入");
                Logger.info(tag, "小插件输入按钮点击");
                //点击小插件输入按钮，启动App输入界面
                showIntent.setData(Uri.parse("belmevo://m.parcels.example/input"));
                context.startActivity(showIntent);
                break;
            case "belmevo.app.appwidget.CLICK_REFRESH_ICON":
                EventTracker.logEvent("其它-插件", "查询");
                //点击小插件刷新按钮，刷新单号状态
                //开启自动刷新，更新小插件
                int DELAY_TIME = 1600;
                Logger.info(tag, "小插件刷新按钮点击,查询启动,延时%ds后更新小插件", DELAY_TIME);
                final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                ComponentName widgetProvider = new ComponentName(context, YqWidgetProvider.class);
                final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(widgetProvider);
                // With no widgets placed, the redraws are skipped but the backend query below
                // still runs.
                if (appWidgetIds != null && appWidgetIds.length > 0) {
                    // The first redraw shows the in-progress indicator and removes the refresh
                    // click. After 1600 ms the flag is cleared and the widgets are drawn again
                    // with the button restored.
                    refreshing = true;
                    updateWidgets(context, appWidgetManager, appWidgetIds);
                    ToolsHelper.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshing = false;
                            updateWidgets(context, appWidgetManager, appWidgetIds);
                        }
                    }, DELAY_TIME);
                }
                // Only the first 20 trackings are queried: 35 stored trackings give 20 query
                // items, and 0 give an empty set, so no listener is added and no query starts.
                BackendTrackCache backendTrackCache = TrackComponent.getInstance().getBackendTrackCache();

                List<TrackingDALModel> trackingDALModels = TrackComponent.getInstance().getTrackingDAL().getTrackings();
                Set<BackendTrackInfo> noCacheTrackingItems = new HashSet<>();
                int widgetCount = Math.min(20, trackingDALModels.size());
                for (int i = 0; i < widgetCount; i++) {
                    TrackingDALModel trackingDALModel = trackingDALModels.get(i);
                    noCacheTrackingItems.add(new BackendTrackInfo(trackingDALModel.getTrackNo(), trackingDALModel.getFirstCarrier(), trackingDALModel.getSecondCarrier()));
                }
                if (noCacheTrackingItems.size() != 0) {
                    // The listener is registered before queryTracks so that a completion event
                    // raised during the call is not missed.
                    backendTrackCache.getQueryObservable().addObserver(new QueryFinishedListener());
                    backendTrackCache.queryTracks(noCacheTrackingItems);
                }
                break;
            case "belmevo.app.appwidget.CLICK_LIST_ITEM":
                //点击小插件子项，启动App查询界面
                String trackNo = intent.getStringExtra("trackNo");
                Logger.info(tag, "小插件单号:%s选中", trackNo);
                // An empty or missing trackNo marks the "view more" row, whose fill-in intent
                // carries no extras. That row opens the app's root URI instead of a result page.
                if (TextUtils.isEmpty(trackNo)) {
                    EventTracker.logEvent("其它-插件", "查看更多");
                    showIntent.setData(Uri.parse("belmevo://m.parcels.example/"));
                } else {
                    EventTracker.logEvent("其它-插件", "查看单号");
                    showIntent.setData(Uri.parse("belmevo://m.parcels.example/result?nums=" + trackNo));
                    showIntent.putExtra("from", "appwidget");
                }
                context.startActivity(showIntent);
                break;
            default:
                // Standard widget broadcasts go to the base class, which dispatches them to
                // onUpdate, onEnabled and the other callbacks. Any exception it throws is logged.
                try {
                    super.onReceive(context, intent);
                } catch (Exception e) {
                    Logger.error(tag, "处理小插件广播失败,Error:%s", e);
                }
                break;

        }

    }

    /**
     * 刷新小插件
     *
     * @param context          context
     * @param appWidgetManager manager
     * @param appWidgetIds     appWidgetIds
     */
    public void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Builds and pushes a separate RemoteViews for each id. A failure on one id is logged and
        // the loop moves on to the next.
        for (int appWidgetId : appWidgetIds) {
            Intent intent = new Intent(context, YqWidgetService.class);
            // Add the app widget ID to the intent extras.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // The timestamp extra plus the intent's own URI form set as its data make each service
            // intent different by data. Intent.filterEquals compares data but ignores extras, so
            // without this every widget and every redraw would match the same adapter intent.
            intent.putExtra("Time", new Date().getTime());
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

            // Get the layout for the Widget and attach an on-click listener to the button.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_main);
            views.setRemoteAdapter(R.id.list_view, intent);

            // Counts all stored trackings, not the 20 shown, and puts the number in place of "{0}"
            // in the empty tip. With 0 trackings the text gets "0".
            int trackingItemCount = TrackComponent.getInstance().getTrackingDAL().getTrackings().size();
            views.setTextViewText(R.id.empty_view, DialogEvents.WIDGET_EMPTY_TIPS.getText().replace("{0}", trackingItemCount+""));
            // The empty view appears when the adapter's count is 0, which YqWidgetService returns
            // only when there are no trackings.
            views.setEmptyView(R.id.list_view, R.id.empty_view);

            //首页输入图标点击通知
            Intent inputIntent = new Intent(context, YqWidgetProvider.class);
            inputIntent.setAction("belmevo.app.appwidget.CLICK_INPUT_ICON");
            // All three broadcasts use request code 0. Their different actions keep them as
            // separate PendingIntents.
            views.setOnClickPendingIntent(R.id.iv_search, PendingIntent.getBroadcast(context, 0, inputIntent, PendingIntent.FLAG_IMMUTABLE));
            if (refreshing) {
                //隐藏刷新按钮
                views.setViewVisibility(R.id.iv_refresh, View.INVISIBLE);
                //显示刷新中按钮
                views.setViewVisibility(R.id.iv_refreshing, View.VISIBLE);
                //设置禁用刷新按钮
                views.setOnClickPendingIntent(R.id.iv_refresh, null);
            } else {
                //显示刷新按钮
                views.setViewVisibility(R.id.iv_refresh, View.VISIBLE);
                //隐藏刷新中按钮
                views.setViewVisibility(R.id.iv_refreshing, View.INVISIBLE);
                //设置刷新按钮点击通知
                Intent refreshIntent = new Intent(context, YqWidgetProvider.class);
                refreshIntent.setAction("belmevo.app.appwidget.CLICK_REFRESH_ICON");
                views.setOnClickPendingIntent(R.id.iv_refresh, PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_IMMUTABLE));
            }

            //单号项点击通知
            Intent listItemIntent = new Intent(context, YqWidgetProvider.class);
            listItemIntent.setAction("belmevo.app.appwidget.CLICK_LIST_ITEM");
            // Mutable, because each row's fill-in intent is merged into this template.
            PendingIntent pendingListItemIntent = PendingIntent.getBroadcast(context, 0, listItemIntent, PendingIntent.FLAG_MUTABLE);
            // The system merges each row's fill-in intent into this template, so the row's trackNo
            // extra arrives in onReceive with the CLICK_LIST_ITEM action.
            views.setPendingIntentTemplate(R.id.list_view, pendingListItemIntent);

            // Tell the AppWidgetManager to perform an update on the current app widget.
            try {
                // A NullPointerException from the update is logged instead of being thrown, so the
                // remaining widget ids are still updated.
                appWidgetManager.updateAppWidget(appWidgetId, views);
            } catch (NullPointerException e) {
                Logger.error(tag, "更新小插件失败,Error:%s", e);
            }
        }
    }

    /**
     * An inner, non-static class, so it calls the enclosing provider's updateWidgets and reads
     * that instance's refreshing flag.
     */
    private final class QueryFinishedListener implements LifecycleObservable.LifecycleCallback<DataReadyEvent> {

        @Override
        public void call(DataReadyEvent dataReadyEvent) {
            // A state of 1 is ignored and the listener stays registered. Any other state redraws
            // every placed widget and then removes this observer, so one refresh triggers one
            // redraw.
            if (dataReadyEvent.getState() != 1) {
                //刷新小插件
                Logger.info(YqWidgetProvider.getTag(), "查询结束,刷新小插件");
                // Takes the app-wide Context because the broadcast's Context is not kept by this
                // listener.
                Context context = AppContext.getContext();
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                ComponentName widgetProvider = new ComponentName(context, YqWidgetProvider.class);
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(widgetProvider);
                updateWidgets(context, appWidgetManager, appWidgetIds);
                //移除监听
                TrackComponent.getInstance().getBackendTrackCache().getQueryObservable().removeObserver(this);
            }
        }
    }
}
