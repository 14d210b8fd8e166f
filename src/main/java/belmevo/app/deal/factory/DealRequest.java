/*
 * Sets up the shared API service base under the name "DEAL", with the given context and network
 * client and fixed remaining arguments.
 */
package belmevo.app.deal.factory;

import android.content.Context;

import belmevo.app.backend.common.api.ApiService;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;

public class DealRequest extends ApiService {
    public DealRequest(Context context, NetworkClient requestQueue) {
        super("DEAL", context, requestQueue, null, 4);
    }
}
