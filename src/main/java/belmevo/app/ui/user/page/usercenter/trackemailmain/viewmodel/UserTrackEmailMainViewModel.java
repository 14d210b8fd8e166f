package belmevo.app.ui.user.page.usercenter.trackemailmain.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.domain.user.service.model.EmailList;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

/**
 * The user's tracking e-mails: loads the list (loadRequest while loading, emailList once loaded, both
 * null after a failure), reloads after an address was added (result 20001), and deletes the address a
 * confirmed dialog names (result 20003; dialogEvent holds the delete while it runs, its progress dialog
 * is result 20004 and cancelling it cancels the delete).
 */
public class UserTrackEmailMainViewModel extends MVVMViewModel {
    public final ObservableField<ApiRequest> loadRequest = new ObservableField<>();
    public final ObservableField<EmailList> emailList = new ObservableField<>();
    public final ObservableField<ApiRequest> dialogEvent = new ObservableField<>();

    @Override
    public void onLifecycleCreate(LifecycleOwner owner) {
        reload();
    }

    public void reload() {
        if (loadRequest.get() != null) {
            return;
        }
        AppContainer container = AppContainer.getInstance();
        ApiRequest<EmailList> request = container.getUserRepository().getTrackEmails(this::onList, error -> {
            loadRequest.set(null);
            emailList.set(null);
        });
        loadRequest.set(request);
        container.getRequestQueue().add(request);
    }

    private void onList(ApiResponse<EmailList> response) {
        loadRequest.set(null);
        dialogEvent.set(null);
        if (response.getCode() == 0) {
            emailList.set(response.getData());
        } else {
            messageEvent.set(UserUtils.getResponseErrorMessage(response));
        }
    }

    private void delete(String email) {
        AppContainer container = AppContainer.getInstance();
        ApiRequest<EmailList> request = container.getUserRepository().deleteTrackEmail(email, this::onList, error -> {
            dialogEvent.set(null);
            messageEvent.set(CommonMessages.networkError.getText());
        });
        dialogEvent.set(request);
        container.getRequestQueue().add(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 20001 && resultCode == Activity.RESULT_OK) {
            reload();
        } else if (requestCode == 20003 && resultCode == Activity.RESULT_OK && data != null
                && data.getIntExtra("ACTION_TYPE", 0) == 1) {
            Bundle context = data.getBundleExtra("CONTEXT");
            if (context != null && context.getString("email_id") != null) {
                delete(context.getString("email_id"));
            }
        } else if (requestCode == 20004 && resultCode == Activity.RESULT_CANCELED && dialogEvent.get() != null) {
            dialogEvent.get().cancel();
            dialogEvent.set(null);
        }
    }
}
