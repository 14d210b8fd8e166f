package belmevo.app.uikit.utils;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;

/**
 * Shows each message of an event channel as a toast while the activity lives.
 */
public class ToastEventHandler extends UiEventHandler<String> {
    public ToastEventHandler(AppCompatActivity activity, SingleUIEvent<String> event) {
        super(activity);
        observe(event);
    }

    @Override
    protected void handleEvent(AppCompatActivity activity, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }
}
