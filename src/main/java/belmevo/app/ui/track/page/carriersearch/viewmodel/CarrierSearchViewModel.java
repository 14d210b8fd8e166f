/*
 * Filters the carrier list as the user types: a callback on query reruns search on each change and
 * publishes the matches in results, which the search page's list observes. parseArguments records
 * whether the page was opened from a result page.
 */
package belmevo.app.ui.track.page.carriersearch.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import belmevo.app.commonbusinesslayer.carrier.Carrier;
import belmevo.app.commonbusinesslayer.carrier.CarrierUtils;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

/**
 * The carrier search: the carriers one can pick whose name holds the query (any case), in list order, redone on
 * every change of the query. Opened from a result page, picks are counted as such (fromResult).
 */
public class CarrierSearchViewModel extends MVVMViewModel {
    public final YQObservableString query = new YQObservableString("");
    public final ObservableField<List<Carrier>> results = new ObservableField<>();
    private boolean fromResult;

    public CarrierSearchViewModel() {
        // Registered in the constructor, so the initial empty query never runs a search and
        // results start as null.
        query.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                search(query.get());
            }
        });
    }

    public boolean getFromResult() {
        return fromResult;
    }

    @Override
    public boolean parseArguments(Bundle arguments, Intent intent) {
        // A missing "from" argument gives false, since equals is called on the literal.
        fromResult = "result".equals(arguments.getString("from"));
        return super.parseArguments(arguments, intent);
    }

    private void search(String text) {
        // Null, empty or all-blank text clears the results to null rather than to an empty list,
        // so the page shows no rows and no empty message.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            results.set(null);
            return;
        }
        // Locale.ROOT keeps case folding the same in every device language. A query of "  ex "
        // becomes "ex" and matches a name like "Express".
        String key = text.trim().toLowerCase(Locale.ROOT);
        List<Carrier> found = new ArrayList<>();
        for (Carrier carrier : TrackComponent.getInstance().getCarrierManager().getAllCarriers()) {
            if (!CarrierUtils.isExcluded(carrier) && carrier.name.toLowerCase(Locale.ROOT).contains(key)) {
                found.add(carrier);
            }
        }
        results.set(found);
    }
}
