/*
 * Checks for a newer app version. It sends the installed version code as a form request through
 * the shared request queue, then acts on the reply in the callback. A nonzero code, missing data
 * or a network failure shows the network-error toast. A true hasUpdate opens the returned url in a
 * viewing activity, and any other reply shows the up-to-date toast.
 */
package belmevo.app.ui.user.core;

import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.R;
import belmevo.app.backend.common.api.request.ApiConfig;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.FormRequest;
import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.uikit.utils.ToastUtils;

/**
 * Asks the server whether a newer version exists: if so its download page opens, else the user is told
 * the app is up to date.
 */
public class AppUpdater {
    static final String UPDATE_URL = "https://api.parcels.example/api/app";

    private final RequestQueueManager queue;

    AppUpdater(RequestQueueManager queue) {
        this.queue = queue;
    }

    public void check() {
        Map<String, Object> params = new HashMap<>();
        params.put("versionCode", AppContext.getPackageInfo().versionCode);
        // The request goes through the container's shared queue, and both of its callbacks only
        // show a toast or start an activity.
        queue.add(new ApiRequest<Map>(new FormRequest(new ApiConfig(UPDATE_URL, "check", "v1"), params), Map.class,
                response -> {
                    Map data = response.getData();
                    if (response.getCode() != 0 || data == null) {
                        ToastUtils.show(CommonMessages.networkError.getText());
                    } else if (Boolean.TRUE.equals(data.get("hasUpdate"))) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) data.get("url")));
                        // Needed because the activity is started from the application context,
                        // which is not an activity and so has no task to join.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppContext.getContext().startActivity(intent);
                    } else {
                        ToastUtils.show(AppContext.getContext().getString(R.string.user_up_to_date));
                    }
                }, error -> ToastUtils.show(CommonMessages.networkError.getText()), null));
    }
}
