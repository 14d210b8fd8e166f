/*
 * Ties an account screen's view model to a progress flow. After creation it registers a result
 * handler under REQUEST_PROGRESS with the model's sessionToken. When a result with that code comes
 * back cancelled, it cancels the request the token holds and clears the token. Subclasses supply
 * the model through getViewModel, which may return null, in which case both steps do nothing.
 */
package belmevo.app.ui.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.kit.arch.viewmodel.BaseViewModel;
import belmevo.app.uikit.activityandfragment.dialog.progress.ActivityResultHandler;

/**
 * An account screen over a BaseViewModel: while the model's request is in flight a progress dialog is
 * shown, and cancelling that dialog cancels the request.
 */
public abstract class BaseUserActivity extends AppCompatActivity {
    /**
     * Request code that marks results from the progress flow, so onActivityResult can tell them
     * apart from other results.
     */
    private static final int REQUEST_PROGRESS = 10099;

    public abstract BaseViewModel getViewModel();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getViewModel() != null) {
            new ActivityResultHandler(this, REQUEST_PROGRESS, true, getViewModel().sessionToken);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PROGRESS && resultCode == Activity.RESULT_CANCELED && getViewModel() != null) {
            ApiRequest request = getViewModel().sessionToken.get();
            if (request != null) {
                request.cancel();
                // Clearing the token after cancelling means a second cancelled result finds null
                // and does not cancel the same request again.
                getViewModel().sessionToken.set(null);
            }
        }
    }
}
