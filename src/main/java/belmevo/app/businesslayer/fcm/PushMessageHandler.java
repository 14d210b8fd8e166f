package belmevo.app.businesslayer.fcm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import belmevo.app.businesslayer.fcm.model.PushMessage;

/**
 * Opens what a push message points at.
 */
public final class PushMessageHandler {
    private PushMessageHandler() {
    }

    /**
     * @return false when the message has no link or no screen handles it
     */
    public static boolean handle(Activity activity, PushMessage message) {
        if (message == null || message.link == null || message.link.isEmpty()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message.link)).setPackage(activity.getPackageName());
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
