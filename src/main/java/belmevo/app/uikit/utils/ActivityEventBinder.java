package belmevo.app.uikit.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;

/**
 * Copies each text of an event channel (such as a coupon code) to the clipboard while the
 * activity lives.
 */
public class ActivityEventBinder extends UiEventHandler<String> {
    public ActivityEventBinder(AppCompatActivity activity, SingleUIEvent<String> event) {
        super(activity);
        observe(event);
    }

    @Override
    protected void handleEvent(AppCompatActivity activity, String text) {
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        }
    }
}
