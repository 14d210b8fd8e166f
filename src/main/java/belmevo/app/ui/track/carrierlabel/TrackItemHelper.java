/*
 * Static helpers that turn a stored tracking record into what a list item shows: title, tracking
 * number, tag icon and text, a status message, and a drawn state badge. Some helpers read JSON
 * held on the record, such as the latest event and the full track result, and parse it with Gson.
 * Icons come from the app's assets, colors and glyphs from the app theme, and texts from the
 * resource enums.
 */
package belmevo.app.ui.track.carrierlabel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.InputStream;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto.TrackDetailDto;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.index.AppTheme;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.index.resource.ErrorEvents;
import belmevo.app.index.resource.TagTexts;
import belmevo.app.index.resource.TrackStatus;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.TrackLayoutIds;
import belmevo.app.uikit.utils.ViewUtils;

/**
 * 包裹Item帮助类
 */
public class TrackItemHelper {

    private static final String TAG = "belmevo.app.ui.track.l.b.c";

    /**
     * With no alias the title is just the carrier name. With an alias the number is added, e.g.
     * "CarrierX - 123", because the number is then not shown as the main line.
     */
    public static String getTrackTitle(TrackingDALModel model) {
        String trackNo = model.getTrackNo();
        String trackNoAlias = model.getTrackNoAlias();
        String title = "";
        String prefix = CarrierNames.getCarrierName(model.getFirstCarrier());
        if (TextUtils.isEmpty(trackNoAlias)) {
            title = prefix;
        } else {
            title = prefix + " - " + trackNo;
        }
        return title;
    }

    public static Drawable getCategoryIcon(Integer categoryId) {
        // A null id becomes "", which loadCategoryIcon treats as "no icon".
        String strCategoryIdValue = categoryId == null ? "" : String.valueOf(categoryId);
        return loadCategoryIcon(strCategoryIdValue);
    }

    /**
     * Reads "CategoryIcons/<id>.png" from assets. Returns null for an empty id, for "0", or when
     * the file cannot be opened or decoded; the failure is only logged.
     */
    public static Drawable loadCategoryIcon(String categoryIdValue) {
        Drawable drawable = null;
        if (TextUtils.isEmpty(categoryIdValue) || TextUtils.equals("0", categoryIdValue))
            return drawable;
        StringBuilder sb = new StringBuilder("CategoryIcons/").append(categoryIdValue).append(".png");
        try {
            InputStream in = AppContext.getContext().getAssets().open(sb.toString());
            try {
                drawable = Drawable.createFromStream(in, null);
            } finally {
                // The stream is closed in finally, so it is closed even when decoding throws.
                in.close();
            }
        } catch (Exception e) {
            Logger.d(TAG, "获得Drawable失败,Error:%s", e);
        }
        return drawable;
    }

    public static Drawable getTagIcon(TrackingDALModel model) {
        return getCategoryIcon(model.getTagType());
    }

    public static String getTagText(TrackingDALModel model) {
        String text = "";
        Integer tagType = model.getTagType();
        if (tagType != null) {
            text = TagTexts.Text.getTextByKey(String.valueOf(tagType));
        }
        return text;
    }

    /**
     * A record counts as done when it is archived, or otherwise when it has been read.
     */
    public static boolean isDone(TrackingDALModel model) {
        if (model.getArchived()) {
            return true;
        }
        return model.getHadRead();
    }

    /**
     * 解析获取最新的事件
     */
    public static TrackDetailDto.TrackEventDto parseLatestEvent(TrackingDALModel model) {
        String latestEventText = model.getLatestEvent();
        TrackDetailDto.TrackEventDto latestEvent = null;
        if (!TextUtils.isEmpty(latestEventText)) {
            try {
                Gson gson = new Gson();
                latestEvent = gson.fromJson(latestEventText,
                        TrackDetailDto.TrackEventDto.class);
            } catch (Exception e) {
                Logger.d(TAG, "JSON解析失败：" + e);
            }

        }
        return latestEvent;
    }

    /**
     * Maps the collector return code to a message. A null code or any unlisted code gives UNKNOWN;
     * -995 means the data does not exist, and -999 or -998 mean the collector failed.
     */
    public static String getStatusText(TrackingDALModel model) {
        if (model.getTrackRet() == null) {
            return ErrorEvents.UNKNOWN.getText();
        } else {
            //云采集请求返回
            int trackRet = model.getTrackRet();
            switch (trackRet) {
                case -995:
                    return ErrorEvents.DATA_NOT_EXIST.getText();
                case -999:
                case -998:
                    return CommonMessages.COLLECTOR_FAILED.getText();
                // Code 1 is a successful fetch. A special event takes priority over the parsed
                // result.
                case 1:
                    if (model.getSpecialEvent() != null) {
                        return ErrorEvents.SPECIAL_EVENT.getText();
                    }

                    if (model.getTrackResult() == null) {
                        return ErrorEvents.NOT_FOUND.getText();
                    } else {
                        Gson gson = new Gson();
                        TrackDetailDto trackDetail = gson.fromJson(model.getTrackResult(), TrackDetailDto.class);
                        int trackStatus = trackDetail.getStatus(); //status
                        int subTrackStatus = trackDetail.getSubStatus(); //substatus
                        // Either status at 10 or above counts as unknown. Otherwise a 2 on either
                        // one wins: status 1 with substatus 2 gives package status "02". Failing
                        // that, any events give "00", and none give NOT_FOUND.
                        if (trackStatus >= 10 || subTrackStatus >= 10) {
                            return ErrorEvents.UNKNOWN.getText();
                        }
                        if (trackStatus == 2 || subTrackStatus == 2) {
                            return TrackStatus.PACKAGE_STATUS.getTextByKey("02");
                        }

                        if (trackDetail.getEventCount() != 0 || trackDetail.getSubEventCount() != 0) {
                            return TrackStatus.PACKAGE_STATUS.getTextByKey("00");
                        }
                        return ErrorEvents.NOT_FOUND.getText();
                    }
                default:
                    return ErrorEvents.UNKNOWN.getText();
            }
        }
    }


    /**
     * 生成包裹状态图标
     */
    public static Bitmap createStateBadge(TrackingDALModel model) {
        // Draws a square badge ICON_SIZE dp wide: a rounded rectangle in the state color with the
        // state glyph centered in white.
        int sizeInDp = TrackLayoutIds.ICON_SIZE;
        int sizeInPx = ViewUtils.getPixelSize(sizeInDp);
        Bitmap icon = Bitmap.createBitmap(sizeInPx, sizeInPx, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(icon);
        Paint paint = new Paint();
        Typeface font = AppTheme.getIconTypeface();

        paint.setColor(AppTheme.getStateColor(model.getPackageState())); //里面矩形颜色
        RectF rect = new RectF(0, 0, icon.getWidth(), icon.getHeight());
        float radius = ViewUtils.dpToPx(8);
        canvas.drawRoundRect(rect, radius, radius, paint);


        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setTypeface(font);
        paint.setStyle(Paint.Style.FILL);
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        paint.setColor(-1);
        paint.setTextSize(ViewUtils.getPixelSize(TrackLayoutIds.TEXT_SIZE));
        paint.setTextAlign(Paint.Align.CENTER);
        int xPos = canvas.getWidth() / 2;
        // The baseline is moved down by half the font's height (ascent is negative) so the glyph
        // sits centered. For height 96, ascent -30 and descent 8, yPos = 48 - (-22/2) = 59.
        int yPos = (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2));

        canvas.drawText(AppTheme.getStateIconText(model.getPackageState()), xPos, yPos, paint);

        return icon;
    }

    public static Drawable getStateIcon(TrackingDALModel model) {
        return ViewUtils.getColorDrawable(AppTheme.getStateColor(model.getPackageState()));
    }

    public static String getStateText(TrackingDALModel model) {
        return AppTheme.getStateName(AppTheme.getStateKey(model.getPackageState()));
    }

    /**
     * Shows the alias when one is set, otherwise the raw tracking number.
     */
    public static String getDisplayTrackNo(TrackingDALModel model) {
        String trackNo = model.getTrackNo();
        String showNumber;
        String trackNoAlias = model.getTrackNoAlias();
        if (TextUtils.isEmpty(trackNoAlias)) {
            showNumber = trackNo;
        } else {
            showNumber = trackNoAlias;
        }
        return showNumber;
    }

    /**
     * Returns the raw number only when an alias hides it. With no alias it returns "", so the
     * number is not shown twice.
     */
    public static String getOriginalTrackNo(TrackingDALModel model) {
        String trackNoAlias = model.getTrackNoAlias();
        String originalNumber = "";
        if (!TextUtils.isEmpty(trackNoAlias)) {
            originalNumber = model.getTrackNo();
        }
        return originalNumber;
    }

}
