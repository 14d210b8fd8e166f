/*
 * Holds one row of the account-information list: an observable label and value, an unread flag,
 * and the view model and row kind it belongs to. Only a trackEmail row subscribes to the view
 * model's unreadTrackEmailCount. It sets its flag true while that count is above zero, and every
 * other row keeps the flag false.
 */
package belmevo.app.ui.user.userinformation;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import belmevo.app.uikit.databinding.observable.YQObservableBoolean;
import belmevo.app.uikit.databinding.observable.YQObservableInt;

public class UserInformationItem {
    public final ObservableField<String> label = new ObservableField<>();
    public final ObservableField<String> value = new ObservableField<>();

    /**
     * Starts false, so the flag stays off until the count callback first fires.
     */
    public YQObservableBoolean unreadVisible = new YQObservableBoolean(Boolean.FALSE);

    public UserInformationViewModel viewModel;
    public UserInformationViewModel.UserInformationItemEnum itemType;


    public UserInformationItem(UserInformationViewModel viewModel, UserInformationViewModel.UserInformationItemEnum itemType) {
        this.viewModel = viewModel;
        this.itemType = itemType;
        if (itemType == UserInformationViewModel.UserInformationItemEnum.trackEmail) {
            viewModel.unreadTrackEmailCount.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    Integer val = ((YQObservableInt) sender).get();
                    // A null count clears the flag just as zero does. For example, 3 turns it on
                    // and 0 turns it off.
                    unreadVisible.set(val != null && val > 0);
                }
            });
        }
    }

}
