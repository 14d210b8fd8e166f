/*
 * Binds one tracked-email row: it shows the address and, on delete, asks the page view model to
 * show a confirmation dialog by emitting navigation 20003 with the dialog texts and a context
 * bundle.
 */
package belmevo.app.ui.user.page.usercenter.trackemailmain.presenter.item;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.domain.user.service.model.EmailItem;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.DialogEvents;
import belmevo.app.ui.user.databinding.ItemUserTrackEmailMainBinding;
import belmevo.app.ui.user.page.usercenter.trackemailmain.viewmodel.UserTrackEmailMainViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class EmailItemPresenter extends BaseBinder<EmailItem, ItemUserTrackEmailMainBinding> {
    /**
     * The page view model is shared by every row, and only its navigationEvent is used here.
     */
    private UserTrackEmailMainViewModel viewModel;

    public EmailItemPresenter(UserTrackEmailMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void bindItem(ObservableBinding binding, final EmailItem emailItem, ItemUserTrackEmailMainBinding item) {
        item.setEmail(emailItem.getEmail());
        item.setDeleteClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These keys must match what NavigationHandler reads for code 20003.
                Map<String, Object> params = new HashMap<>();
                params.put("TITLE", AppSettings.dialogTitle.getText());
                params.put("MESSAGE", DialogEvents.deleteConfirmMessage.getText());
                params.put("POSITIVE_TEXT", AppSettings.confirmText.getText());
                params.put("NEGATIVE_TEXT", AppSettings.negativeText.getText());
                Bundle bundle = new Bundle();
                // The row's id goes into CONTEXT, which NavigationHandler copies into the dialog
                // arguments, so the dialog request carries which email the delete confirmation is
                // for.
                bundle.putString("email_id", emailItem.getId());
                params.put("CONTEXT", bundle);
                viewModel.navigationEvent.set(new NavigationEvent2(20003, params));
            }
        });
    }
}
