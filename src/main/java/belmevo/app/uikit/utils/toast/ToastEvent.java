/*
 * A single-shot UI event that carries toast text, with two helpers that post the default message
 * and the error message taken from the resource classes.
 */
package belmevo.app.uikit.utils.toast;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.CommonMessages;

/**
 * showToast 辅助类
 */
public class ToastEvent extends SingleUIEvent<String> {
    public void postDefaultMessage() {
        post(CommonMessages.defaultMessage.getText());
    }

    public void postErrorMessage() {
        post(AppPreferences.errorMessage.getText());
    }
}
