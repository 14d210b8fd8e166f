package belmevo.app.fundamental.NetworkCommunication;

import android.content.Context;

/**
 * The name the deal code gives the request queue; it is the RequestQueueManager.
 */
public class NetworkClient extends RequestQueueManager {
    public NetworkClient(Context context) {
        super(context);
    }
}
