package belmevo.app.backendpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import belmevo.app.backendpay.config.BackendConfig;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.pay.PayRequest;

/**
 * Runs one payment for a screen: it asks the pay manager to buy the SKU once (not again after the screen
 * is recreated) and reports the outcome to the callback: code 0 paid, else the billing's code.
 */
public class PayDelegate {
    private static final String STARTED = "pay_started";

    public interface Callback {
        void onFinish(boolean isPurchasing, int code, String response);

        void showMessage(String msg);
    }

    private final Activity activity;
    private final PayManager payManager;
    private final PayRequest.PayInfo payInfo;
    private final Callback callback;
    private boolean started;

    public PayDelegate(Activity activity, BackendConfig config, PayManager payManager, PayRequest.PayInfo payInfo,
                       Callback callback, Bundle savedState) {
        this.activity = activity;
        this.payManager = payManager;
        this.payInfo = payInfo;
        this.callback = callback;
        restoreState(savedState);
        if (!started) {
            started = true;
            int code = payManager.purchase(payInfo);
            callback.onFinish(false, code, code == 0 ? payInfo.sku : "billing unavailable");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void saveState(Bundle outState) {
        outState.putBoolean(STARTED, started);
    }

    public void restoreState(Bundle savedState) {
        if (savedState != null) {
            started = savedState.getBoolean(STARTED, started);
        }
    }
}
