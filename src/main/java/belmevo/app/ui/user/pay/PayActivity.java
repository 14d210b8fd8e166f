/*
 * Runs one in-app payment on a screen the back key cannot close: onCreate reads PayInfo from the
 * launching intent and builds a PayDelegate, which gets this activity's results and saved state
 * and reports back through onFinish. onFinish writes the outcome into the intent and returns it as
 * RESULT_OK before closing. A missing PayInfo skips the delegate and finishes at once with code -1
 * and a null response.
 */
package belmevo.app.ui.user.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import belmevo.app.backendpay.PayDelegate;
import belmevo.app.backendpay.PayDelegateProvider;
import belmevo.app.backendpay.config.BackendConfig;
import belmevo.app.backendpay.pay.PayIntents;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.pay.PayRequest;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.index.resource.ErrorMessages;
import belmevo.app.ui.user.UserAnimRes;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.utils.ToastUtils;

public class PayActivity extends YQActivity implements PayDelegate.Callback, PayDelegateProvider {
	public static final String TAG = PayActivity.class.getSimpleName();

	/**
	 * Stays null when the launching intent has no PayInfo, because onCreate returns before
	 * assigning it.
	 */
	private PayDelegate delegate;

	@Override
	public void showMessage(String msg) {
		ToastUtils.show(msg);
	}

	@Override
	public PayDelegate getDelegate() {
		return delegate;
	}

	@Override
	public void finish() {
		super.finish();
		// Applies the exit animation on every finish, including the early finish from onCreate.
		overridePendingTransition(UserAnimRes.finishEnter, UserAnimRes.finishExit);
	}

	@Override
	public void onFinish(boolean isPurchasing, int code, String response) {
		Logger.log(TAG, "onFinish,isPurchasing:" + isPurchasing + ",code:" + code + ",response:" + response);
		// Reuses the launching intent as the result data, so its original extras travel back with
		// message, originalMessage and code.
		Intent data = getIntent();

		String showResponse = UserUtils.payResultMessage(code, response);

		// The shown message is the payResultMessage text, a newline, then one of two notes chosen
		// by whether a purchase was in progress.
		data.putExtra("message", isPurchasing ? showResponse + "\n" + ErrorMessages.purchasingNote.text() : showResponse + "\n" + ErrorMessages.notPurchasingNote.text());
		data.putExtra("originalMessage", response);
		data.putExtra("code", code);
		// RESULT_OK is set for every outcome; the caller tells results apart by the code extra.
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		delegate.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Zero for both animations suppresses the entry transition.
		overridePendingTransition(0, 0);
		setContentView(ViewIds.payActivity);

		PayRequest.PayInfo payInfo = PayIntents.readPayInfo(getIntent());

		if (payInfo == null) {
			onFinish(false, -1, null);
			return;
		}
		AppContainer app = AppContainer.getInstance();
		BackendConfig backendConfig = app.getBackendConfig();
		PayManager payManager = app.getPayManager();
		// This activity is passed twice, as the host and as the Callback that receives onFinish.
		delegate = new PayDelegate(this, backendConfig, payManager, payInfo, this, savedInstanceState);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//应用内支付过程中，不允许返回的逻辑，所以取消点击返回键。
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		delegate.restoreState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		delegate.saveState(outState);
	}
}
