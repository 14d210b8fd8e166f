/*
 * Builds the grouped country list and saves the user's choice to the server. loadCountries turns
 * the name table into CountryRowItem entries plus parallel arrays of section start positions and
 * letters, which the activity passes to the adapter. A country picked here or returned by the
 * search screen is stored in countryId and sent to the server. On success the cached user is
 * updated and the screen closes; on failure only a message is shown.
 */
package belmevo.app.ui.user.usercountry;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.data.user.UserInfo;
import belmevo.app.data.account.AccountManager;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.index.resource.LocaleStrings;
import belmevo.app.index.resource.LanguageNames;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.AppTheme;
import belmevo.app.kit.arch.viewmodel.BaseViewModel;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.uikit.utils.ToastUtils;

public class CountryViewModel extends BaseViewModel {
    /**
     * Starts as the user's current country and is replaced by each pick.
     */
    private int countryId;

    private final AccountManager userStore;

    public CountryViewModel(UserCountryActivity activity) {
        title.set(LocaleStrings.COUNTRY_TITLE.get());
        //get userStore
        userStore = AppContainer.getInstance().getUserStore();
        this.activity = activity;
        countryId = userStore.getUser().getCountryId();
    }
    private UserCountryActivity activity;
    public ObservableList<Object> items = new ObservableArrayList<Object>();
    public int[] sectionPositions;
    public Character[] sectionLetters;



    // Sends the selected country to the server
    @Override
    public ApiRequest createRequest(int requestId) {
        // The request carries countryId as it is when built; requestId is not used.
        return AppContainer.getInstance().getUserApi().updateCountry(userStore.getUser().getAccountId(),
                countryId, new ApiRequest.ResponseListener<Object>() {
                    @Override
                    public void onResponse(ApiResponse<Object> response) {
                        progressMessage.set(null);
                        // Code 0 means success. Any other code shows the server's message and
                        // leaves the stored user unchanged.
                        if (response.getCode() == 0) {
                            EventTracker.track("\u5176\u5b83-\u6211\u7684\u8d26\u53f7", "\u4fee\u6539\u56fd\u5bb6", 1L);
                            UserInfo userInfo = userStore.getUser();
                            // The store is rewritten so that later reads of the user see the new
                            // country.
                            userInfo.setCountryId(countryId);
                            userStore.setUser(userInfo);
                            activity.finish();
                            ToastUtils.show(AppPreferences.COUNTRY_UPDATED.get());
                        } else {
                            EventTracker.track("\u5176\u5b83-\u6211\u7684\u8d26\u53f7", "\u4fee\u6539\u56fd\u5bb6", 0L);
                            ToastUtils.show(UserUtils.getResponseErrorMessage(response));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        EventTracker.track("\u5176\u5b83-\u6211\u7684\u8d26\u53f7", "\u4fee\u6539\u56fd\u5bb6", 0L);
                        progressMessage.set(null);
                        ToastUtils.show(CommonMessages.REQUEST_FAILED.get());
                    }
                });
    }

    public void loadCountries() {
        // items is the same list instance the adapter holds, so it is refilled in place. The two
        // arrays are replaced instead, so the adapter sees them only if this method runs before
        // the adapter is built.
        items.clear();
        ArrayList<Integer> sectionPositionList = new ArrayList<Integer>();
        ArrayList<String> sectionLetterList = new ArrayList<String>();
        int position = 0;
        String lastLetter = "";
        List<String> ids = AppContainer.getInstance().getResources().getGroup(LanguageNames.class).getKeys();
        String currentCountry = AppTheme.toKey(countryId);
        // Keys must arrive grouped by initial, or a letter opens more than one section. Initials
        // A, A, B give starts [0, 2] and letters [A, B]. Each key must also parse as an int.
        for (String id : ids) {
            String letter = LanguageNames.INITIAL.get(id);
            if (!TextUtils.equals(lastLetter, letter)) {
                // A new section starts; its header takes one position in the list
                sectionPositionList.add(position);
                sectionLetterList.add(letter);
                lastLetter = letter;
            }
            CountryItem item = new CountryRowItem(this, Integer.parseInt(id), TextUtils.equals(id, currentCountry));
            // The row's name is its initial, which the adapter uses for the header id and header
            // text.
            item.setName(letter);
            items.add(item);
            // Only rows advance position, so a section start is the index of its first row.
            position++;
        }

        sectionPositions = new int[sectionPositionList.size()];
        for (int i = 0; i < sectionPositionList.size(); i++) {
            sectionPositions[i] = sectionPositionList.get(i);
        }

        sectionLetters = new Character[sectionLetterList.size()];
        for (int i = 0; i < sectionLetterList.size(); i++) {
            sectionLetters[i] = sectionLetterList.get(i).charAt(0);
        }
    }

    public void selectCountry(int country) {
        // countryId must be set first, because createRequest and its success handler read it.
        countryId = country;
        sendRequest(0);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 19654 && resultCode == Activity.RESULT_OK) {
            // If the result carries no countryId extra, the current value is sent again.
            selectCountry(data.getIntExtra("countryId", countryId));
        }
    }


}
