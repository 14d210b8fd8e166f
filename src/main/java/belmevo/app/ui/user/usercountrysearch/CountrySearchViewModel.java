/*
 * Turns the search query into result items and returns the picked country to the calling screen.
 * Each change of query reruns search, which publishes a new list through results. selectCountry
 * puts the chosen id into the result intent and closes the screen.
 */
package belmevo.app.ui.user.usercountrysearch;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.data.account.AccountManager;
import belmevo.app.index.AppTheme;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.uikit.databinding.observable.YQObservableString;

public class CountrySearchViewModel {
    private final AccountManager countryStore;

    public CountrySearchViewModel(UserCountrySearchActivity activity) {
        this.activity = activity;
        countryStore = AppContainer.getInstance().getUserStore();
        // query is initialized before this constructor body runs, even though it is declared below
        // it, so the callback can be attached here.
        query.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                search();
            }
        });

    }

    public UserCountrySearchActivity activity;
    public final YQObservableString query = new YQObservableString("");
    public final ObservableField<String> emptyText = new ObservableField<String>("");
    public ObservableField<ArrayList<CountrySearchItem>> results = new ObservableField<ArrayList<CountrySearchItem>>(new ArrayList<CountrySearchItem>());

    public void selectCountry(int countryId) {
        Intent intent = activity.getIntent();
        // The extra key must match the one CountryViewModel.handleActivityResult reads.
        intent.putExtra("countryId", countryId);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

    }

    public void search() {
        List<String> terms = new ArrayList<String>();
        String queryString = query.get();
        // An empty query yields no terms and therefore an empty result list.
        if (!TextUtils.isEmpty(queryString)) {
            terms.addAll(AppContainer.getInstance().getCountrySearch().search(queryString));
        }
        // The user's current country is listed first
        ArrayList<CountrySearchItem> items = new ArrayList<CountrySearchItem>();
        int currentCountryId = countryStore.getUser().getCountryId();
        String currentCountry = AppTheme.toKey(currentCountryId);
        for (String item : terms) {
            // The user's current country moves to the front and is marked selected; the rest keep
            // the search order. Results [a, b, c] with b current become [b, a, c].
            if(TextUtils.equals(item,currentCountry)) {
                items.add(0,new CountrySearchItem(this, currentCountryId, TextUtils.equals(item, currentCountry)));
            }else{
                items.add(new CountrySearchItem(this, Integer.parseInt(item), TextUtils.equals(item, currentCountry)));
            }

        }
        // A new list object is set on each call, so observers are always notified.
        results.set(items);
    }
}
